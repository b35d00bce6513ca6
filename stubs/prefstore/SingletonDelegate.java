/*
 * Only fields; unlike datastore's delegate, nothing here creates the store instance.
 */
package prefstore;

/** Stands for androidx.datastore.preferences' PreferenceDataStoreSingletonDelegate: its produceMigrations, scope, lock and instance. */
public final class SingletonDelegate {
    public final kotlin.jvm.functions.Function1 produceMigrations;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Object lock = new Object();
    public volatile PreferenceStore instance;

    public SingletonDelegate(kotlin.jvm.functions.Function1 produceMigrations, kotlinx.coroutines.CoroutineScope scope) {
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
