/*
 * Captures offset, search and limit with a client; each invoke passes them unchanged to getNews
 * and returns a new Single.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewsCall extends Lambda implements Function0 {
    public final int limit;
    public final int offset;
    public final String search;
    public final ApiClient repository;

    @Override
    public Object invoke() {
        return this.repository.api.getNews(this.offset, this.search, this.limit);
    }

    public NewsCall(ApiClient apiClient, int offset, String search, int limit) {
        super(0);
        this.offset = offset;
        this.search = search;
        this.repository = apiClient;
        this.limit = limit;
    }
}
