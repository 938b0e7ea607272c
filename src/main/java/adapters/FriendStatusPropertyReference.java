/*
 * Exposes FriendStatus.getStatus as a Kotlin property reference through one shared INSTANCE. get
 * casts its argument to FriendStatus and returns that status as a String key.
 */
package adapters;

import com.quanedor.domain.data.entity.enums.FriendStatus;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FriendStatusPropertyReference extends PropertyReference1Impl {
    public static final FriendStatusPropertyReference INSTANCE = new FriendStatusPropertyReference();

    public FriendStatusPropertyReference() {
        super(FriendStatus.class, "status", "getStatus()Ljava/lang/String;", 0);
    }

    @Override // KProperty1.get
    public Object get(Object obj) {
        return ((FriendStatus) obj).getStatus();
    }
}
