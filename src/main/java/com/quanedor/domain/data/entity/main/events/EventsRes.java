/*
 * An ArrayList of Event that adds Event-typed overloads of contains, indexOf, lastIndexOf and
 * remove. The Object-typed overrides screen out non-Event arguments and then delegate to those
 * overloads, which reach ArrayList through super. remove(int) goes through removeAt, and size goes
 * through getSize.
 */
package com.quanedor.domain.data.entity.main.events;

import java.util.ArrayList;

public final class EventsRes extends ArrayList<Event> {
    public boolean contains(Event event) {
        return super.contains(event);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(Event event) {
        return super.indexOf(event);
    }

    public int lastIndexOf(Event event) {
        return super.lastIndexOf(event);
    }

    public boolean remove(Event event) {
        return super.remove(event);
    }

    @Override
    public final Event remove(int i) {
        return removeAt(i);
    }

    public Event removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final boolean contains(Object obj) {
        // Any non-Event argument answers false without searching. That includes null, because null
        // is never an instanceof match, so contains(null) is false even when the list holds a
        // null.
        if (!(obj instanceof Event)) {
            return false;
        }
        return contains((Event) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        // A non-Event or null argument gives -1, the same "not found" value ArrayList uses.
        if (!(obj instanceof Event)) {
            return -1;
        }
        return indexOf((Event) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Event)) {
            return -1;
        }
        return lastIndexOf((Event) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        // Removal by object only happens for Event arguments; anything else leaves the list
        // unchanged and returns false.
        if (!(obj instanceof Event)) {
            return false;
        }
        return remove((Event) obj);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
