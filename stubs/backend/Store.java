package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the app's backend server, which can't be had here: the in-memory state
 * (accounts, tokens, friends and proposals, chats, groups, news, events, reference data, files)
 * and the operations behind each route. Every operation is synchronized on the store, and every
 * answer is built from the current state.
 */
final class Store {
    static final int PAGE = 25;
    private static final com.google.gson.Gson GSON_TREE = new com.google.gson.Gson();

    static final class Country {
        final String id, name;
        Country(String id, String name) { this.id = id; this.name = name; }
    }
    static final class City {
        final String id, name, regionId, countryId;
        City(String id, String name, String regionId, String countryId) { this.id = id; this.name = name; this.regionId = regionId; this.countryId = countryId; }
    }
    record Education(String id, String level, String institution, String faculty, String speciality, String countryId,
            String countryLabel, String graduationYear) {}
    static final class User {
        String id, email = "", password = "", firstName = "", lastName = "", fatherName = "", phone = "", gender = "";
        String cityId = "", cityLabel = "", countryId = "", countryLabel = "";
        String homeCityId = "", homeCityLabel = "", homeCountryId = "", homeCountryLabel = "";
        String photo = "", vk = "", fb = "", instagram = "", about = "", citizenship = "", deviceToken = "";
        Long birthday;
        boolean deleted;
        final List<Education> educations = new ArrayList<>();
    }
    /** A friend request; status "created" (pending), "approve" or "reject"; declined = refused by {@code to}. */
    static final class Proposal {
        final String id, from, to;
        String status = "created";
        boolean declined;
        Proposal(String id, String from, String to) { this.id = id; this.from = from; this.to = to; }
    }
    static final class Group { String id, title, teaser, description, cityId, logo; boolean priv; final Set<String> members = new LinkedHashSet<>(); }
    static final class News { String id, title, anons, content, contentCss = "", image; long publishedAt; }
    record EventType(String id, String code, String name, String color) {}
    static final class Event {
        String id, name, code, description, fullDescription, typeId, image;
        long beginsAt, endsAt;
        boolean pinned, registrationActive = true;
        final List<String> cityIds = new ArrayList<>();
        final Map<String, String> participants = new LinkedHashMap<>();
    }
    static final class Chat { String id; final List<String> members = new ArrayList<>(); long lastAt; }
    record StoredFile(String type, byte[] data) {}

    final RealtimeTree tree;
    final Map<String, Country> countries = new LinkedHashMap<>();
    final Map<String, City> cities = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** Tokens that have expired: refused on every route, renewed once by /update-token. */
    final Map<String, String> expired = new LinkedHashMap<>();
    final Set<String> friendships = new HashSet<>();
    final Map<String, Proposal> proposals = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final List<News> news = new ArrayList<>();
    final Map<String, EventType> types = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final Map<String, String> statusLabels = new LinkedHashMap<>();
    final Map<String, String> reasons = new LinkedHashMap<>();
    final List<JsonObject> complaints = new ArrayList<>();
    final Map<String, Chat> chats = new LinkedHashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    Store(RealtimeTree tree) {
        this.tree = tree;
    }

    // ---------------------------------------------------------------- accounts and profile

    synchronized JsonElement login(Request r) throws ApiError {
        JsonObject b = r.json();
        String email = str(b, "credential").trim(), password = str(b, "password");
        if (email.isEmpty()) throw ApiError.validation("credential", "Введите email");
        User u = byEmail(email);
        if (u == null || !u.password.equals(password)) throw ApiError.validation("password", "Неверный email или пароль");
        if (!str(b, "userDeviceToken").isEmpty()) u.deviceToken = str(b, "userDeviceToken");
        return auth(issueToken(u.id), u, r);
    }

    synchronized JsonElement register(Request r) throws ApiError {
        User u = new User();
        List<String[]> errors = applyProfile(u, r.form(), true);
        if (!errors.isEmpty()) throw ApiError.validation(errors);
        u.id = newId();
        users.put(u.id, u);
        return auth(issueToken(u.id), u, r);
    }

    synchronized JsonElement updateToken(Request r) throws ApiError {
        String renewed = expired.remove(r.token());
        if (renewed != null && users.containsKey(renewed)) return auth(issueToken(renewed), users.get(renewed), r);
        if (r.me() == null) throw new ApiError(401, "Сессия истекла, войдите снова");
        return auth(r.token(), users.get(r.me()), r);
    }

    /** Every current token expires, as after a long pause: the next call with it gets 401. */
    synchronized void expireTokens() {
        expired.putAll(tokens);
        tokens.clear();
    }

    synchronized JsonElement logout(Request r) {
        tokens.remove(r.token());
        return ok();
    }

    synchronized JsonElement deleteMe(Request r) {
        User u = users.get(r.me());
        u.deleted = true;
        friendships.removeIf(k -> List.of(k.split("\\|")).contains(u.id));
        for (Proposal p : proposals.values()) if (p.status.equals("created") && (p.from.equals(u.id) || p.to.equals(u.id))) p.status = "reject";
        for (Group g : groups.values()) g.members.remove(u.id);
        tokens.values().removeIf(u.id::equals);
        return ok();
    }

    synchronized JsonElement me(Request r) {
        return profile(users.get(r.me()), r);
    }

    synchronized JsonElement updateMe(Request r) throws ApiError {
        User u = users.get(r.me());
        List<String[]> errors = applyProfile(u, r.form(), false);
        if (!errors.isEmpty()) throw ApiError.validation(errors);
        return auth(r.token(), u, r);
    }

    synchronized JsonElement changePassword(Request r) throws ApiError {
        JsonObject b = r.json();
        User u = users.get(r.me());
        String pw = str(b, "password");
        if (!u.password.equals(str(b, "passwordCurrent"))) throw ApiError.validation("passwordCurrent", "Неверный текущий пароль");
        if (pw.length() < 6) throw ApiError.validation("password", "Пароль должен быть не короче 6 символов");
        if (!pw.equals(str(b, "passwordConfirmation"))) throw ApiError.validation("passwordConfirmation", "Пароли не совпадают");
        u.password = pw;
        return obj("passwordChanged", true);
    }

    /** Copies the multipart profile fields into u; returns validation errors as {field, message}. */
    private List<String[]> applyProfile(User u, Map<String, Multipart.Part> f, boolean create) {
        List<String[]> errors = new ArrayList<>();
        String email = text(f, "email", u.email).trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add(new String[]{"email", "Некорректный email"});
        else {
            User other = byEmail(email);
            if (other != null && other != u) errors.add(new String[]{"email", "Этот email уже занят"});
        }
        String first = text(f, "firstName", u.firstName).trim(), last = text(f, "lastName", u.lastName).trim();
        if (first.isEmpty()) errors.add(new String[]{"firstName", "Введите имя"});
        if (last.isEmpty()) errors.add(new String[]{"lastName", "Введите фамилию"});
        String pw = text(f, "password", ""), pw2 = text(f, "passwordConfirmation", "");
        if (create || !pw.isEmpty()) {
            if (pw.length() < 6) errors.add(new String[]{"password", "Пароль должен быть не короче 6 символов"});
            else if (!pw.equals(pw2)) errors.add(new String[]{"passwordConfirmation", "Пароли не совпадают"});
        }
        Long birthday = u.birthday;
        String d = text(f, "birthdayDay", null), m = text(f, "birthdayMonth", null), y = text(f, "birthdayYear", null);
        if (d != null && m != null && y != null) {
            if (d.isBlank() && m.isBlank() && y.isBlank()) birthday = null;
            else try {
                birthday = LocalDate.of(Integer.parseInt(y.trim()), Integer.parseInt(m.trim()), Integer.parseInt(d.trim()))
                        .atTime(12, 0).toEpochSecond(ZoneOffset.UTC);
            } catch (RuntimeException e) {
                errors.add(new String[]{"birthdayDay", "Некорректная дата рождения"});
            }
        }
        if (!errors.isEmpty()) return errors;
        u.email = email;
        u.firstName = first;
        u.lastName = last;
        if (!pw.isEmpty()) u.password = pw;
        u.birthday = birthday;
        u.fatherName = text(f, "fatherName", u.fatherName);
        u.phone = text(f, "phone", u.phone);
        String g = text(f, "gender", u.gender);
        u.gender = g.equals("male") || g.equals("female") ? g : "";
        u.cityId = known(cities, text(f, "cityID", u.cityId));
        u.cityLabel = text(f, "cityLabel", u.cityLabel);
        u.countryId = known(countries, text(f, "countryID", u.countryId));
        if (u.countryId.isEmpty() && !u.cityId.isEmpty()) u.countryId = cities.get(u.cityId).countryId;
        u.countryLabel = text(f, "countryLabel", u.countryLabel);
        u.homeCityId = known(cities, text(f, "homeCityID", u.homeCityId));
        u.homeCityLabel = text(f, "homeCityLabel", u.homeCityLabel);
        u.homeCountryId = known(countries, text(f, "homeCountryID", u.homeCountryId));
        if (u.homeCountryId.isEmpty() && !u.homeCityId.isEmpty()) u.homeCountryId = cities.get(u.homeCityId).countryId;
        u.homeCountryLabel = text(f, "homeCountryLabel", u.homeCountryLabel);
        u.vk = text(f, "sonetVk", u.vk);
        u.fb = text(f, "sonetFb", u.fb);
        u.instagram = text(f, "sonetIn", u.instagram);
        u.about = text(f, "about", u.about);
        u.citizenship = text(f, "citizenship", u.citizenship);
        String device = text(f, "userDeviceToken", "");
        if (!device.isEmpty()) u.deviceToken = device;
        Multipart.Part photo = f.get("photo");
        if (photo != null && photo.filename() != null && photo.data().length > 0) {
            u.photo = storeFile("photo-" + newId(), photo.filename(), photo.data());
        }
        return errors;
    }

    // ---------------------------------------------------------------- people and friends

    synchronized JsonElement users(Request r) {
        String search = r.q("search"), city = r.q("cityID");
        return list(users.values(), u -> !u.deleted && matchesName(u, search) && (city.isEmpty() || city.equals(u.cityId)),
                r.offset(), PAGE, u -> profile(u, r));
    }

    synchronized JsonElement user(Request r) throws ApiError {
        return profile(existing(r.param(0)), r);
    }

    synchronized JsonElement details(Request r) throws ApiError {
        User u = existing(r.param(0));
        return obj("gender", u.gender, "vk", u.vk, "fb", u.fb, "instagram", u.instagram, "about", u.about, "citizenship", u.citizenship);
    }

    synchronized JsonElement friendsOf(Request r, String userId) throws ApiError {
        User owner = existing(userId);
        String search = r.q("search"), city = r.q("cityID");
        return list(users.values(), u -> !u.deleted && areFriends(owner.id, u.id) && matchesName(u, search)
                && (city.isEmpty() || city.equals(u.cityId)), r.offset(), PAGE, u -> profile(u, r));
    }

    synchronized JsonElement addFriend(Request r) throws ApiError {
        User target = existing(r.param(0));
        if (target.deleted) throw new ApiError(404, "Пользователь удалён");
        if (target.id.equals(r.me())) throw ApiError.validation("userId", "Нельзя добавить в друзья самого себя");
        Proposal p = pending(r.me(), target.id);
        if (!areFriends(r.me(), target.id) && p == null) {
            Proposal back = pending(target.id, r.me());
            if (back != null) {
                back.status = "approve";
                friendships.add(pair(r.me(), target.id));
            } else {
                p = new Proposal(newId(), r.me(), target.id);
                proposals.put(p.id, p);
            }
        }
        return obj("success", true, "ID", p == null ? null : p.id, "friendStatus", friendStatus(r.me(), target.id));
    }

    synchronized JsonElement removeFriend(Request r) throws ApiError {
        User target = existing(r.param(0));
        friendships.remove(pair(r.me(), target.id));
        for (Proposal p : proposals.values()) {
            if (p.status.equals("created") && pair(p.from, p.to).equals(pair(r.me(), target.id))) p.status = "reject";
        }
        return ok();
    }

    synchronized JsonElement bids(Request r, boolean incoming) throws ApiError {
        String owner = r.param(0);
        if (!owner.equals(r.me())) throw new ApiError(403, "Можно смотреть только свои заявки");
        String search = r.q("search");
        List<Proposal> out = new ArrayList<>();
        for (Proposal p : proposals.values()) {
            if (!p.status.equals("created") || !(incoming ? p.to : p.from).equals(owner)) continue;
            if (matchesName(users.get(incoming ? p.from : p.to), search)) out.add(p);
        }
        return list(out, p -> true, r.offset(), PAGE, p -> obj("ID", p.id, "user", profileOrNull(p.from, r), "friend", profileOrNull(p.to, r)));
    }

    synchronized JsonElement answerProposal(Request r, boolean approve) throws ApiError {
        Proposal p = proposals.get(r.param(0));
        if (p == null) throw new ApiError(404, "Заявка не найдена");
        if (!p.status.equals("created")) throw ApiError.validation("bidId", "Заявка уже обработана");
        if (approve && !p.to.equals(r.me()) || !approve && !p.to.equals(r.me()) && !p.from.equals(r.me())) {
            throw new ApiError(403, "Это не ваша заявка");
        }
        if (approve) friendships.add(pair(p.from, p.to));
        p.status = approve ? "approve" : "reject";
        p.declined = !approve && p.to.equals(r.me());
        return ok();
    }

    // ---------------------------------------------------------------- chats

    synchronized JsonElement chats(Request r) {
        String search = r.q("search");
        List<Chat> mine = new ArrayList<>();
        for (Chat c : chats.values()) {
            if (!c.members.contains(r.me())) continue;
            if (c.members.stream().anyMatch(m -> !m.equals(r.me()) && matchesName(users.get(m), search))) mine.add(c);
        }
        mine.sort(Comparator.comparingLong((Chat c) -> -c.lastAt));
        return list(mine, c -> true, r.offset(), PAGE, c -> chatJson(c, r));
    }

    synchronized JsonElement chatByOpponent(Request r) throws ApiError {
        User other = existing(r.param(0));
        if (other.id.equals(r.me())) throw ApiError.validation("userId", "Нельзя создать чат с самим собой");
        for (Chat c : chats.values()) {
            if (c.members.size() == 2 && c.members.contains(r.me()) && c.members.contains(other.id)) return chatJson(c, r);
        }
        if (other.deleted) throw new ApiError(404, "Пользователь удалён");
        Chat c = new Chat();
        c.id = newId();
        c.members.addAll(List.of(r.me(), other.id));
        c.lastAt = System.currentTimeMillis() / 1000;
        chats.put(c.id, c);
        return chatJson(c, r);
    }

    synchronized JsonElement postMessage(Request r) throws ApiError {
        Chat c = chats.get(r.param(0));
        if (c == null) throw new ApiError(404, "Чат не найден");
        if (!c.members.contains(r.me())) throw new ApiError(403, "Вы не участник этого чата");
        JsonObject b = r.json();
        String text = str(b, "message"), sender = str(b, "userId"), createdAt = str(b, "createdAt");
        if (text.isBlank()) throw ApiError.validation("message", "Пустое сообщение");
        if (!sender.isEmpty() && !sender.equals(r.me())) throw new ApiError(403, "userId не совпадает с владельцем токена");
        c.lastAt = System.currentTimeMillis() / 1000;
        return obj("success", true, "name", pushMessage(c, r.me(), text, createdAt.isEmpty() ? String.valueOf(c.lastAt) : createdAt));
    }

    /**
     * Pushes {createdAt, message, userId} under messages/&lt;chat&gt; and, for every other member,
     * adds 1 to users/&lt;member&gt;/totalMessages (creating readMessages: 0). Holding the tree's
     * lock makes readers see the message and the counters together.
     */
    String pushMessage(Chat c, String from, String text, String createdAt) {
        synchronized (tree) {
            String key = tree.push(List.of("messages", c.id), obj("createdAt", createdAt, "message", text, "userId", from));
            for (String m : c.members) {
                if (m.equals(from)) continue;
                if (tree.read(List.of("users", m, "readMessages")).value().isJsonNull()) {
                    tree.put(List.of("users", m, "readMessages"), new JsonPrimitive(0));
                }
                tree.increment(List.of("users", m, "totalMessages"), 1);
            }
            return key;
        }
    }

    // ---------------------------------------------------------------- groups

    synchronized JsonElement groups(Request r, String memberId) throws ApiError {
        if (memberId != null) existing(memberId);
        String member = memberId, search = lower(r.q("search")), city = r.q("cityID");
        return list(groups.values(), g -> (member == null || g.members.contains(member)) && (city.isEmpty() || city.equals(g.cityId))
                && (lower(g.title).contains(search) || lower(g.teaser).contains(search)), r.offset(), PAGE, g -> groupJson(g, r));
    }

    synchronized JsonElement groupUsers(Request r) throws ApiError {
        Group g = groups.get(r.param(0));
        if (g == null) throw new ApiError(404, "Группа не найдена");
        if (g.priv && !g.members.contains(r.me())) throw new ApiError(403, "Это закрытая группа");
        return list(g.members, id -> !users.get(id).deleted, r.offset(), PAGE, id -> profile(users.get(id), r));
    }

    // ---------------------------------------------------------------- news and events

    synchronized JsonElement news(Request r) {
        String search = lower(r.q("search"));
        List<News> sorted = new ArrayList<>(news);
        sorted.sort(Comparator.comparingLong((News n) -> -n.publishedAt));
        return list(sorted, n -> lower(n.title).contains(search) || lower(n.anons).contains(search) || lower(n.content).contains(search),
                r.offset(), r.limit(), n -> obj("ID", n.id, "anons", n.anons, "title", n.title, "content", n.content,
                        "contentCss", n.contentCss, "imageUrl", fileUrl(n.image, r), "publishedAt", n.publishedAt));
    }

    synchronized JsonElement events(Request r) throws ApiError {
        String city = r.q("cityID"), type = r.q("typeID"), month = r.q("month");
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        if (!month.isEmpty()) {
            if (!month.matches("\\d{4}-\\d{1,2}.*")) throw ApiError.validation("month", "Ожидается дата yyyy-MM-dd");
            String[] ym = month.split("-");
            YearMonth m = YearMonth.of(Integer.parseInt(ym[0]), Integer.parseInt(ym[1].replaceAll("\\D.*", "")));
            from = m.atDay(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
            to = m.plusMonths(1).atDay(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
        }
        long lo = from, hi = to;
        List<Event> sorted = new ArrayList<>(events.values());
        sorted.sort(Comparator.comparing((Event e) -> !e.pinned).thenComparingLong(e -> e.beginsAt));
        return list(sorted, e -> e.beginsAt < hi && e.endsAt >= lo && (city.isEmpty() || e.cityIds.contains(city))
                && (type.isEmpty() || type.equals(e.typeId)), r.offset(), r.limit(), e -> eventJson(e, r));
    }

    synchronized JsonElement event(Request r) throws ApiError {
        Event e = events.get(r.param(0));
        if (e == null) throw new ApiError(404, "Событие не найдено");
        return eventJson(e, r);
    }

    synchronized JsonElement statuses() {
        return GSON_TREE.toJsonTree(statusLabels);
    }

    synchronized JsonElement eventTypes() {
        JsonArray a = new JsonArray();
        types.values().forEach(t -> a.add(typeJson(t)));
        return a;
    }

    // ---------------------------------------------------------------- geography

    /** Countries; with hasEvent/hasGroup/hasUser=true only those with a city that has one. */
    synchronized JsonElement countries(Request r) {
        boolean anyFlag = r.flag("hasEvent") || r.flag("hasGroup") || r.flag("hasUser");
        Predicate<City> flags = cityFlags(r);
        return list(countries.values(), c -> !anyFlag || cities.values().stream().anyMatch(city -> city.countryId.equals(c.id) && flags.test(city)),
                0, Integer.MAX_VALUE, this::countryJson);
    }

    synchronized JsonElement cities(Request r) {
        String search = lower(r.q("search"));
        Predicate<City> flags = cityFlags(r);
        return list(cities.values(), c -> lower(c.name).contains(search) && flags.test(c), 0, Integer.MAX_VALUE, this::cityJson);
    }

    private Predicate<City> cityFlags(Request r) {
        boolean hasEvent = r.flag("hasEvent"), hasGroup = r.flag("hasGroup"), hasUser = r.flag("hasUser");
        return c -> (!hasEvent || cityHasEvent(c)) && (!hasGroup || cityHasGroup(c)) && (!hasUser || cityHasUser(c));
    }

    synchronized JsonElement citiesOfCountry(Request r) throws ApiError {
        String id = r.param(0);
        if (!countries.containsKey(id)) throw new ApiError(404, "Страна не найдена");
        return list(cities.values(), c -> c.countryId.equals(id), 0, Integer.MAX_VALUE, this::cityJson);
    }

    private boolean cityHasEvent(City c) {
        return events.values().stream().anyMatch(e -> e.cityIds.contains(c.id));
    }

    private boolean cityHasGroup(City c) {
        return groups.values().stream().anyMatch(g -> c.id.equals(g.cityId));
    }

    private boolean cityHasUser(City c) {
        return users.values().stream().anyMatch(u -> !u.deleted && c.id.equals(u.cityId));
    }

    // ---------------------------------------------------------------- complaints and educations

    synchronized JsonElement complaintReasons() {
        return GSON_TREE.toJsonTree(reasons);
    }

    synchronized JsonElement complaint(Request r) throws ApiError {
        JsonObject b = r.json();
        String reason = str(b, "reasonID");
        if (!reason.isEmpty() && !reasons.containsKey(reason)) throw ApiError.validation("reasonID", "Неизвестная причина жалобы");
        String id = newId();
        complaints.add(obj("ID", id, "fromUserID", r.me(), "entity", str(b, "entity"), "entityID", str(b, "entityID"),
                "reasonID", reason, "createdAt", System.currentTimeMillis() / 1000));
        return obj("success", true, "ID", id);
    }

    synchronized JsonElement educations(Request r) throws ApiError {
        return list(existing(r.param(0)).educations, e -> true, 0, Integer.MAX_VALUE, this::educationJson);
    }

    synchronized JsonElement addEducation(Request r) throws ApiError {
        JsonObject b = r.json();
        String institution = str(b, "institution").trim();
        if (institution.isEmpty()) throw ApiError.validation("institution", "Укажите учебное заведение");
        Education e = new Education(newId(), str(b, "level"), institution, str(b, "faculty"), str(b, "speciality"),
                known(countries, str(b, "countryID")), str(b, "countryLabel"), str(b, "graduationYear"));
        users.get(r.me()).educations.add(e);
        return educationJson(e);
    }

    synchronized JsonElement deleteEducation(Request r) throws ApiError {
        if (!users.get(r.me()).educations.removeIf(e -> e.id().equals(r.param(0)))) throw new ApiError(404, "Запись об образовании не найдена");
        return ok();
    }

    synchronized StoredFile file(String name) {
        return files.get(name);
    }

    // ---------------------------------------------------------------- helpers

    synchronized String userForToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    String issueToken(String userId) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), userId);
        return sb.toString();
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    /** Stores bytes as a served file; returns its name under /files/. */
    String storeFile(String stem, String filename, byte[] data) {
        String type = data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' ? "image/png"
                : data.length > 2 && (data[0] & 0xff) == 0xFF && (data[1] & 0xff) == 0xD8 ? "image/jpeg"
                : data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F' ? "image/gif"
                : data.length > 11 && data[8] == 'W' && data[9] == 'E' && data[10] == 'B' ? "image/webp" : "application/octet-stream";
        String ext = filename.contains(".") ? filename.substring(filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "") : "";
        String name = stem + (ext.isEmpty() ? "" : "." + ext);
        files.put(name, new StoredFile(type, data));
        return name;
    }

    void befriend(String a, String b) {
        friendships.add(pair(a, b));
    }

    boolean areFriends(String a, String b) {
        return friendships.contains(pair(a, b));
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    private Proposal pending(String from, String to) {
        for (Proposal p : proposals.values()) if (p.status.equals("created") && p.from.equals(from) && p.to.equals(to)) return p;
        return null;
    }

    /** other's status seen by me: approve (friends), created (request either way, or me myself), reject, or "". */
    String friendStatus(String me, String other) {
        if (me == null) return "";
        if (me.equals(other)) return "created";
        if (areFriends(me, other)) return "approve";
        if (pending(me, other) != null || pending(other, me) != null) return "created";
        Proposal last = null;
        for (Proposal p : proposals.values()) if (pair(p.from, p.to).equals(pair(me, other))) last = p;
        return last != null && last.declined && last.from.equals(me) ? "reject" : "";
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (!u.deleted && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private User existing(String id) throws ApiError {
        User u = users.get(id);
        if (u == null) throw new ApiError(404, "Пользователь не найден");
        return u;
    }

    private static boolean matchesName(User u, String search) {
        if (u == null) return false;
        String s = lower(search).trim();
        return s.isEmpty() || lower(u.firstName + " " + u.lastName).contains(s) || lower(u.lastName + " " + u.firstName).contains(s)
                || lower(u.fatherName).contains(s);
    }

    private static <T> JsonArray list(Iterable<T> items, Predicate<T> keep, int offset, int limit, java.util.function.Function<T, JsonElement> render) {
        JsonArray a = new JsonArray();
        int seen = 0;
        for (T t : items) {
            if (!keep.test(t)) continue;
            if (seen++ < offset) continue;
            if (a.size() >= limit) break;
            a.add(render.apply(t));
        }
        return a;
    }

    private static String known(Map<String, ?> map, String id) {
        return id != null && map.containsKey(id) ? id : "";
    }

    private static String text(Map<String, Multipart.Part> f, String name, String fallback) {
        Multipart.Part p = f.get(name);
        return p == null || p.filename() != null ? fallback : p.text();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- JSON shapes (backend.md §2)

    /** Builds a JSON object from key, value pairs; values may be JSON, strings, numbers, booleans or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e
                    : v instanceof Number n ? new JsonPrimitive(n) : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject ok() {
        return obj("success", true);
    }

    /** AuthRes; the user is shown as seen by themselves. */
    private JsonObject auth(String token, User u, Request r) {
        JsonObject user = profile(u, r);
        user.addProperty("friendStatus", friendStatus(u.id, u.id));
        return obj("token", token, "user", user);
    }

    private JsonElement profileOrNull(String id, Request r) {
        User u = users.get(id);
        return u == null ? JsonNull.INSTANCE : profile(u, r);
    }

    JsonObject profile(User u, Request r) {
        long groupCount = groups.values().stream().filter(g -> g.members.contains(u.id)).count();
        return obj("ID", u.id, "deleted", u.deleted, "email", u.email, "firstName", u.firstName, "lastName", u.lastName,
                "fatherName", u.fatherName, "birthday", u.birthday, "gender", u.gender,
                "city", placeCity(u.cityId, u.cityLabel, u.countryId, u.countryLabel), "country", placeCountry(u.countryId, u.countryLabel),
                "homeCity", placeCity(u.homeCityId, u.homeCityLabel, u.homeCountryId, u.homeCountryLabel),
                "phone", u.phone, "photoUrl", fileUrl(u.photo, r),
                "allFriendsCount", users.values().stream().filter(f -> !f.deleted && areFriends(u.id, f.id)).count(),
                "isMemberGroupsCount", groupCount, "memberGroupsCount", groupCount, "allGroupsCount", groupCount,
                "friendStatus", friendStatus(r.me(), u.id));
    }

    private JsonObject placeCity(String cityId, String label, String countryId, String countryLabel) {
        return cities.containsKey(cityId) ? cityJson(cities.get(cityId))
                : obj("ID", "", "name", label == null ? "" : label, "regionID", "", "country", placeCountry(countryId, countryLabel));
    }

    private JsonObject placeCountry(String id, String label) {
        return countries.containsKey(id) ? countryJson(countries.get(id)) : obj("ID", "", "name", label == null ? "" : label);
    }

    private JsonObject countryJson(Country c) {
        return obj("ID", c.id, "name", c.name);
    }

    private JsonObject cityJson(City c) {
        return obj("ID", c.id, "name", c.name, "regionID", c.regionId, "country", countryJson(countries.get(c.countryId)));
    }

    private JsonObject chatJson(Chat c, Request r) {
        JsonArray members = new JsonArray();
        for (String m : c.members) members.add(profile(users.get(m), r));
        return obj("ID", c.id, "members", members);
    }

    private JsonObject groupJson(Group g, Request r) {
        City city = cities.get(g.cityId);
        return obj("ID", g.id, "city", cityJson(city), "country", countryJson(countries.get(city.countryId)),
                "description", g.description, "logoUrl", fileUrl(g.logo, r), "private", g.priv, "teaser", g.teaser, "title", g.title,
                "usersCount", g.members.stream().filter(id -> !users.get(id).deleted).count(),
                "url", "https://example.com/groups/" + g.id, "proposalStatus", g.members.contains(r.me()) ? "approve" : "");
    }

    private JsonObject typeJson(EventType t) {
        return obj("ID", t.id(), "code", t.code(), "name", t.name(), "color", t.color());
    }

    private JsonObject eventJson(Event e, Request r) {
        JsonArray places = new JsonArray();
        for (String cityId : e.cityIds) {
            City c = cities.get(cityId);
            places.add(obj("ID", e.id + "-" + cityId, "cityID", cityId, "countryID", c.countryId, "city", cityJson(c),
                    "country", countryJson(countries.get(c.countryId))));
        }
        return obj("ID", e.id, "background", "", "backgroundUrl", fileUrl(e.image, r), "backgroundVertical", "",
                "beginsAt", e.beginsAt, "endsAt", e.endsAt, "code", e.code, "places", places, "description", e.description,
                "fullDescription", e.fullDescription, "externalUrl", null, "isExternal", false,
                "isRegistrationActive", e.registrationActive, "name", e.name, "pinned", e.pinned, "type", typeJson(types.get(e.typeId)),
                "participantStatus", e.participants.getOrDefault(r.me(), ""), "url", "https://example.com/events/" + e.code);
    }

    private JsonObject educationJson(Education e) {
        return obj("ID", e.id(), "level", e.level(), "institution", e.institution(), "faculty", e.faculty(), "speciality", e.speciality(),
                "countryID", e.countryId(), "country", placeCountry(e.countryId(), e.countryLabel()), "countryLabel", e.countryLabel(),
                "graduationYear", e.graduationYear());
    }

    private static String fileUrl(String name, Request r) {
        return name == null || name.isEmpty() ? "" : r.base() + "files/" + name;
    }
}
