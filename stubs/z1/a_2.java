package z1;

/** Stands for the default produceMigrations of preferencesDataStore: no migrations. */
public final class a_2 {
    private a_2() {}

    public static final G2.c_2 e = context -> java.util.Collections.emptyList();
}
