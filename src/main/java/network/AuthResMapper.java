package network;

import com.google.gson.JsonElement;
import com.quanedor.domain.data.entity.main.auth.AuthRes;

import app.profile.AppComponent;
import io.reactivex.functions.Function;

/**
 * Reads the JSON answer of the profile update (token and user) as an AuthRes, with the app's Gson.
 */
public final class AuthResMapper implements Function<JsonElement, AuthRes> {
    public static final AuthResMapper INSTANCE = new AuthResMapper();

    @Override
    public AuthRes apply(JsonElement json) {
        // Reads the Gson from AppComponent.Holder on each call, so the app's registered type
        // adapters apply here too.
        return AppComponent.Holder.instance.getGson().fromJson(json, AuthRes.class);
    }
}
