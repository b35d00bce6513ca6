package z1;

/** Stands for androidx.datastore.preferences' PreferenceDataStoreSingletonDelegate: its migrations (a), scope (b), lock (c) and instance (d). */
public final class b {
    public final kotlin.jvm.functions.Function1 a;
    public final P2.u_2 b;
    public final Object c = new Object();
    public volatile A1.a_2 d;

    public b(kotlin.jvm.functions.Function1 produceMigrations, P2.u_2 scope) {
        this.a = produceMigrations;
        this.b = scope;
    }
}
