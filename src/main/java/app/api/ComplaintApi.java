package app.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

/**
 * Sends a complaint body (entity, entity id, reason id) to the server.
 */
public interface ComplaintApi {
    /**
     * The server's answer comes back as untyped JSON, not as a mapped entity.
     */
    Single<JsonElement> send(JsonObject complaintBody);
}
