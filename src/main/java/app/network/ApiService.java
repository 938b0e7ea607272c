/*
 * Declares the app's REST endpoints for Retrofit. Each method maps to one HTTP call and returns an
 * RxJava Single that emits the decoded body once or fails. The small Function0 classes in this
 * package wrap single calls so the same request can be rebuilt, which is the kind of value
 * MultiCallback's 401 handler invokes again. Every path starts with a slash, so Retrofit resolves
 * it from the host root of the base URL, dropping any path in that URL.
 */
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
import com.google.gson.JsonElement;
import io.reactivex.Single;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Same /geo/cities path as getCitiesWithUsers and getCitiesWithGroups; only the flag name
     * differs. Retrofit leaves a null search out of the query string.
     */
    @GET("/geo/cities")
    Single<List<City>> getCitiesWithEvents(@Query("search") String search, @Query("hasEvent") boolean hasEvent);

    @GET("/geo/cities")
    Single<List<City>> getCitiesWithUsers(@Query("search") String search, @Query("hasUser") boolean hasUser);

    /**
     * Unfiltered list; getCountriesWithEvents and getCountriesWithGroups call the same path with a
     * boolean filter added.
     */
    @GET("/geo/countries")
    Single<List<Country>> getCountries();

    /**
     * countryID fills the path segment; Retrofit throws IllegalArgumentException for a null path
     * value before any request is sent.
     */
    @GET("/geo/{countryID}/cities")
    Single<List<City>> getCities(@Path("countryID") String countryID);

    @GET("/geo/countries")
    Single<List<Country>> getCountriesWithEvents(@Query("hasEvent") boolean hasEvent);

    /**
     * offset pages the list; a null search or cityID is omitted from the query rather than sent
     * empty.
     */
    @GET("/users")
    Single<List<ProfileData>> getUsers(@Query("offset") int offset, @Query("search") String search, @Query("cityID") String cityID);

    @GET("/users/{userId}")
    Single<ProfileData> getUser(@Path("userId") String userId);

    @DELETE("/user")
    Single<JsonElement> deleteProfile();

    @GET("/logout")
    Single<JsonElement> logout();

    /**
     * Sent without a body. The new token comes back in AuthRes, which StorageCallbacks.tokenSaver
     * writes to settings on the 401 retry path.
     */
    @POST("/update-token")
    Single<AuthRes> updateToken();

    /**
     * Expects a credentials object such as RequestBodiesKt.buildCredentialsJson builds, with
     * credential, password and device fields.
     */
    @POST("/login")
    Single<AuthRes> login(@Body JsonElement body);

    /**
     * Registration posts to /users, while updateUser posts to /user. Parts are form fields of the
     * kind RequestBodiesKt.sendPart produces.
     */
    @Multipart
    @POST("/users")
    Single<AuthRes> register(@Part List<MultipartBody.Part> parts);

    @GET("/user/me")
    Single<ProfileData> getMyProfileResult();

    @GET("/users/{userId}/educations")
    Single<List<Education>> getUserEducations(@Path("userId") String userId);

    /**
     * The outcome is decoded as ChangePassResult instead of a raw JsonElement.
     */
    @PUT("/user/password")
    Single<ChangePassResult> changePassword(@Body JsonElement body);

    @POST("/user/educations")
    Single<JsonElement> addEducation(@Body JsonElement body);

    @DELETE("/user/educations/{user_education_id}")
    Single<JsonElement> deleteEducation(@Path("user_education_id") String userEducationId);

    @GET("/chats")
    Single<List<ChatId>> getChats(@Query("offset") int offset, @Query("search") String search, @Query("isGroupChat") boolean isGroupChat);

    @POST("/chat/{chatID}/message")
    Single<JsonElement> sendMessage(@Path("chatID") String chatID, @Body JsonElement body);

    @GET("/chat/by-opponent/{userId}")
    Single<ChatId> getChatByOpponent(@Path("userId") String userId);

    @GET("/users/{userId}/friends")
    Single<List<ProfileData>> getUserFriends(@Path("userId") String userId, @Query("offset") int offset, @Query("search") String search);

    @GET("/users/{userId}/details")
    Single<ProfileDetails> getUserDetails(@Path("userId") String userId);

    @GET("/user/friends")
    Single<List<ProfileData>> getMyFriends(@Query("offset") int offset, @Query("search") String search, @Query("cityID") String cityID);

    @POST("/user/friend/add/{userId}")
    Single<JsonElement> addFriend(@Path("userId") String userId);

    @DELETE("/user/friend/remove/{userId}")
    Single<JsonElement> removeFriend(@Path("userId") String userId);

    /**
     * The path segment gets whatever id IncomingBidsCall reads from its RequestBody via getId().
     */
    @GET("/users/{bidId}/friend-proposals/incoming")
    Single<List<BidData>> getIncomingBids(@Path("bidId") String bidId, @Query("offset") int offset, @Query("search") String search);

    @GET("/users/{bidId}/friend-proposals/outgoing")
    Single<List<BidData>> getOutgoingBids(@Path("bidId") String bidId, @Query("offset") int offset, @Query("search") String search);

    @POST("/user-friends/{friendId}/approve")
    Single<JsonElement> approveFriend(@Path("friendId") String friendId);

    @POST("/user-friends/{friendId}/reject")
    Single<JsonElement> rejectFriend(@Path("friendId") String friendId);

    @GET("/material/news")
    Single<List<News>> getNews(@Query("offset") int offset, @Query("search") String search, @Query("limit") int limit);

    /**
     * The query named month is filled from EventReqBody.getDate() by EventsCall; limit is always
     * sent because it is a primitive int.
     */
    @GET("/events")
    Single<List<Event>> getEvents(@Query("offset") int offset, @Query("cityID") String cityID, @Query("typeID") String typeID,
            @Query("month") String month, @Query("limit") int limit);

    @GET("/events/{id}")
    Single<Event> getEvent(@Path("id") String id);

    @GET("/event-participant-statuses")
    Single<EventStatus> getEventStatuses();

    @GET("/event-types")
    Single<List<Type>> getEventTypes();

    @GET("/groups")
    Single<List<Groups>> getGroups(@Query("offset") int offset, @Query("search") String search, @Query("cityID") String cityID);

    /**
     * GroupUsersCall places a group id in this segment.
     */
    @GET("/groups/{userId}/users")
    Single<List<ProfileData>> getGroupUsers(@Path("userId") String userId);

    @GET("/geo/countries")
    Single<List<Country>> getCountriesWithGroups(@Query("hasGroup") boolean hasGroup);

    @GET("/geo/cities")
    Single<List<City>> getCitiesWithGroups(@Query("search") String search, @Query("hasGroup") boolean hasGroup);

    @Multipart
    @POST("/user")
    Single<JsonElement> updateUser(@Part List<MultipartBody.Part> parts);

    @GET("/users/{userId}/groups")
    Single<List<Groups>> getUserGroups(@Path("userId") String userId, @Query("offset") int offset, @Query("search") String search,
            @Query("cityID") String cityID);

    /**
     * Gson decodes the response into a String-to-String map, so the body must be a flat JSON
     * object.
     */
    @GET("/complaint/reasons")
    Single<Map<String, String>> getComplaintReasons();

    /**
     * Body as built by RequestBodiesKt.buildComplaintBody, with the keys entity, entityID and
     * reasonID.
     */
    @POST("/complaint")
    Single<JsonElement> sendComplaint(@Body JsonElement body);
}
