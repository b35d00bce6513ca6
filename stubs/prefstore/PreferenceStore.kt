package prefstore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Stands for androidx.datastore.preferences' PreferenceDataStore: the preferences store handed on to [delegate]. */
class PreferenceStore(@Suppress("UNUSED_PARAMETER") kind: Int, delegate: DataStore<Preferences>) : DataStore<Preferences> by delegate
