/*
 * Stateless callbacks shared through static instances. Kind 0 saves a refreshed auth token for
 * later requests, kind 2 turns a lock timeout into a SynchronizationException, and the other kinds
 * join the blob column of a cursor into one byte array. extract reports the app's target SDK
 * version.
 */
package app.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import app.profile.AppComponent;
import com.quanedor.domain.data.entity.main.auth.AuthRes;

import java.util.ArrayList;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;

public final class StorageCallbacks implements Function, Consumer, LibraryVersionComponent.VersionExtractor {
    public static final StorageCallbacks blobConcatenator;
    public static final StorageCallbacks blobReader;
    public static final StorageCallbacks blobReaderAlt;
    public static final StorageCallbacks lockTimeoutMapper;
    public static final StorageCallbacks tokenSaver;
    public final int kind;

    static {
        tokenSaver = new StorageCallbacks(0);
        blobConcatenator = new StorageCallbacks(1);
        lockTimeoutMapper = new StorageCallbacks(2);
        blobReader = new StorageCallbacks(3);
        blobReaderAlt = new StorageCallbacks(4);
    }

    public StorageCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                AuthRes authRes = (AuthRes) obj;
                AppComponent appComponent = AppComponent.Holder.instance;
                // Storing the token in settings is what makes MultiCallback's retried request
                // carry it, because AuthInterceptor reads settings on every call. Unit lets this
                // fit into Single.map.
                appComponent.getSettings().setToken(authRes.getToken());
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable th = (Throwable) obj;
                // The original throwable is kept as the cause.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
            }
            default: {
                // Joins the blobs of all rows into one array.
                Cursor cursor = (Cursor) obj;
                // Kinds 1, 3 and 4 land here. The first pass collects each row's column 0 blob and
                // sums the lengths, so the result is allocated once at its exact size.
                ArrayList chunks = new ArrayList<>();
                int total = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    total += blob.length;
                }
                byte[] bytes = new byte[total];
                int position = 0;
                // The second pass copies the chunks back to back. Rows of 3 and 5 bytes give 8
                // bytes, with the second chunk starting at index 3; an empty cursor gives a
                // zero-length array.
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, bytes, position, chunk.length);
                    position += chunk.length;
                }
                return bytes;
            }
        }
    }

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // Target SDK level as a decimal string, or empty when the Context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    // Errors are ignored.
    @Override
    public void accept(Object obj) {
    }
}
