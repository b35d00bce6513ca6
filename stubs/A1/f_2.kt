package A1

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** Stands for androidx.datastore.preferences.core.Preferences.Key: a key by name (keys are untyped at run time). */
class f_2<T>(name: String) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val key: Preferences.Key<T> = stringPreferencesKey(name) as Preferences.Key<T>

    override fun equals(other: Any?) = other is f_2<*> && other.key == key

    override fun hashCode() = key.hashCode()

    override fun toString() = key.name
}
