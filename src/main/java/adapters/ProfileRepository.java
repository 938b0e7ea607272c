/*
 * Implements ApiService by pairing each operation with one of the singleton adapters in this
 * package and wrapping it in a source bound to the shared schedulers. Adapters that take no input
 * go into a ChainSource. Those that take one input go into an InputSourceImpl, or into an
 * ActionImpl for writes such as login and the friend actions. Bid lists, chats and the two account
 * writes use BidListSource, ChatSource and AuthActionImpl, which also take a flag, the preferences
 * and chat repository, or the cache directory. Each method builds a new source on every call, and
 * the class keeps no state beyond its four constructor fields.
 */
package adapters;

import com.google.gson.JsonElement;

import action.ActionImpl;
import action.ActionSource;
import action.AuthActionImpl;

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

import input.InputSource;
import input.InputSourceImpl;

import app.profile.ApiService;
import app.profile.ChatRepository;
import app.profile.StateFlows;

import source.ChainSource;
import source.ChatSource;
import source.BidListSource;
import source.Source;

import app.settings.Preferences;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class ProfileRepository implements ApiService {
    /**
     * Given to every source built here except the outer ChainSource in getMyProfile, which
     * receives the two inner sources instead.
     */
    public final StateFlows schedulers;
    /**
     * Within this class, read only by fetchChats, which passes it to ChatSource.
     */
    public final Preferences preferences;
    /**
     * Also read only by fetchChats within this class.
     */
    public final ChatRepository firebase;
    /**
     * Within this class, read only by updateUser and register, which pass it on to AuthActionImpl.
     */
    public final String cacheDir;

    /**
     * schedulers, preferences and firebase are checked for null up front; cacheDir is not checked
     * and may be null.
     */
    public ProfileRepository(StateFlows schedulers, Preferences preferences, ChatRepository firebase, String cacheDir) {
        // The checks run before any field is set, so a null argument throws and no instance is
        // made.
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(firebase, "firebase");
        this.schedulers = schedulers;
        this.preferences = preferences;
        this.firebase = firebase;
        this.cacheDir = cacheDir;
    }

    /**
     * RemoteRepositoryCall takes no input and calls getMyProfileResult. ParamsRepositoryCall then
     * calls client.loadProfile with a string and has no MultiCallback fallback.
     */
    @Override
    public Source<ProfileModel> getMyProfile() {
        // loads the profile remotely, then resolves its params by the returned key
        ChainSource remote = new ChainSource<>(schedulers, RemoteRepositoryCall.INSTANCE);
        InputSourceImpl params = new InputSourceImpl<>(schedulers, ParamsRepositoryCall.INSTANCE);
        // This form of ChainSource takes no schedulers; both inner sources were given them above.
        return new ChainSource<>(remote, params);
    }

    /**
     * RemoteRepositoryLoadCall is the adapter that calls client.api.logout.
     */
    @Override
    public Source<JsonElement> logout() {
        return new ChainSource<>(schedulers, RemoteRepositoryLoadCall.INSTANCE);
    }

    @Override
    public ActionSource<ProfileModel, AuthRes> updateUser() {
        // updateUser and register share AuthActionImpl and differ only in the boolean flag and
        // the call: true with UpdateUserApiCall here, false with RegisterApiCall in
        // register.
        return new AuthActionImpl(schedulers, cacheDir, true, UpdateUserApiCall.INSTANCE);
    }

    /**
     * ProfileUpdateCall sends the body to addEducation but casts it to JsonObject, so any other
     * JsonElement throws ClassCastException when the adapter is invoked.
     */
    @Override
    public ActionSource<JsonElement, JsonElement> addEducation() {
        return new ActionImpl<>(schedulers, ProfileUpdateCall.INSTANCE);
    }

    /**
     * ChatUpdateCall casts the pair's second part to JsonObject, so the declared JsonElement must
     * be an object at run time.
     */
    @Override
    public ActionSource<Pair<String, JsonElement>, JsonElement> sendMessage() {
        return new ActionImpl<>(schedulers, ChatUpdateCall.INSTANCE);
    }

    @Override
    public InputSource<RequestBody, List<ProfileData>> fetchOutgoingBids() {
        // The double cast goes through the raw InputSource type because BidListSource is not
        // declared with these type arguments; a wrong element type would surface only at use.
        return (InputSource<RequestBody, List<ProfileData>>) (InputSource) new BidListSource(schedulers, false, OutgoingBidsApiCall.INSTANCE);
    }

    @Override
    public InputSource<String, List<Education>> fetchEducation() {
        return new InputSourceImpl<>(schedulers, EducationCall.INSTANCE);
    }

    @Override
    public InputSource<RequestBody, List<ProfileData>> fetchIncomingBids() {
        // Same call shape as fetchOutgoingBids but with the BidListSource flag set to true and
        // IncomingBidsApiCall instead of OutgoingBidsApiCall.
        return (InputSource<RequestBody, List<ProfileData>>) (InputSource) new BidListSource(schedulers, true, IncomingBidsApiCall.INSTANCE);
    }

    /**
     * ProfileMapCall takes no input and calls getComplaintReasons.
     */
    @Override
    public Source<Map<String, String>> fetchReasons() {
        return new ChainSource<>(schedulers, ProfileMapCall.INSTANCE);
    }

    @Override
    public InputSource<String, Event> fetchEvent() {
        return new InputSourceImpl<>(schedulers, EventByIdCall.INSTANCE);
    }

    /**
     * UserGroupsApiCall sends the id, offset, search and city id from the body.
     */
    @Override
    public InputSource<RequestBody, List<Groups>> fetchUserGroups() {
        return new InputSourceImpl<>(schedulers, UserGroupsApiCall.INSTANCE);
    }

    @Override
    public InputSource<NewsReqBody, List<News>> fetchNews() {
        return new InputSourceImpl<>(schedulers, NewsFetchCall.INSTANCE);
    }

    @Override
    public InputSource<String, ChatId> createChat() {
        return new InputSourceImpl<>(schedulers, ChatIdLookupCall.INSTANCE);
    }

    /**
     * MyFriendsApiCall sends offset, search and city id, but not the body's id.
     */
    @Override
    public InputSource<RequestBody, List<ProfileData>> fetchMyFriends() {
        return new InputSourceImpl<>(schedulers, MyFriendsApiCall.INSTANCE);
    }

    /**
     * CitiesByCountryCall unboxes the pair's Boolean, so a null flag throws NullPointerException.
     */
    @Override
    public InputSource<Pair<String, Boolean>, List<City>> fetchCitiesWithGroups() {
        return new InputSourceImpl<>(schedulers, CitiesByCountryCall.INSTANCE);
    }

    /**
     * ChatSource is the only source here that gets preferences and firebase; as with the bid
     * lists, the result is cast through the raw InputSource type without a check.
     */
    @Override
    public InputSource<RequestBody, List<ChatWith>> fetchChats() {
        return (InputSource<RequestBody, List<ChatWith>>) (InputSource) new ChatSource(schedulers, preferences, firebase, ChatsApiCall.INSTANCE);
    }

    /**
     * LoginApiCall accepts any JsonElement, unlike the writes that cast to JsonObject.
     */
    @Override
    public ActionSource<JsonElement, AuthRes> login() {
        return new ActionImpl<>(schedulers, LoginApiCall.INSTANCE);
    }

    /**
     * CountryCitiesCall passes the country id to getCities.
     */
    @Override
    public InputSource<String, List<City>> fetchCountryCities() {
        return new InputSourceImpl<>(schedulers, CountryCitiesCall.INSTANCE);
    }

    /**
     * ProfileTokenCall calls client.loadProfile directly, as ParamsRepositoryCall does, so no
     * MultiCallback fallback is attached.
     */
    @Override
    public InputSource<String, ProfileDetails> fetchProfileDetails() {
        return new InputSourceImpl<>(schedulers, ProfileTokenCall.INSTANCE);
    }

    /**
     * This fetch and the two below take no input, so each uses a ChainSource.
     */
    @Override
    public Source<List<Type>> fetchEventTypes() {
        return new ChainSource<>(schedulers, EventTypesCall.INSTANCE);
    }

    @Override
    public Source<List<Country>> fetchCountryList() {
        return new ChainSource<>(schedulers, CountryListCall.INSTANCE);
    }

    @Override
    public Source<EventStatus> fetchEventStatus() {
        return new ChainSource<>(schedulers, EventStatusCall.INSTANCE);
    }

    /**
     * Unlike the friend writes, this delete is exposed as an InputSource built on InputSourceImpl.
     */
    @Override
    public InputSource<String, JsonElement> deleteEducation() {
        return new InputSourceImpl<>(schedulers, DeleteEducationApiCall.INSTANCE);
    }

    /**
     * CitySearchByNameCall sends the pair's values to getCitiesWithUsers.
     */
    @Override
    public InputSource<Pair<String, Boolean>, List<City>> fetchCitiesWithUsers() {
        return new InputSourceImpl<>(schedulers, CitySearchByNameCall.INSTANCE);
    }

    @Override
    public ActionSource<String, JsonElement> removeFriend() {
        return new ActionImpl<>(schedulers, RemoveFriendApiCall.INSTANCE);
    }

    @Override
    public InputSource<RequestBody, List<Groups>> fetchGroupList() {
        return new InputSourceImpl<>(schedulers, GroupsFetchCall.INSTANCE);
    }

    /**
     * CountriesCall unboxes the Boolean input, so a null throws NullPointerException; the same
     * holds for fetchCountriesWithEvents below.
     */
    @Override
    public InputSource<Boolean, List<Country>> fetchCountriesWithGroups() {
        return new InputSourceImpl<>(schedulers, CountriesCall.INSTANCE);
    }

    @Override
    public InputSource<Boolean, List<Country>> fetchCountriesWithEvents() {
        return new InputSourceImpl<>(schedulers, CountriesWithEventsApiCall.INSTANCE);
    }

    /**
     * EventsSearchCall sends offset, city id, type id, date and limit to getEvents.
     */
    @Override
    public InputSource<EventReqBody, List<Event>> fetchEvents() {
        return new InputSourceImpl<>(schedulers, EventsSearchCall.INSTANCE);
    }

    /**
     * ProfileByIdCall sends the id to getUser; the declared result is a list of ProfileData.
     */
    @Override
    public InputSource<String, List<ProfileData>> fetchUser() {
        return new InputSourceImpl<>(schedulers, ProfileByIdCall.INSTANCE);
    }

    /**
     * DeleteProfileApiCall takes no input and calls deleteProfile.
     */
    @Override
    public Source<JsonElement> deleteAccount() {
        return new ChainSource<>(schedulers, DeleteProfileApiCall.INSTANCE);
    }

    /**
     * ChangePasswordApiCall also casts the body to JsonObject.
     */
    @Override
    public ActionSource<JsonElement, ChangePassResult> changePassword() {
        return new ActionImpl<>(schedulers, ChangePasswordApiCall.INSTANCE);
    }

    /**
     * The adapter is ProfileRemoveCall, which calls client.api.rejectFriend.
     */
    @Override
    public ActionSource<String, JsonElement> rejectFriend() {
        return new ActionImpl<>(schedulers, ProfileRemoveCall.INSTANCE);
    }

    @Override
    public InputSource<String, ProfileData> fetchGroupUsers() {
        return new InputSourceImpl<>(schedulers, ProfileDataCall.INSTANCE);
    }

    /**
     * CitySearchCall sends the pair's values to getCitiesWithEvents.
     */
    @Override
    public InputSource<Pair<String, Boolean>, List<City>> fetchCitiesWithEvents() {
        return new InputSourceImpl<>(schedulers, CitySearchCall.INSTANCE);
    }

    @Override
    public ActionSource<String, JsonElement> addFriend() {
        return new ActionImpl<>(schedulers, AddFriendApiCall.INSTANCE);
    }

    @Override
    public InputSource<RequestBody, List<ProfileData>> searchProfiles() {
        return new InputSourceImpl<>(schedulers, ProfilesSearchCall.INSTANCE);
    }

    @Override
    public ActionSource<ProfileModel, AuthRes> register() {
        // The false flag distinguishes this from updateUser, which passes true with a different list
        // call.
        return new AuthActionImpl(schedulers, cacheDir, false, RegisterApiCall.INSTANCE);
    }

    /**
     * UserFriendsFetchCall sends id, offset and search to getUserFriends.
     */
    @Override
    public InputSource<RequestBody, List<ProfileData>> fetchUserFriends() {
        return new InputSourceImpl<>(schedulers, UserFriendsFetchCall.INSTANCE);
    }

    /**
     * The adapter is ProfileLookupCall, which calls client.api.approveFriend.
     */
    @Override
    public ActionSource<String, JsonElement> approveFriend() {
        return new ActionImpl<>(schedulers, ProfileLookupCall.INSTANCE);
    }

    /**
     * SendComplaintApiCall casts the body to JsonObject, so other kinds of JsonElement throw
     * ClassCastException.
     */
    @Override
    public ActionSource<JsonElement, JsonElement> sendComplaint() {
        return new ActionImpl<>(schedulers, SendComplaintApiCall.INSTANCE);
    }
}
