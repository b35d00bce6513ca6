package z1;

/** Stands for androidx.datastore.preferences' PreferenceDataStoreSingletonDelegate: its migrations (a), scope (b), lock (c) and instance (d). */
public final class b {
    public final kotlin.jvm.functions.Function1 a;
    public final kotlinx.coroutines.CoroutineScope b;
    public final Object c = new Object();
    public volatile A1.a_2 d;

    public b(kotlin.jvm.functions.Function1 produceMigrations, kotlinx.coroutines.CoroutineScope scope) {
        this.a = produceMigrations;
        this.b = scope;
    }
}
