/*
 * Builds and hands out the app's preferences store. The static initializer makes a property
 * reference to use as the delegate key, and a SingletonDelegate with no migrations and a coroutine
 * scope on the IO dispatcher. getDataStore creates the store on its first call and returns the
 * same instance after that.
 */
package app.drawing.state;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import android.content.Context;

import com.shezik.drawanywhere.MainService;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Holds one process-wide preferences store shared by every caller of getDataStore.
 */
public abstract class DataStoreHolder {
    /**
     * Holds the single property reference for dataStore; getDataStore reads index 0 and only
     * null-checks it.
     */
    public static final KProperty[] delegatedProperties;
    public static final prefstore.SingletonDelegate dataStoreSingleton;

    static {
        // The reference names getDataStore with a Context argument; here it only serves as the key
        // that getDataStore checks.
        PropertyReference1Impl property = new PropertyReference1Impl(CallableReference.NO_RECEIVER, DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Reflection.property1(property);
        delegatedProperties = new KProperty[]{property};
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // A SupervisorJob keeps one failed child coroutine from cancelling the store's other work
        // in the same scope.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        ioDispatcher.getClass();
        // The store's scope is built once, at class load, from Dispatchers.IO plus a new job.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
        dataStoreSingleton = new prefstore.SingletonDelegate(prefstore.DefaultMigrations.none, scope);
    }

    /**
     * Double-checked lazy creation: the unlocked read returns quickly once the instance exists,
     * and the second check under the lock stops two threads that both saw null from building two
     * stores.
     */
    public static final prefstore.PreferenceStore getDataStore(MainService mainService) {
        prefstore.SingletonDelegate delegate = dataStoreSingleton;
        KProperty property = delegatedProperties[0];
        delegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        prefstore.PreferenceStore instance = delegate.instance;
        if (instance == null) {
            prefstore.PreferenceStore created;
            // Lazily creates the single data store instance under the delegate's lock
            synchronized (delegate.lock) {
                if (delegate.instance == null) {
                    // The application context is used rather than the service, so the service
                    // object itself is not passed into the store.
                    Context applicationContext = mainService.getApplicationContext();
                    Function1 produceMigrations = delegate.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List migrations = (List) produceMigrations.invoke(applicationContext);
                    CoroutineScope storeScope = delegate.scope;
                    prefstore.StoreFileProducer produceFile = new prefstore.StoreFileProducer(8, applicationContext, delegate);
                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    storecore.FileStorage storage = new storecore.FileStorage(new prefstore.FileSerializer(0, produceFile));
                    storecore.NoOpCorruptionHandler corruptionHandler = new storecore.NoOpCorruptionHandler(23);
                    // The migrations produced by the delegate are passed as the store's only init
                    // task.
                    List initTasks = CollectionsKt.listOf(new storecore.MigrationInitializer(migrations, null));
                    storecore.StoreImpl dataStore = new storecore.StoreImpl(storage, initTasks, corruptionHandler, storeScope);
                    prefstore.PreferenceStore wrapped = new prefstore.PreferenceStore(1, dataStore);
                    delegate.instance = new prefstore.PreferenceStore(1, wrapped);
                }
                // Read again inside the lock, so a thread that lost the race returns the instance
                // the winning thread stored.
                created = delegate.instance;
                Intrinsics.checkNotNull(created);
            }
            return created;
        }
        return instance;
    }
}
