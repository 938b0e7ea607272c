/*
 * Works out once, per app id, whether data collection starts enabled, and keeps that answer with
 * the context, preferences and publisher it was built from. The constructor picks a storage
 * context, opens a private preferences file named after the app id, and only then reads the flag.
 * The flag comes from that preferences file first, then from the application's manifest meta-data,
 * and is true when neither has the key.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import com.google.firebase.events.Publisher;

public class DataCollectionSettings {
    /**
     * One key is looked up both in the preferences file and in the manifest meta-data.
     */
    private static final String FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";
    public final Context context;
    /**
     * Set only in the constructor; later changes to the stored preference are not read again here.
     */
    public boolean enabled;
    public final Publisher reporter;
    public final SharedPreferences prefs;

    public DataCollectionSettings(Context context, String appId, Publisher reporter) {
        Context compatStorageContext = context;
        // Device-protected storage exists only from API 24 (N), so older devices keep the context
        // they were given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            compatStorageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        this.context = compatStorageContext;
        // Each app id gets its own file, e.g. appId "a" opens
        // "com.google.firebase.common.prefs:a".
        this.prefs = compatStorageContext.getSharedPreferences("com.google.firebase.common.prefs:" + appId, Context.MODE_PRIVATE);
        this.reporter = reporter;
        // Must come after context and prefs are assigned, because isEnabled reads both.
        this.enabled = isEnabled();
    }

    // Stored preference first, then the manifest meta-data, otherwise enabled.
    private boolean isEnabled() {
        if (this.prefs.contains(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
            // The default of true is never used here, since contains has already confirmed the
            // key.
            return this.prefs.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED, true);
        }

        // If the package name cannot be found, the exception is swallowed and the method falls
        // through to true.
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(
                                this.context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null
                        && applicationInfo.metaData != null
                        && applicationInfo.metaData.containsKey(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
                    return applicationInfo.metaData.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return true;
    }
}
