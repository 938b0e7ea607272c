/*
 * Immutable request body for news queries, holding a paging window (offset, limit) and a search
 * string. The Kotlin default-arguments constructor fills any omitted value with 0, "" or 25.
 */
package com.quanedor.domain.data.entity.main;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewsReqBody {
    private final int limit;
    private final int offset;

    private final String search;

    public NewsReqBody() {
        // Mask 7 sets bits 1, 2 and 4, so every argument takes its default: offset 0, search ""
        // and limit 25. The null search is never checked, because it is replaced before the
        // checked constructor runs.
        this(0, null, 0, 7, null);
    }

    public NewsReqBody(int offset, String search, int limit) {
        Intrinsics.checkNotNullParameter(search, "search");
        this.offset = offset;
        this.search = search;
        this.limit = limit;
    }

    // Default-arguments constructor: each set bit of mask takes the default value of that parameter.
    public NewsReqBody(int offset, String search, int limit, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : offset, (mask & 2) != 0 ? "" : search, (mask & 4) != 0 ? 25 : limit);
    }

    public final int getLimit() {
        return this.limit;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final String getSearch() {
        return this.search;
    }
}
