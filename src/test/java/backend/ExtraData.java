package backend;

import java.lang.reflect.Field;

/** Test data beyond the seed: more events or news of one kind than a page of their list holds. */
public final class ExtraData {
    private ExtraData() {
    }

    /**
     * The store is a private field of BackendServer, read by reflection; if that field is renamed,
     * getDeclaredField throws and every method here fails.
     */
    private static Store store(BackendServer server) throws ReflectiveOperationException {
        Field field = BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        return (Store) field.get(server);
    }

    /** Adds count events in Москва (city 1) on the days of seed event 1. */
    public static void events(BackendServer server, int count) throws ReflectiveOperationException {
        Store store = store(server);
        // Seed event 1 must exist, or the copy below throws a NullPointerException; its type and
        // dates put the extras in the same month as it.
        Store.Event model = store.events.get("1");
        for (int i = 0; i < count; i++) {
            Store.Event e = new Store.Event();
            // Ids run "extra-0", "extra-1" and so on. A second call on the same server replaces
            // these events, since they are map keys.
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

    /** Adds count news titled "Заметка N", older than the seed's, with seed news 1's picture. */
    public static void news(BackendServer server, int count) throws ReflectiveOperationException {
        Store store = store(server);
        // News is a list, so a second call adds duplicates instead of replacing them; index 0 must
        // exist.
        Store.News model = store.news.get(0);
        for (int i = 0; i < count; i++) {
            Store.News n = new Store.News();
            n.id = "extra-" + i;
            n.title = "Заметка " + i;
            n.anons = n.title;
            n.content = n.title;
            n.image = model.image;
            // 30 days is 2,592,000 s, so i = 2 gives seed time − 2,592,002: every extra is older
            // than seed news 1, and extra-0 is the newest.
            n.publishedAt = model.publishedAt - 30 * 86400L - i;
            store.news.add(n);
        }
    }

    /** Adds count open groups in Москва titled "Кружок N", without a teaser, Ivan (user 1) a member of each. */
    public static void groups(BackendServer server, int count) throws ReflectiveOperationException {
        Store store = store(server);
        for (int i = 0; i < count; i++) {
            Store.Group g = new Store.Group();
            g.id = "extra-" + i;
            g.title = "Кружок " + i;
            // The empty teaser is the "without a teaser" case that the reused-row test depends on.
            g.teaser = "";
            g.description = g.title;
            g.cityId = "1";
            g.members.add("1");
            store.groups.put(g.id, g);
        }
    }
}
