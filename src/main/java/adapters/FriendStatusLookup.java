/*
 * Lets a Map be called as a one-argument Kotlin function. invoke looks the String key up in the
 * map and returns the FriendStatus stored under it, or null when the key has no entry.
 */
package adapters;

import com.quanedor.domain.data.entity.enums.FriendStatus;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FriendStatusLookup extends FunctionReferenceImpl implements Function1 {
    public FriendStatusLookup(Object obj) {
        super(1, obj, Map.class, "get", "get(Ljava/lang/Object;)Ljava/lang/Object;", 0);
    }

    @Override // Function1.invoke
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-String argument, and the check below
        // rejects a null key.
        String key = (String) obj;
        Intrinsics.checkNotNullParameter(key, "p0");
        return (FriendStatus) ((Map) this.receiver).get(key);
    }
}
