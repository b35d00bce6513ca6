package A1

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Stands for androidx.datastore.preferences.core.(Mutable)Preferences: [c] reads a key, [d] and [e] write one. */
class c_2(@JvmField val preferences: Preferences) {
    fun c(key: f_2<*>): Any? = preferences[key.key]

    fun d(key: f_2<*>, value: Any?) = e(key, value)

    @Suppress("UNCHECKED_CAST")
    fun e(key: f_2<*>, value: Any?) {
        val prefs = preferences as MutablePreferences
        if (value == null) prefs.remove(key.key) else prefs[key.key as Preferences.Key<Any>] = value
    }
}
