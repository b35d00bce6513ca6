package z1;

/** Stands for the default produceMigrations of preferencesDataStore: no migrations. */
public final class a_2 {
    private a_2() {}

    public static final kotlin.jvm.functions.Function1 e = context -> java.util.Collections.emptyList();
}
