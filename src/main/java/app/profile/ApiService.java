package app.profile;

import com.google.gson.JsonElement;

import com.quanedor.domain.data.entity.chats.ChatId;
import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.Country;
import com.quanedor.domain.data.entity.main.EventReqBody;
import com.quanedor.domain.data.entity.main.NewsReqBody;
import com.quanedor.domain.data.entity.main.RequestBody;
import com.quanedor.domain.data.entity.main.auth.AuthRes;
import com.quanedor.domain.data.entity.main.education.Education;
import com.quanedor.domain.data.entity.main.events.Event;
import com.quanedor.domain.data.entity.main.events.EventStatus;
import com.quanedor.domain.data.entity.main.events.Type;
import com.quanedor.domain.data.entity.main.groups.Groups;
import com.quanedor.domain.data.entity.main.news.News;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import com.quanedor.domain.data.entity.main.profile.ProfileDetails;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;
import com.quanedor.domain.data.entity.server_error.ChangePassResult;

import java.util.List;
import java.util.Map;

import app.network.request.Request;
import kotlin.Pair;
import repository.ValueSource;

/**
 * The app's server calls. A Request takes an input on each execute, while a ValueSource takes none
 * and is loaded as it is. The default methods adapt these calls to the interfaces the screens
 * take.
 */
public interface ApiService {

    Request<JsonElement, JsonElement>                         addEducation();
    Request<Boolean, List<Country>>           fetchCountriesWithEvents();
    ValueSource<List<Country>>                    fetchCountryList();
    ValueSource<EventStatus>                      fetchEventStatus();
    Request<String, List<Education>>          fetchEducation();
    ValueSource<List<Type>>                       fetchEventTypes();
    Request<Boolean, List<Country>>           fetchCountriesWithGroups();
    Request<String, List<City>>               fetchCountryCities();
    Request<Pair<String, Boolean>,
      List<City>>                            fetchCitiesWithEvents();
    Request<JsonElement, AuthRes>                     login();
    Request<Pair<String, Boolean>,
      List<City>>                            fetchCitiesWithUsers();
    Request<Pair<String, Boolean>,
      List<City>>                            fetchCitiesWithGroups();
    Request<String, JsonElement>                      removeFriend();
    ValueSource<JsonElement>                              logout();
    Request<String, JsonElement>                      rejectFriend();
    Request<RequestBody, List<ChatWith>>      fetchChats();
    Request<String, JsonElement>                      approveFriend();
    Request<RequestBody, List<ProfileData>>   fetchOutgoingBids();
    Request<String, JsonElement>                      addFriend();
    Request<String, ProfileDetails>           fetchProfileDetails();
    Request<RequestBody, List<Groups>>        fetchUserGroups();
    Request<RequestBody, List<Groups>>        fetchGroupList();
    Request<String, ChatId>                   createChat();
    Request<RequestBody, List<ProfileData>>   fetchMyFriends();
    Request<RequestBody, List<ProfileData>>   fetchIncomingBids();
    Request<NewsReqBody, List<News>>          fetchNews();
    ValueSource<ProfileModel>                     getMyProfile();
    Request<ProfileModel, AuthRes>            register();
    Request<ProfileModel, AuthRes>            updateUser();
    Request<String, List<ProfileData>>        fetchUser();
    Request<JsonElement, ChangePassResult>            changePassword();
    Request<String, ProfileData>              fetchGroupUsers();
    Request<RequestBody, List<ProfileData>>   searchProfiles();
    ValueSource<Map<String, String>>              fetchReasons();
    Request<String, Event>                    fetchEvent();
    Request<RequestBody, List<ProfileData>>   fetchUserFriends();
    Request<Pair<String, JsonElement>, JsonElement>           sendMessage();
    Request<String, JsonElement>                      deleteEducation();
    ValueSource<JsonElement>                              deleteAccount();
    Request<EventReqBody, List<Event>>        fetchEvents();
    Request<JsonElement, JsonElement>                         sendComplaint();

    /** The chats screen's source: one page of the user's chats for a request body. */
    default repository.ChatRepository getRepository() {
        // fetchChats is called again on every execution. The method references below work
        // differently: each calls its fetch method once, when the getter runs.
        return body -> fetchChats().execute(body);
    }

    /** Sends one message: the chat id paired with the message fields. */
    default Request<Pair<String, JsonElement>, JsonElement> getSendMessageRequest() {
        return sendMessage();
    }

    /** The country picker's full list. */
    default app.api.CountriesApi getCountriesApi() {
        // load runs each time the returned function is called, so nothing is kept between calls.
        return () -> fetchCountryList().load();
    }

    /** Countries that have events (the picker's has_event flag). */
    default app.api.ListApi<Boolean, List<Country>> getCountriesWithEventsApi() {
        // fetchCountriesWithEvents is evaluated once, here, and every execution goes through that
        // one request. A null request fails at this point, not on execute.
        return fetchCountriesWithEvents()::execute;
    }

    /** Countries that have groups (the picker's has_group flag). */
    default app.api.ListApi<Boolean, List<Country>> getCountriesWithGroupsApi() {
        return fetchCountriesWithGroups()::execute;
    }

    /** All groups, a page per request body. */
    default app.api.ListApi<RequestBody, List<Groups>> getAllGroupsApi() {
        return fetchGroupList()::execute;
    }

    /** The user's own groups, a page per request body. */
    default app.api.ListApi<RequestBody, List<Groups>> getMyGroupsApi() {
        return fetchUserGroups()::execute;
    }

    /** Sends a complaint. */
    default app.api.ComplaintApi getComplaintApi() {
        // Every complaint adapter below routes through getComplaintApi, so changing that method
        // changes all of them.
        return body -> sendComplaint().execute(body);
    }

    /** The news feed. */
    default app.repository.NewsService getNewsService() {
        return fetchNews()::execute;
    }

    /** The event list. */
    default repository.EventsRepository getEventsRepository() {
        return fetchEvents()::execute;
    }

    /** Logs in with a credentials body (login, password, device token). */
    default Request<JsonElement, AuthRes> getLoginRequest() {
        return login();
    }

    /** The event types of the type picker. */
    default ValueSource<List<Type>> getEventTypesSource() {
        return fetchEventTypes();
    }

    /** A user's educations. */
    default loader.ProfileLoader<List<Education>> getEducationLoader() {
        return fetchEducation()::execute;
    }

    /** A user's data with the friend and group counters (GET /users/{userId}). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default loader.ProfileLoader<ProfileData> getCountersLoader() {
        return userId -> (io.reactivex.Single) ((Request) fetchUser()).execute(userId);
    }

    /** A user's details (gender, links, about). */
    default loader.ProfileLoader<ProfileDetails> getDetailsLoader() {
        return fetchProfileDetails()::execute;
    }

    /** The id of the chat with a user, made when there is none yet. */
    default loader.ProfileLoader<ChatId> getChatIdLoader() {
        return createChat()::execute;
    }

    /** Removes a user from the friends. */
    default action.ProfileAction getRemoveFriendAction() {
        // The reply is wrapped as an ActionResult for the profile screen.
        return userId -> removeFriend().execute(userId).map(result.ActionResult::new);
    }

    /** Asks a user for friendship. */
    default action.ProfileAction getFriendAction() {
        // Several adapters below also wrap addFriend and removeFriend, so a change to either
        // request reaches all of them.
        return userId -> addFriend().execute(userId).map(result.ActionResult::new);
    }

    /** A user's educations by user id. */
    default usecase.EducationUseCase<List<Education>> educationsUseCase() {
        return fetchEducation()::execute;
    }

    /** Removes one of the user's educations by its id. */
    default usecase.EducationUseCase<result.RemoveResult> removeEducationUseCase() {
        // The delete reply is wrapped as a RemoveResult keyed by nothing else.
        return id -> deleteEducation().execute(id).map(result.RemoveResult::new);
    }

    /** The country list of the education form. */
    default app.domain.usecase.CountriesUseCase countriesUseCase() {
        return () -> fetchCountryList().load();
    }

    /** Saves an education. */
    default app.domain.usecase.SaveEducationUseCase saveEducationUseCase() {
        // education.build() runs each time the use case is executed, not when the use case is
        // made.
        return education -> addEducation().execute(education.build()).map(domain.SaveResult::new);
    }

    /** People of the "all" tab. */
    default loader.ListLoader<RequestBody, List<ProfileData>> getAllTabLoader() {
        return searchProfiles()::execute;
    }

    /** The user's friends (the "my" tab). */
    default loader.ListLoader<RequestBody, List<ProfileData>> getMyTabLoader() {
        return fetchMyFriends()::execute;
    }

    /** Incoming friend requests, shown as their senders. */
    default loader.ListLoader<RequestBody, List<ProfileData>> getBidTabLoader() {
        return fetchIncomingBids()::execute;
    }

    /** Outgoing friend requests, shown as their receivers. */
    default loader.ListLoader<RequestBody, List<ProfileData>> getBidTabLoaderAlt() {
        return fetchOutgoingBids()::execute;
    }

    /** Asks a user for friendship. */
    default action.Requester<String, JsonElement> getAddRequester() {
        return addFriend()::execute;
    }

    /** Removes a friend. */
    default action.Requester<String, JsonElement> getRemoveRequester() {
        return removeFriend()::execute;
    }

    /** Approves a friend request by its id. */
    default action.Requester<String, JsonElement> getApproveRequester() {
        return approveFriend()::execute;
    }

    /** Rejects a friend request by its id. */
    default action.Requester<String, JsonElement> getRejectRequester() {
        return rejectFriend()::execute;
    }

    /** Sends a complaint about a user. */
    default action.Requester<com.google.gson.JsonObject, JsonElement> getComplaintRequester() {
        // The complaint body goes to the same request that getComplaintApi sends.
        return body -> getComplaintApi().send(body);
    }

    /** A user's friends. */
    default action.ActionCall<RequestBody, List<ProfileData>> friendsSource() {
        return fetchUserFriends()::execute;
    }

    /** Asks a user for friendship. */
    default action.ActionCall<String, JsonElement> addFriendSource() {
        return addFriend()::execute;
    }

    /** Removes a friend. */
    default action.ActionCall<String, JsonElement> removeFriendSource() {
        return removeFriend()::execute;
    }

    /** Sends a complaint about a user. */
    default action.ActionCall<com.google.gson.JsonObject, JsonElement> complaintSource() {
        return body -> getComplaintApi().send(body);
    }

    /** Signs up with the registration form's profile. */
    default Request<ProfileModel, AuthRes> provideRegisterUseCase() {
        return register();
    }

    /** The country list of the registration form. */
    default ValueSource<List<Country>> provideCountriesUseCase() {
        return fetchCountryList();
    }

    /** Cities by name (the form's search text and flag). */
    default Request<Pair<String, Boolean>, List<City>> provideCitiesUseCase() {
        // This uses the event-city search, so any change to fetchCitiesWithEvents also reaches
        // this form and the profile form.
        return fetchCitiesWithEvents();
    }

    /** The signed-in user's profile (data and details). */
    default ValueSource<ProfileModel> myProfile() {
        return getMyProfile();
    }

    /** Saves the signed-in user's profile (multipart, with the photo). */
    default Request<ProfileModel, AuthRes> update() {
        return updateUser();
    }

    /** Logs out. */
    default ValueSource<JsonElement> exit() {
        return logout();
    }

    /** Deletes the account. */
    default ValueSource<JsonElement> delete() {
        return deleteAccount();
    }

    /** The members of a group (GET /groups/{id}/users). */
    @SuppressWarnings("unchecked")
    default app.presenter.profile.ProfileLoader profileLoader() {
        return groupId -> (io.reactivex.Single) fetchGroupUsers().execute(groupId);
    }

    /** Asks a user for friendship. */
    default app.presenter.profile.JsonRequest addFriendRequest() {
        // The cast fails when the id is not a String.
        return userId -> addFriend().execute((String) userId);
    }

    /** Removes a friend. */
    default app.presenter.profile.JsonRequest removeFriendRequest() {
        return userId -> removeFriend().execute((String) userId);
    }

    /** Sends a complaint about a user. */
    default app.presenter.profile.JsonRequest complaintRequest() {
        // The cast fails for a body that is not a JsonObject.
        return body -> getComplaintApi().send((com.google.gson.JsonObject) body);
    }

    /** The country list of the profile form. */
    default usecase.CountriesInteractor countriesInteractor() {
        return () -> fetchCountryList().load();
    }

    /** The current user's profile for the edit form. */
    default usecase.ProfileInteractor profileInteractor() {
        return () -> getMyProfile().load();
    }

    /** Cities by name for the profile form. */
    default Request<Pair<String, Boolean>, List<City>> citySearchUseCase() {
        return fetchCitiesWithEvents();
    }

    /** Saves the edited profile. */
    default usecase.SaveProfileInteractor saveProfileInteractor() {
        return profile -> updateUser().execute(profile);
    }

    /** The signed-in user's profile, loaded once registration has stored the session. */
    default ValueSource<ProfileModel> provideDataUseCase() {
        return getMyProfile();
    }

    /** The complaint reasons request, as the complaint buttons take it. */
    default app.session.ComplaintReasonsProvider getComplaintReasonsProvider() {
        // The reasons are loaded again each time the provider is asked.
        return () -> new app.session.ComplaintReasonsRequest(fetchReasons().load());
    }
}
