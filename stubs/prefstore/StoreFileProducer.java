package prefstore;

import android.content.Context;

import java.io.File;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import kotlin.jvm.functions.Function0;

/** Stands for the produceFile lambda of preferencesDataStore: the store's file under the app's files. */
public final class StoreFileProducer implements Function0<File> {
    public static final String NAME = "settings";
    private final Context context;

    public StoreFileProducer(int kind, Context context, Object delegate) {
        this.context = context;
    }

    @Override
    public File invoke() { return PreferenceDataStoreFile.preferencesDataStoreFile(context, NAME); }
}
