package storecore;

import java.util.List;

/** Stands for androidx.datastore's DataMigrationInitializer: the migrations run before the first read. */
public final class MigrationInitializer {
    public final List migrations;

    public MigrationInitializer(List migrations, Object completion) {
        this.migrations = migrations;
    }
}
