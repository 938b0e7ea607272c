/*
 * Helpers that build request bodies. Multipart form fields get UTF-8 bytes and an optionally
 * wrapped name, and JSON objects are filled by a block or by fixed keys for login and complaints.
 * The results match the multipart and JsonElement parameters of ApiService.
 */
package app.network;

import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class RequestBodiesKt {
    /**
     * Adds one form field without a filename or content type. For example, name email with value
     * a@b and raw false yields a part named UserCreateForm[email] carrying 3 bytes.
     */
    public static final void sendPart(MultipartBody.Builder multipartBuilder, String name, String value, boolean raw) {
        String formName = formatFormName(name, raw);
        // A null value becomes an empty part instead of failing.
        String text = value == null ? "" : value;
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        int length = bytes.length;
        // Offset 0 and the full length always pass this check; it matches the bounds
        // RequestBody.create is given.
        Util.checkOffsetAndCount(bytes.length, 0, length);
        multipartBuilder.addPart(MultipartBody.Part.createFormData(formName, null, RequestBody.create(null, bytes, 0, length)));
    }

    /**
     * All four fields go in, with userDeviceType fixed to android; Gson stores a null argument as
     * JsonNull.
     */
    public static final JsonObject buildCredentialsJson(String email, String password, String userDeviceToken) {
        final class CredentialsBuilder extends Lambda implements Function1 {
            public CredentialsBuilder() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                JsonObject json = (JsonObject) obj;
                json.addProperty("credential", email);
                json.addProperty("password", password);
                json.addProperty("userDeviceType", "android");
                json.addProperty("userDeviceToken", userDeviceToken);
                return Unit.INSTANCE;
            }
        }

        return buildJson(new CredentialsBuilder());
    }

    /**
     * Flat complaint object for sendComplaint; the key casing entityID and reasonID must match
     * what the server reads.
     */
    public static final JsonObject buildComplaintBody(String entity, String entityId, String reasonId) {
        JsonObject json = new JsonObject();
        json.addProperty("entity", entity);
        json.addProperty("entityID", entityId);
        json.addProperty("reasonID", reasonId);
        return json;
    }

    /**
     * Creates an empty object, lets block add properties to it, then returns that same object.
     */
    public static final JsonObject buildJson(Function1<? super JsonObject, Unit> block) {
        JsonObject json = new JsonObject();
        block.invoke(json);
        return json;
    }

    // Without raw the name is wrapped as a field of the user form.
    public static final String formatFormName(String name, boolean raw) {
        return raw ? name : "UserCreateForm[" + name + ']';
    }
}
