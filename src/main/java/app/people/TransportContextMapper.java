/*
 * Bundles small callbacks, chosen by a kind code, that turn rows of the transport_contexts table
 * into TransportContext objects, read an app's minimum SDK version, and accept values without
 * acting on them. Kind 2 runs the distinct-context query and hands its cursor to the shared kind-3
 * instance, whose branch reads each row into a context. accept and handle do nothing with their
 * argument.
 */
package app.people;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;

import io.reactivex.functions.Consumer;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.Encoding;

import java.util.ArrayList;
import java.util.List;

public final class TransportContextMapper implements Consumer, LibraryVersionComponent.VersionExtractor, Deferred.DeferredHandler
{
    /**
     * Six shared instances; apply tells only kind 2 apart, so every other kind treats its argument
     * as a Cursor.
     */
    public static final TransportContextMapper contextMapper = new TransportContextMapper(0);
    public static final TransportContextMapper eventMapper = new TransportContextMapper(1);
    public static final TransportContextMapper rawMapper = new TransportContextMapper(2);
    public static final TransportContextMapper sqlMapper = new TransportContextMapper(3);
    public static final TransportContextMapper errorIgnorer = new TransportContextMapper(4);
    public static final TransportContextMapper nothingMapper = new TransportContextMapper(5);
    /**
     * Fixed at construction; selects the branch in apply and accept.
     */
    public final int kind;

    public TransportContextMapper(final int kind) {
        this.kind = kind;
    }

    public Object apply(final Object o) {
        switch (this.kind) {
            case 2: {
                final SQLiteDatabase database = (SQLiteDatabase)o;
                // reading the field keeps the event store class initialized
                final Encoding encoding = Encoding.of("proto");
                // The join keeps only contexts with at least one row in events, and distinct drops
                // repeats from contexts with several; try-with-resources closes the cursor even if
                // mapping throws.
                try (Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) { return (List)TransportContextMapper.sqlMapper.apply(cursor); }
            }
            default: {
                final Cursor cursor = (Cursor)o;
                // reading the field keeps the event store class initialized
                final Encoding encoding = Encoding.of("proto");
                final ArrayList list = new ArrayList();
                while (cursor.moveToNext()) {
                    final TransportContext.Builder builder = TransportContext.builder();
                    // Column 0, the _id, is skipped; columns 1 to 3 are the backend name, priority
                    // and Base64 extras, in the query's order.
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    final String string = cursor.getString(3);
                    byte[] decode;
                    // A null extras column stays null rather than being decoded; flag 0 is
                    // Base64.DEFAULT.
                    if (string == null) {
                        decode = null;
                    }
                    else {
                        decode = Base64.decode(string, 0);
                    }
                    final TransportContext.Builder contextBuilder = builder;
                    contextBuilder.setExtras(decode);
                    list.add(contextBuilder.build());
                }
                return list;
            }
        }
    }

    @Override
    public String extract(final Object o) {
        final ApplicationInfo applicationInfo = ((Context)o).getApplicationInfo();
        String value;
        // ApplicationInfo has minSdkVersion only from API 24 (N), so older devices and a missing
        // ApplicationInfo both yield an empty string.
        if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            value = String.valueOf(applicationInfo.minSdkVersion);
        }
        else {
            value = "";
        }
        return value;
    }

    @Override
    public void accept(final Object o) {
        // Both branches discard the throwable, so every kind ignores the errors passed to it.
        switch (this.kind) {
            case 0: {
                final Throwable throwable = (Throwable)o;
                return;
            }
            default: {
                final Throwable throwable = (Throwable)o;
                return;
            }
        }
    }

    @Override
    public void handle(final Provider provider) {
        // reading the field keeps the provider class initialized
        final Deferred.DeferredHandler<Object> handler = ignored -> { };
    }
}
