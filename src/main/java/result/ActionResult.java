package result;

import com.google.gson.JsonElement;

/**
 * The server's answer to a friendship action, kept as it came.
 */
public final class ActionResult {
    /**
     * Raw JSON as received; nothing is parsed, callers read the fields they need.
     */
    public final JsonElement body;

    public ActionResult(JsonElement body) {
        this.body = body;
    }
}
