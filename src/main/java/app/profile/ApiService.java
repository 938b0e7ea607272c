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

import kotlin.Pair;

public interface ApiService {

    f3.b_2<JsonElement, JsonElement>                         uploadPhoto();
    e3.b_2<Boolean, List<Country>>           fetchAllCountries();
    d3.e_2<List<Country>>                    fetchCountries();
    d3.e_2<EventStatus>                      fetchEventStatus();
    e3.b_2<String, List<Education>>          fetchEducation();
    d3.e_2<List<Type>>                       fetchEventTypes();
    e3.b_2<Boolean, List<Country>>           fetchCountriesByFlag();
    e3.b_2<String, List<City>>               fetchCitiesByName();
    e3.b_2<Pair<String, Boolean>,
      List<City>>                            fetchCitiesOnline();
    f3.b_2<JsonElement, AuthRes>                     refreshSession();
    e3.b_2<Pair<String, Boolean>,
      List<City>>                            fetchCitiesFiltered();
    e3.b_2<Pair<String, Boolean>,
      List<City>>                            searchCities();
    f3.b_2<String, JsonElement>                      updateStatus();
    d3.e_2<JsonElement>                              logout();
    f3.b_2<String, JsonElement>                      resetPassword();
    e3.b_2<RequestBody, List<ChatWith>>      fetchChats();
    f3.b_2<String, JsonElement>                      sendCode();
    e3.b_2<RequestBody, List<ProfileData>>   fetchProfileList();
    f3.b_2<String, JsonElement>                      changeEmail();
    e3.b_2<String, ProfileDetails>           fetchProfileDetails();
    e3.b_2<RequestBody, List<Groups>>        fetchGroups();
    e3.b_2<RequestBody, List<Groups>>        fetchGroupList();
    e3.b_2<String, ChatId>                   createChat();
    e3.b_2<RequestBody, List<ProfileData>>   fetchProfileSummaries();
    e3.b_2<RequestBody, List<ProfileData>>   fetchProfileCards();
    e3.b_2<NewsReqBody, List<News>>          fetchNews();
    d3.e_2<ProfileModel>                     fetchProfileModel();
    f3.b_2<ProfileModel, AuthRes>            authenticate();
    f3.b_2<ProfileModel, AuthRes>            signUp();
    e3.b_2<String, List<ProfileData>>        fetchProfileDataByName();
    f3.b_2<JsonElement, ChangePassResult>            changePassword();
    e3.b_2<String, ProfileData>              fetchProfileData();
    e3.b_2<RequestBody, List<ProfileData>>   searchProfiles();
    d3.e_2<Map<String, String>>              fetchProfileFields();
    e3.b_2<String, Event>                    fetchEvent();
    e3.b_2<RequestBody, List<ProfileData>>   fetchProfilesPage();
    f3.b_2<Pair<String, JsonElement>, JsonElement>           uploadAvatar();
    e3.b_2<String, JsonElement>                      deleteAccount();
    d3.e_2<JsonElement>                              clearCache();
    e3.b_2<EventReqBody, List<Event>>        fetchEvents();
    f3.b_2<JsonElement, JsonElement>                         updateProfileSettings();
}
