package app.network;

import android.content.Context;
import android.database.Cursor;

import com.quanedor.domain.data.entity.main.auth.AuthRes;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Stateless callbacks shared through static instances. apply's behaviour depends on kind, extract
 * reports the installer package name from a Context, and accept discards its input.
 */
public final class StartupCallbacks implements Function, Consumer, LibraryVersionComponent.VersionExtractor {
    public static final StartupCallbacks authResCreator;
    public static final StartupCallbacks cursorHasNext;
    public static final StartupCallbacks cursorHasNextAlt;
    public static final StartupCallbacks cursorHasNextAlt2;
    public static final StartupCallbacks cursorLongReader;
    public final int kind;

    static {
        authResCreator = new StartupCallbacks(0);
        cursorHasNext = new StartupCallbacks(1);
        cursorLongReader = new StartupCallbacks(3);
        cursorHasNextAlt = new StartupCallbacks(4);
        cursorHasNextAlt2 = new StartupCallbacks(5);
    }

    public StartupCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // Kind 0 ignores its input and returns an empty AuthRes.
            case 0:
                return new AuthRes();
            // Kind 3 reads column 0 of the next row as a long, giving 0 when the cursor has no
            // further row.
            case 3: {
                Cursor cursor = (Cursor) obj;
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            // Kinds 1, 4 and 5 report whether the cursor has another row, which advances it by
            // one.
            default:
                return ((Cursor) obj).moveToNext();
        }
    }

    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Spaces and slashes become underscores, so an installer named a b/c becomes a_b_c; with
        // no installer recorded the result is empty.
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    // Errors are ignored.
    @Override
    public void accept(Object obj) {
    }
}
