package domain;

import com.google.gson.JsonElement;

/**
 * The server's answer to saving an education, kept as it came.
 */
public final class SaveResult {
    /**
     * Kept as a raw tree; readers must check its shape before use.
     */
    public final JsonElement body;

    public SaveResult(JsonElement body) {
        this.body = body;
    }
}
