package backend;

import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the stand-in for the app's backend server, which can't be had here: the fixed seed
 * data (5 users, 2 countries, 6 cities, 7 groups, 8 news, 8 events, reference lists, one chat).
 *
 * <p>Texts and relations are fixed. Times are relative to the start: news are 1..8 days old, the
 * events fall in the current and the next month (UTC), and the chat messages are minutes old.
 * Pictures are small generated one-colour PNGs served under /files/.
 */
final class Seed {
    private Seed() {}

    static void fill(Store s) {
        long now = System.currentTimeMillis() / 1000;
        for (Store.Country c : List.of(new Store.Country("1", "Россия"), new Store.Country("2", "Беларусь"))) s.countries.put(c.id, c);
        for (Store.City c : List.of(new Store.City("1", "Москва", "77", "1"), new Store.City("2", "Санкт-Петербург", "78", "1"),
                new Store.City("3", "Тула", "71", "1"), new Store.City("4", "Казань", "16", "1"),
                new Store.City("5", "Минск", "", "2"), new Store.City("6", "Гомель", "", "2"))) s.cities.put(c.id, c);

        Store.User ivan = user(s, "1", "ivan@example.com", "password1", "Иван", "Петров", "Сергеевич", "male", "1", "3", 1990, 3, 15, 0x3F51B5);
        ivan.phone = "+7 900 000-00-01";
        ivan.vk = "https://vk.com/id1";
        ivan.about = "Люблю путешествовать и знакомиться с новыми людьми.";
        ivan.citizenship = "Россия";
        Store.User maria = user(s, "2", "maria@example.com", "password2", "Мария", "Смирнова", "Андреевна", "female", "2", "2", 1993, 7, 2, 0xE91E63);
        maria.about = "Фотограф, пишу о Петербурге.";
        user(s, "3", "alexey@example.com", "password3", "Алексей", "Кузнецов", "Игоревич", "male", "3", "1", 1988, 11, 20, 0x009688);
        user(s, "4", "olga@example.com", "password4", "Ольга", "Иванова", "Петровна", "female", "5", "5", 1995, 1, 9, 0xFF9800);
        user(s, "5", "dmitry@example.com", "password5", "Дмитрий", "Соколов", "Олегович", "male", "1", "4", 1985, 5, 30, 0x795548);
        ivan.educations.add(new Store.Education("1", "Высшее (магистратура)", "МГУ им. М. В. Ломоносова", "ВМК", "Прикладная математика", "1", "Россия", "2013"));
        ivan.educations.add(new Store.Education("2", "Среднее общее", "Школа № 57", "", "", "1", "Россия", "2007"));

        s.befriend("1", "2");
        s.befriend("1", "5");
        s.befriend("2", "3");
        s.befriend("3", "4");
        s.proposals.put("1", new Store.Proposal("1", "3", "1")); // incoming for Ivan, from Alexey
        s.proposals.put("2", new Store.Proposal("2", "1", "4")); // outgoing from Ivan, to Olga

        group(s, "1", "Землячество в Москве", "Москва", "1", false, 0x1565C0, "1", "2", "5");
        group(s, "2", "Клуб любителей книг", "Санкт-Петербург", "2", false, 0x6A1B9A, "1", "2");
        group(s, "3", "Волонтёры Тулы", "Тула", "3", false, 0x2E7D32, "3");
        group(s, "4", "Спорт и здоровье", "Москва", "1", false, 0xEF6C00, "5");
        group(s, "5", "Закрытый клуб выпускников", "Москва", "1", true, 0x37474F, "2", "3");
        group(s, "6", "Казанские встречи", "Казань", "4", false, 0xAD1457, "4");
        group(s, "7", "Молодые специалисты", "Санкт-Петербург", "2", false, 0x00838F, "1", "3", "4");

        String[][] news = {
                {"Открыт приём заявок на летние программы", "Рассказываем, как подать заявку и какие документы нужны."},
                {"Новый сервис поддержки соотечественников", "Консультации по документам теперь доступны онлайн."},
                {"Итоги форума молодёжи", "Более тысячи участников из двадцати стран."},
                {"Курсы русского языка для детей", "Бесплатные занятия по выходным."},
                {"Конкурс фотографий «Моя Россия»", "Присылайте работы до конца месяца."},
                {"В Минске прошла встреча землячеств", "Участники обсудили совместные проекты."},
                {"Стипендии для студентов", "Список вузов и условия участия."},
                {"Как пользоваться приложением", "Короткая инструкция для новых участников."}};
        for (int i = 0; i < news.length; i++) {
            Store.News n = new Store.News();
            n.id = String.valueOf(i + 1);
            n.title = news[i][0];
            n.anons = news[i][1];
            n.content = "<p>" + news[i][1] + "</p><p>" + news[i][0] + ".</p>";
            n.contentCss = "p{font-size:16px;}";
            n.image = image(s, "news-" + n.id, 0x546E7A + i * 0x0A0A00);
            n.publishedAt = now - (i + 1) * 86400L;
            s.news.add(n);
        }

        for (Store.EventType t : List.of(new Store.EventType("1", "forum", "Форум", "#354A94"),
                new Store.EventType("2", "seminar", "Семинар", "#2E7D32"), new Store.EventType("3", "concert", "Концерт", "#C62828"))) {
            s.types.put(t.id(), t);
        }
        YearMonth m0 = YearMonth.now(ZoneOffset.UTC), m1 = m0.plusMonths(1);
        event(s, "1", "Форум молодёжи «Вместе»", "1", m0, 10, 12, true, List.of("1"), "approved");
        event(s, "2", "Семинар по цифровой грамотности", "2", m0, 14, 14, false, List.of("2"), null);
        event(s, "3", "Форум предпринимателей", "1", m0, 18, 19, false, List.of("5"), "considered");
        event(s, "4", "Семинар «Права и документы»", "2", m0, 22, 22, false, List.of("1", "3"), null);
        event(s, "5", "Летний форум соотечественников", "1", m1, 5, 7, false, List.of("1"), null);
        event(s, "6", "Семинар для волонтёров", "2", m1, 12, 12, false, List.of("5"), "rejected");
        event(s, "7", "Форум «Культура без границ»", "1", m1, 15, 16, false, List.of("2", "5"), null);
        event(s, "8", "Семинар по трудоустройству", "2", m1, 20, 20, false, List.of("3"), null);
        s.statusLabels.put("approved", "Заявка одобрена");
        s.statusLabels.put("considered", "Заявка на рассмотрении");
        s.statusLabels.put("rejected", "Заявка отклонена");

        String[] reasons = {"Спам", "Оскорбления", "Мошенничество", "Недостоверная информация", "Другое"};
        for (int i = 0; i < reasons.length; i++) s.reasons.put(String.valueOf(i + 1), reasons[i]);

        Store.Chat chat = new Store.Chat();
        chat.id = "1";
        chat.members.addAll(List.of("1", "2"));
        s.chats.put(chat.id, chat);
        message(s, chat, "2", "Привет! Как дела?", now - 7200);
        message(s, chat, "1", "Привет, Мария! Всё отлично, спасибо.", now - 3600);
        message(s, chat, "2", "Увидимся на форуме?", now - 600);
        s.tree.put(List.of("users", "1", "readMessages"), new JsonPrimitive(1)); // 2 received, 1 read: one unread for Ivan
        s.tree.put(List.of("users", "2", "readMessages"), new JsonPrimitive(1));
    }

    private static Store.User user(Store s, String id, String email, String pw, String first, String last, String father,
            String gender, String cityId, String homeCityId, int y, int m, int d, int rgb) {
        Store.User u = new Store.User();
        u.id = id;
        u.email = email;
        u.password = pw;
        u.firstName = first;
        u.lastName = last;
        u.fatherName = father;
        u.gender = gender;
        u.cityId = cityId;
        u.countryId = s.cities.get(cityId).countryId;
        u.homeCityId = homeCityId;
        u.homeCountryId = s.cities.get(homeCityId).countryId;
        u.birthday = LocalDate.of(y, m, d).atTime(12, 0).toEpochSecond(ZoneOffset.UTC);
        u.photo = image(s, "avatar-" + id, rgb);
        s.users.put(id, u);
        return u;
    }

    private static void group(Store s, String id, String title, String place, String cityId, boolean priv, int rgb, String... members) {
        Store.Group g = new Store.Group();
        g.id = id;
        g.title = title;
        g.teaser = (priv ? "Закрытое сообщество, " : "Открытое сообщество, ") + place;
        g.description = "<p>" + title + ": встречи, новости и взаимопомощь. Город: " + place + ".</p>";
        g.cityId = cityId;
        g.priv = priv;
        g.logo = image(s, "group-" + id, rgb);
        g.members.addAll(List.of(members));
        s.groups.put(id, g);
    }

    private static void event(Store s, String id, String name, String typeId, YearMonth month, int fromDay, int toDay,
            boolean pinned, List<String> cityIds, String ivanStatus) {
        Store.Event e = new Store.Event();
        e.id = id;
        e.name = name;
        e.code = s.types.get(typeId).code() + "-" + id;
        e.typeId = typeId;
        e.description = name + ": программа, спикеры и регистрация.";
        e.fullDescription = "<p>" + e.description + "</p><p>Участие бесплатное.</p>";
        e.beginsAt = month.atDay(fromDay).atTime(10, 0).toEpochSecond(ZoneOffset.UTC);
        e.endsAt = month.atDay(toDay).atTime(18, 0).toEpochSecond(ZoneOffset.UTC);
        e.pinned = pinned;
        // Event 2's registration is closed, so the event screen's closed state can be seen.
        e.registrationActive = !"2".equals(id);
        e.cityIds.addAll(cityIds);
        e.image = image(s, "event-" + id, 0x283593 + Integer.parseInt(id) * 0x101000);
        if (ivanStatus != null) e.participants.put("1", ivanStatus);
        s.events.put(id, e);
    }

    private static void message(Store s, Store.Chat chat, String from, String text, long at) {
        s.pushMessage(chat, from, text, String.valueOf(at));
        chat.lastAt = at;
    }

    /** Stores a 64x64 one-colour PNG; returns its file name. */
    private static String image(Store s, String stem, int rgb) {
        return s.storeFile(stem, stem + ".png", png(64, 64, rgb));
    }

    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
