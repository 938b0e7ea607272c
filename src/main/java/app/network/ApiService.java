package app.network;

import com.quanedor.domain.data.entity.chats.ChatId;
import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.Country;
import com.quanedor.domain.data.entity.main.auth.AuthRes;
import com.quanedor.domain.data.entity.main.education.Education;
import com.quanedor.domain.data.entity.main.events.Event;
import com.quanedor.domain.data.entity.main.events.EventStatus;
import com.quanedor.domain.data.entity.main.events.Type;
import com.quanedor.domain.data.entity.main.groups.Groups;
import com.quanedor.domain.data.entity.main.news.News;
import com.quanedor.domain.data.entity.main.profile.BidData;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import com.quanedor.domain.data.entity.main.profile.ProfileDetails;
import com.quanedor.domain.data.entity.server_error.ChangePassResult;

import java.util.List;
import java.util.Map;

/**
 * HTTP endpoints of the backend; every call returns a single-result reactive value.
 */
public interface ApiService {
    /**
     * Same path as getCitiesWithUsers and getCitiesWithGroups; only the filter parameter differs.
     */
    @wb.f_2("/geo/cities")
    q9.j_2<List<City>> getCitiesWithEvents(@wb.t_2("search") String search, @wb.t_2("hasEvent") boolean hasEvent);

    @wb.f_2("/geo/cities")
    q9.j_2<List<City>> getCitiesWithUsers(@wb.t_2("search") String search, @wb.t_2("hasUser") boolean hasUser);

    /**
     * Same path as getCountriesWithEvents and getCountriesWithGroups, here without a filter.
     */
    @wb.f_2("/geo/countries")
    q9.j_2<List<Country>> getCountries();

    @wb.f_2("/geo/{countryID}/cities")
    q9.j_2<List<City>> getCities(@wb.s_2("countryID") String countryID);

    @wb.f_2("/geo/countries")
    q9.j_2<List<Country>> getCountriesWithEvents(@wb.t_2("hasEvent") boolean hasEvent);

    @wb.f_2("/users")
    q9.j_2<List<ProfileData>> getUsers(@wb.t_2("offset") int offset, @wb.t_2("search") String search, @wb.t_2("cityID") String cityID);

    @wb.f_2("/users/{userId}")
    q9.j_2<ProfileData> getUser(@wb.s_2("userId") String userId);

    /**
     * Deletes the signed-in user; no id is sent, the user comes from the bearer token.
     */
    @wb.b_2("/user")
    q9.j_2<a9.p_2> deleteProfile();

    @wb.f_2("/logout")
    q9.j_2<a9.p_2> getExitResult();

    /**
     * Takes no body; the server renews the token from the current Authorization header.
     */
    @wb.o_2("/update-token")
    q9.j_2<AuthRes> updateToken();

    @wb.o_2("/login")
    q9.j_2<AuthRes> login(@wb.a_2 a9.p_2 body);

    /**
     * Multipart registration; part names come from formatFormName, wrapped as UserCreateForm
     * fields.
     */
    @wb.l_2
    @wb.o_2("/users")
    q9.j_2<AuthRes> register(@wb.q_2 List<eb.a0_2.c_2> parts);

    /**
     * Profile of the user the token belongs to.
     */
    @wb.f_2("/user/me")
    q9.j_2<ProfileData> getMyProfileResult();

    @wb.f_2("/users/{userId}/educations")
    q9.j_2<List<Education>> getMyEducations(@wb.s_2("userId") String userId);

    /**
     * Uses PUT and returns a dedicated result type instead of raw JSON.
     */
    @wb.p_2("/user/password")
    q9.j_2<ChangePassResult> changePassword(@wb.a_2 a9.p_2 body);

    @wb.o_2("/user/educations")
    q9.j_2<a9.p_2> addEducation(@wb.a_2 a9.p_2 body);

    @wb.b_2("/user/educations/{user_education_id}")
    q9.j_2<a9.p_2> deleteEducation(@wb.s_2("user_education_id") String userEducationId);

    @wb.f_2("/chats")
    q9.j_2<List<ChatId>> getChats(@wb.t_2("offset") int offset, @wb.t_2("search") String search, @wb.t_2("isGroupChat") boolean isGroupChat);

    @wb.o_2("/chat/{chatID}/message")
    q9.j_2<a9.p_2> sendMessage(@wb.s_2("chatID") String chatID, @wb.a_2 a9.p_2 body);

    @wb.f_2("/chat/by-opponent/{userId}")
    q9.j_2<ChatId> getChatByOpponent(@wb.s_2("userId") String userId);

    @wb.f_2("/users/{userId}/friends")
    q9.j_2<List<ProfileData>> getUserFriends(@wb.s_2("userId") String userId, @wb.t_2("offset") int offset, @wb.t_2("search") String search);

    @wb.f_2("/users/{userId}/details")
    q9.j_2<ProfileDetails> getUserDetails(@wb.s_2("userId") String userId);

    @wb.f_2("/user/friends")
    q9.j_2<List<ProfileData>> getMyFriends(@wb.t_2("offset") int offset, @wb.t_2("search") String search, @wb.t_2("cityID") String cityID);

    @wb.o_2("/user/friend/add/{userId}")
    q9.j_2<a9.p_2> addFriend(@wb.s_2("userId") String userId);

    @wb.b_2("/user/friend/remove/{userId}")
    q9.j_2<a9.p_2> removeFriend(@wb.s_2("userId") String userId);

    /**
     * Both bid paths put the user id in the path segment named bidId.
     */
    @wb.f_2("/users/{bidId}/friend-proposals/incoming")
    q9.j_2<List<BidData>> getIncomingBids(@wb.s_2("bidId") String bidId, @wb.t_2("offset") int offset, @wb.t_2("search") String search);

    @wb.f_2("/users/{bidId}/friend-proposals/outgoing")
    q9.j_2<List<BidData>> getOutgoingBids(@wb.s_2("bidId") String bidId, @wb.t_2("offset") int offset, @wb.t_2("search") String search);

    @wb.o_2("/user-friends/{friendId}/approve")
    q9.j_2<a9.p_2> approveFriend(@wb.s_2("friendId") String friendId);

    @wb.o_2("/user-friends/{friendId}/reject")
    q9.j_2<a9.p_2> rejectFriend(@wb.s_2("friendId") String friendId);

    @wb.f_2("/material/news")
    q9.j_2<List<News>> getNews(@wb.t_2("offset") int offset, @wb.t_2("search") String search, @wb.t_2("limit") int limit);

    /**
     * The month parameter receives the request's date value.
     */
    @wb.f_2("/events")
    q9.j_2<List<Event>> getEvents(@wb.t_2("offset") int offset, @wb.t_2("cityID") String cityID, @wb.t_2("typeID") String typeID,
            @wb.t_2("month") String month, @wb.t_2("limit") int limit);

    @wb.f_2("/events/{id}")
    q9.j_2<Event> event(@wb.s_2("id") String id);

    @wb.f_2("/event-participant-statuses")
    q9.j_2<EventStatus> getEventStatuses();

    @wb.f_2("/event-types")
    q9.j_2<List<Type>> getEventTypes();

    @wb.f_2("/groups")
    q9.j_2<List<Groups>> getGroups(@wb.t_2("offset") int offset, @wb.t_2("search") String search, @wb.t_2("cityID") String cityID);

    /**
     * The path segment named userId holds the group id.
     */
    @wb.f_2("/groups/{userId}/users")
    q9.j_2<List<ProfileData>> getGroupUsers(@wb.s_2("userId") String userId);

    @wb.f_2("/geo/countries")
    q9.j_2<List<Country>> getCountriesWithGroups(@wb.t_2("hasGroup") boolean hasGroup);

    @wb.f_2("/geo/cities")
    q9.j_2<List<City>> getCitiesWithGroups(@wb.t_2("search") String search, @wb.t_2("hasGroup") boolean hasGroup);

    /**
     * Multipart update of the signed-in user; parts are built with sendPart.
     */
    @wb.l_2
    @wb.o_2("/user")
    q9.j_2<a9.p_2> updateUser(@wb.q_2 List<eb.a0_2.c_2> parts);

    @wb.f_2("/users/{userId}/groups")
    q9.j_2<List<Groups>> getUserGroups(@wb.s_2("userId") String userId, @wb.t_2("offset") int offset, @wb.t_2("search") String search,
            @wb.t_2("cityID") String cityID);

    /**
     * Reasons arrive as a map; a key is sent back as reasonID in sendComplaint.
     */
    @wb.f_2("/complaint/reasons")
    q9.j_2<Map<String, String>> getComplaintReasons();

    @wb.o_2("/complaint")
    q9.j_2<a9.p_2> sendComplaint(@wb.a_2 a9.p_2 body);
}
