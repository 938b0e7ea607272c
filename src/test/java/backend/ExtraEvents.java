package backend;

import java.lang.reflect.Field;

/** Test data beyond the seed: more events in one city and month than a page of the list holds. */
public final class ExtraEvents {
    private ExtraEvents() {
    }

    /** Adds count events in Москва (city 1) on the days of seed event 1. */
    public static void add(BackendServer server, int count) throws ReflectiveOperationException {
        Field field = BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Store store = (Store) field.get(server);
        Store.Event model = store.events.get("1");
        for (int i = 0; i < count; i++) {
            Store.Event e = new Store.Event();
            e.id = "extra-" + i;
            e.name = "Встреча " + i;
            e.code = e.id;
            e.typeId = model.typeId;
            e.beginsAt = model.beginsAt;
            e.endsAt = model.endsAt;
            e.cityIds.add("1");
            store.events.put(e.id, e);
        }
    }
}
