package result;

import com.google.gson.JsonElement;

/**
 * The server's answer to removing an education, kept as it came.
 */
public final class RemoveResult {
    /**
     * Raw JSON as received; nothing is parsed, callers read the fields they need.
     */
    public final JsonElement body;

    public RemoveResult(JsonElement body) {
        this.body = body;
    }
}
