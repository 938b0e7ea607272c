/*
 * An ArrayList of News with News-typed overloads of contains, indexOf, lastIndexOf and remove. The
 * Object-typed overrides reject non-News arguments, including null, before delegating to those
 * overloads. remove(int) is routed through removeAt, and size through getSize.
 */
package com.quanedor.domain.data.entity.main.news;

import java.util.ArrayList;

public final class NewsRes extends ArrayList<News> {
    public boolean contains(News news) {
        return super.contains(news);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(News news) {
        return super.indexOf(news);
    }

    public int lastIndexOf(News news) {
        return super.lastIndexOf(news);
    }

    public boolean remove(News news) {
        return super.remove(news);
    }

    @Override
    public final News remove(int i) {
        return removeAt(i);
    }

    public News removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument fails the instanceof test, so contains(null) is false even if a null
        // element is stored.
        if (!(obj instanceof News)) {
            return false;
        }
        return contains((News) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        // Non-News or null arguments return -1 without scanning the list.
        if (!(obj instanceof News)) {
            return -1;
        }
        return indexOf((News) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof News)) {
            return -1;
        }
        return lastIndexOf((News) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        // Only News instances can be removed by value; any other argument returns false and leaves
        // the list unchanged.
        if (!(obj instanceof News)) {
            return false;
        }
        return remove((News) obj);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
