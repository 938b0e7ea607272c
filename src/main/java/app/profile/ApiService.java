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

public interface ApiService {

    Request<JsonElement, JsonElement>                         updateProfile();
    Request<Boolean, List<Country>>           fetchAllCountries();
    ValueSource<List<Country>>                    fetchCountryList();
    ValueSource<EventStatus>                      fetchEventStatus();
    Request<String, List<Education>>          fetchEducation();
    ValueSource<List<Type>>                       fetchEventTypes();
    Request<Boolean, List<Country>>           fetchCountries();
    Request<String, List<City>>               fetchCountryCities();
    Request<Pair<String, Boolean>,
      List<City>>                            fetchCitiesOnline();
    Request<JsonElement, AuthRes>                     refreshSession();
    Request<Pair<String, Boolean>,
      List<City>>                            fetchCitiesFiltered();
    Request<Pair<String, Boolean>,
      List<City>>                            fetchCitiesByCountry();
    Request<String, JsonElement>                      deleteProfile();
    ValueSource<JsonElement>                              logout();
    Request<String, JsonElement>                      removeProfile();
    Request<RequestBody, List<ChatWith>>      fetchChats();
    Request<String, JsonElement>                      sendCode();
    Request<RequestBody, List<ProfileData>>   fetchProfileList();
    Request<String, JsonElement>                      fetchChat();
    Request<String, ProfileDetails>           fetchProfileDetails();
    Request<RequestBody, List<Groups>>        fetchGroups();
    Request<RequestBody, List<Groups>>        fetchGroupList();
    Request<String, ChatId>                   createChat();
    Request<RequestBody, List<ProfileData>>   fetchMyFriends();
    Request<RequestBody, List<ProfileData>>   fetchProfileCards();
    Request<NewsReqBody, List<News>>          fetchNews();
    ValueSource<ProfileModel>                     getMyProfile();
    Request<ProfileModel, AuthRes>            authenticate();
    Request<ProfileModel, AuthRes>            signUp();
    Request<String, List<ProfileData>>        fetchProfileSummaries();
    Request<JsonElement, ChangePassResult>            changePassword();
    Request<String, ProfileData>              fetchProfileData();
    Request<RequestBody, List<ProfileData>>   searchProfiles();
    ValueSource<Map<String, String>>              fetchReasons();
    Request<String, Event>                    fetchEvent();
    Request<RequestBody, List<ProfileData>>   fetchUserFriends();
    Request<Pair<String, JsonElement>, JsonElement>           updateChat();
    Request<String, JsonElement>                      fetchChatById();
    ValueSource<JsonElement>                              deleteAccount();
    Request<EventReqBody, List<Event>>        fetchEvents();
    Request<JsonElement, JsonElement>                         saveProfile();
}
