package storecore

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

/** Stands for androidx.datastore's DataStoreImpl: a preferences store over [storage], made by PreferenceDataStoreFactory. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class StoreImpl(storage: FileStorage, initTasks: List<*>, corruptionHandler: NoOpCorruptionHandler, scope: CoroutineScope) : DataStore<Preferences> by PreferenceDataStoreFactory.create(
    migrations = initTasks.flatMap { (it as MigrationInitializer).migrations as List<DataMigration<Preferences>> },
    scope = scope,
    produceFile = storage.serializer.produceFile,
)
