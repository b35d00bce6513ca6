package x1;

import java.util.List;

/** Stands for androidx.datastore's DataMigrationInitializer: the migrations run before the first read. */
public final class d_2 {
    public final List migrations;

    public d_2(List migrations, Object completion) {
        this.migrations = migrations;
    }
}
