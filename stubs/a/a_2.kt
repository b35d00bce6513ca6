package a

import A1.f_2

/** Stands for androidx.datastore.preferences.core.PreferencesKeys: [r] makes a Float key. */
object a_2 {
    @JvmStatic fun r(name: String): f_2<Float> = f_2(name)
}
