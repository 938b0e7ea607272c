/*
 * One class acts as an RxJava Consumer, a Firebase library-version extractor and a key translator,
 * with six shared instances that differ only in their kind number. apply checks kind: kind 2 turns
 * a Throwable into a SynchronizationException, and every other kind reads a Long from a Cursor.
 * extract ignores kind and reports a device type from the package manager's system features.
 */
package app.people;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import io.reactivex.functions.Consumer;

public final class PlatformHelper implements Consumer, LibraryVersionComponent.VersionExtractor, ImmutableSortedMap.Builder.KeyTranslator {
    public static final PlatformHelper KIND_0;
    public static final PlatformHelper KIND_1;
    public static final PlatformHelper KIND_2;
    public static final PlatformHelper KIND_3;
    public static final PlatformHelper KIND_4;
    public static final PlatformHelper KIND_5;
    /**
     * Set once per instance, and read only by apply.
     */
    public final int kind;

    static {
        KIND_0 = new PlatformHelper(0);
        KIND_1 = new PlatformHelper(1);
        KIND_2 = new PlatformHelper(2);
        KIND_3 = new PlatformHelper(3);
        KIND_4 = new PlatformHelper(4);
        KIND_5 = new PlatformHelper(5);
    }

    public PlatformHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object object) {
        Throwable throwable = (Throwable) object;
    }

    public Object apply(Object object) {
        switch (kind) {
            case 2:
                Throwable cause = (Throwable) object;
                Encoding storeField = Encoding.of("proto");
                // The timeout message is fixed, and the incoming throwable is kept as the cause.
                throw new SynchronizationException("Timed out while trying to open db.", cause);
        }

        Cursor cursor = (Cursor) object;
        Encoding storeValue = Encoding.of("proto");
        // Only the first column of the next row is read. An empty cursor gives null rather than a
        // value.
        if (!cursor.moveToNext()) {
            return null;
        }
        return Long.valueOf(cursor.getLong(0));
    }

    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        int i = Build.VERSION.SDK_INT;
        String deviceType;
        // The checks run in the order television, watch, automotive, embedded, so a device
        // reporting several of these features gets the first match. A device with none of them
        // gets an empty string.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            deviceType = "tv";
        } else {
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                deviceType = "watch";
            } else {
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    deviceType = "auto";
                } else {
                    // The embedded feature is tested only on API level 26 or later.
                    if (i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                        deviceType = "embedded";
                    } else {
                        deviceType = "";
                    }
                }
            }
        }
        return deviceType;
    }
}
