package prefstore;

/** Stands for the default produceMigrations of preferencesDataStore: no migrations. */
public final class DefaultMigrations {
    private DefaultMigrations() {}

    public static final kotlin.jvm.functions.Function1 none = context -> java.util.Collections.emptyList();
}
