package app.network;

public final class RequestBodiesKt {
    /**
     * Adds one text form field; a null value is sent as an empty string.
     */
    public static final void sendPart(eb.a0_2.a_2 multipartBuilder, String name, String value, boolean raw) {
        String formatFormName = formatFormName(name, raw);
        String text = value == null ? "" : value;
        // The byte length, not the character count, is the part length, so non-ASCII text is not
        // cut short.
        byte[] bytes = text.getBytes(za.a_2.a);
        int length = bytes.length;
        fb.c_2.b(bytes.length, 0, length);
        multipartBuilder.a(eb.a0_2.c_2.b(formatFormName, null, new eb.g0_2(bytes, null, length, 0)));
    }

    /**
     * JSON body for login; the device type is always "android".
     */
    public static final a9.s_2 buildCredentialsJson(String email, String password, String userDeviceToken) {
        final class CredentialsBuilder extends sa.k_2 implements ra.l_2 {
            public CredentialsBuilder() {
                super(1);
            }

            @Override
            public Object c(Object obj) {
                a9.s_2 json = (a9.s_2) obj;
                json.b("credential", email);
                json.b("password", password);
                json.b("userDeviceType", "android");
                json.b("userDeviceToken", userDeviceToken);
                return ia.j_2.a;
            }
        }

        return buildJson(new CredentialsBuilder());
    }

    /**
     * JSON body for a complaint; all three fields are sent even when null.
     */
    public static final a9.s_2 buildComplaintBody(String entity, String entityId, String reasonId) {
        a9.s_2 json = new a9.s_2();
        json.b("entity", entity);
        json.b("entityID", entityId);
        json.b("reasonID", reasonId);
        return json;
    }

    /**
     * Creates an empty JSON object and lets the block fill it.
     */
    public static final a9.s_2 buildJson(ra.l_2<? super a9.s_2, ia.j_2> block) {
        a9.s_2 json = new a9.s_2();
        block.c(json);
        return json;
    }

    // Without raw the name is wrapped as a field of the user form.
    public static final String formatFormName(String name, boolean z) {
        // With raw the name is sent unchanged, e.g. "email"; without it, "UserCreateForm[email]".
        return z ? name : "UserCreateForm[" + name + ']';
    }
}
