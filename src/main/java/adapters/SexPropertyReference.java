/*
 * Exposes Sex.getSex as a Kotlin property reference through one shared INSTANCE. get casts its
 * argument to Sex and returns its String form.
 */
package adapters;

import com.quanedor.domain.data.entity.enums.Sex;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SexPropertyReference extends PropertyReference1Impl {
    public static final SexPropertyReference INSTANCE = new SexPropertyReference();

    public SexPropertyReference() {
        super(Sex.class, "sex", "getSex()Ljava/lang/String;", 0);
    }

    @Override // KProperty1.get
    public Object get(Object obj) {
        return ((Sex) obj).getSex();
    }
}
