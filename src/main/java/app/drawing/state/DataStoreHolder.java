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
 * Holds one process-wide preferences store shared by every caller of getDataStore2.
 */
public abstract class DataStoreHolder {
    public static final KProperty[] delegatedProperties;
    public static final z1.b dataStoreSingleton;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(CallableReference.NO_RECEIVER, DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Reflection.property1(property);
        delegatedProperties = new KProperty[]{property};
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        ioDispatcher.getClass();
        // The store's scope is built once, at class load, from Dispatchers.IO plus a new job.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
        dataStoreSingleton = new z1.b(z1.a_2.e, scope);
    }

    public static final A1.a_2 getDataStore2(MainService mainService) {
        z1.b delegate = dataStoreSingleton;
        KProperty property = delegatedProperties[0];
        delegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        A1.a_2 instance = delegate.d;
        // The unlocked read skips the lock once the store exists. The second check inside the lock
        // stops two threads from both building one.
        if (instance == null) {
            A1.a_2 created;
            // Lazily creates the single data store instance under the delegate's lock
            synchronized (delegate.c) {
                if (delegate.d == null) {
                    // Only the first caller's application context is used. Later calls return the
                    // stored instance, whichever service they pass.
                    Context applicationContext = mainService.getApplicationContext();
                    Function1 produceMigrations = delegate.a;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List migrations = (List) produceMigrations.invoke(applicationContext);
                    CoroutineScope storeScope = delegate.b;
                    A0.b produceFile = new A0.b(8, applicationContext, delegate);
                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    x1.P_2 storage = new x1.P_2(new A1.e(0, produceFile));
                    N1.N_2 corruptionHandler = new N1.N_2(23);
                    List initTasks = CollectionsKt.listOf(new x1.d_2(migrations, null));
                    x1.L_2 dataStore = new x1.L_2(storage, initTasks, corruptionHandler, storeScope);
                    A1.a_2 wrapped = new A1.a_2(1, dataStore);
                    delegate.d = new A1.a_2(1, wrapped);
                }
                created = delegate.d;
                Intrinsics.checkNotNull(created);
            }
            return created;
        }
        return instance;
    }
}
