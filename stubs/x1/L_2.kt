package x1

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import N1.N_2
import kotlinx.coroutines.CoroutineScope

/** Stands for androidx.datastore's DataStoreImpl: a preferences store over [storage], made by PreferenceDataStoreFactory. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class L_2(storage: P_2, initTasks: List<*>, corruptionHandler: N_2, scope: CoroutineScope) : DataStore<Preferences> by PreferenceDataStoreFactory.create(
    migrations = initTasks.flatMap { (it as d_2).migrations as List<DataMigration<Preferences>> },
    scope = scope,
    produceFile = storage.serializer.produceFile,
)
