/*
 * Drives a two-tab group list, ALL and MY, loading pages per tab with that tab's own search text
 * and city and storing results in the attached GroupsState. loadTab starts every page request;
 * isLoadingMap keeps one request per tab, and the tab load handlers or dropRequest reset that
 * flag. Search, reload and city changes all drop the tab's request, empty its list, then load
 * again from page value zero. Group lists stay empty until attachState supplies the model.
 */
package app.groups;

import com.quanedor.domain.data.entity.enums.Title;
import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.RequestBody;
import com.quanedor.domain.data.entity.main.groups.Groups;

import app.api.ListApi;
import app.api.ComplaintApi;
import app.mvp.base.BasePresenter;
import app.mvp.base.BaseView;
import ui.base.ScreenState;
import app.network.RequestBodiesKt;
import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ui.contract.GroupsFilter;
import ui.contract.GroupsState;
import ui.contract.GroupsTabState;

public final class GroupsPresenterImpl extends BasePresenter<GroupsView> implements GroupsPresenter, ui.contract.GroupsView {

   /**
    * Built from the profile store on first use; allGroupsApi serves the ALL tab and myGroupsApi
    * every other filter.
    */
   public final Lazy allGroupsApi = LazyKt.lazy(new Function0<ListApi>() {
      @Override
      public ListApi invoke() {
         return getProfileStore().getAllGroupsApi();
      }
   });

   public final Lazy myGroupsApi = LazyKt.lazy(new Function0<ListApi>() {
      @Override
      public ListApi invoke() {
         return getProfileStore().getMyGroupsApi();
      }
   });

   /**
    * Used only by sendComplaint.
    */
   public final Lazy complaintApi = LazyKt.lazy(new Function0<ComplaintApi>() {
      @Override
      public ComplaintApi invoke() {
         return getProfileStore().getComplaintApi();
      }
   });

   /**
    * Per-tab flag, set true when a request starts and reset by the handlers or dropRequest; a
    * missing entry counts as not loading.
    */
   public Map<GroupsFilter, Boolean> isLoadingMap = new LinkedHashMap<>();
   /**
    * Per-tab search text and city, so switching tabs restores each tab's own filter; missing
    * entries are sent as empty strings.
    */
   public Map<GroupsFilter, String> searchQueries = new LinkedHashMap<>();
   public Map<GroupsFilter, City> selectedCity = new LinkedHashMap<>();
   /**
    * Tab that search, reloadCurrentTab and selectCity act on; only setPageIndex changes it.
    */
   public GroupsFilter currentFilter = GroupsFilter.ALL;
   /**
    * Screen state holding each tab's groups; null until attachState, and while null every tab list
    * reads as empty.
    */
   public GroupsState model;

   @Override
   public void attachState(ScreenState state) {
      // The cast throws if a state of another type is attached.
      this.model = (GroupsState) state;
   }

   /**
    * Only binds the contract and shows the loading state; loading starts when loadInitialTabs is
    * called.
    */
   @Override
   public Unit onCreate() {
      GroupsView view = getView();
      if (view != null) {
         view.bindPresenter(this);
         view.showLoading();
      }
      return Unit.INSTANCE;
   }

   /**
    * Loads ALL before MY; each tab has its own loading flag, so both requests can run at once.
    */
   @Override
   public Unit loadInitialTabs() {
      loadTab(GroupsFilter.ALL);
      loadTab(GroupsFilter.MY);
      return Unit.INSTANCE;
   }

   // ===============================
   // Загрузка вкладки
   // ===============================

   public final void loadTab(GroupsFilter filter) {
      // A tab seen for the first time gets an explicit false entry.
      Boolean isLoading = isLoadingMap.get(filter);
      if (isLoading == null) {
         isLoading = false;
         isLoadingMap.put(filter, false);
      }

      // Drops the call while this tab already has a request running, for example when
      // updateGroupTab fires twice during scrolling.
      if (Boolean.TRUE.equals(isLoading)) return;

      // Marking before subscribing keeps later calls for this tab out until a handler or
      // dropRequest clears the flag.
      isLoadingMap.put(filter, true);
      GroupsView v = getView();
      if (v != null) v.setLoading(true);

      boolean isAllTab = (filter == GroupsFilter.ALL);
      ListApi listApi;

      if (isAllTab) listApi = (ListApi) allGroupsApi.getValue();
      else listApi = (ListApi) myGroupsApi.getValue();

      // The page value is the count of groups already held: with 20 loaded it is 20, and right
      // after clearTab it is 0.
      int page = getGroupsForTab(filter).size();
      String query = searchQueries.get(filter);
      City city = selectedCity.get(filter);

      // A missing query or city is sent as an empty string, and the last RequestBody argument is
      // always false.
      String cityId = city != null ? city.getID() : null;

      // The tab is passed with the request, the same key dropRequest later gives
      // cancelListRequest; each handler also carries the tab so it resets the right flag.
      subscribeList(filter,
              listApi.fetch(new RequestBody(preferences.getUserId(), page,
                              query != null ? query : "",
                              cityId != null ? cityId : "",
                              false)
                      ),
              new TabLoadSuccessHandler(this, filter),
              new TabLoadErrorHandler(this, filter)
      );
   }

   // ===============================
   // Вспомогательные методы
   // ===============================

   public final void clearTab(GroupsFilter filter) {
      // Empties the list getGroupsForTab returns, then has the tab state clear its groups as well.
      List<Groups> groups = getGroupsForTab(filter);
      groups.clear();

      if (model != null) {
         Map groupsByTab = model.getGroupsByTab();
         if (groupsByTab != null) {
            GroupsTabState tabState = (GroupsTabState) groupsByTab.get(filter);
            if (tabState != null) tabState.clearGroups();
         }
      }
   }

   /**
    * Walks model, map and tab state, any of which may be missing, and falls back to an empty
    * read-only list.
    */
   public final List<Groups> getGroupsForTab(GroupsFilter filter) {
      List<Groups> de = null;
      if (model != null) {
         Map groupsByTab = model.getGroupsByTab();
         if (groupsByTab != null) {
            GroupsTabState tabState = (GroupsTabState) groupsByTab.get(filter);
            if (tabState != null) {
               de = tabState.getGroups();
            }
         }
      }
      return  de != null ? de : CollectionsKt.<Groups>emptyList();
   }

   // ===============================
   // Контракт
   // ===============================

   @Override
   public void openGroup(Groups groups) {
      // Passes the tapped group straight to the view; no request is made here.
      GroupsView view = getView();
      if (view != null) view.openGroup(groups);
   }

   @Override
   public void setPageIndex(int index) {
      // Index 1 selects MY and every other index selects ALL, so 0 and 2 both give ALL.
      currentFilter = index == 1 ? GroupsFilter.MY : GroupsFilter.ALL;
      GroupsView view = getView();
      if (view != null) {
         String query = searchQueries.get(currentFilter);
         City city = selectedCity.get(currentFilter);
         // A tab with no chosen city shows a placeholder City labelled "Город" with empty ID and
         // an empty Country.
         view.showFilter(query != null ? query : "", city != null ? city : new City("", "Город", "", new com.quanedor.domain.data.entity.main.Country()));
      }
   }

   /** A new search or filter drops the tab's page request in flight, so the newest choice wins. */
   private void dropRequest(GroupsFilter filter) {
      cancelListRequest(filter);
      isLoadingMap.put(filter, false);
   }

   @Override
   public void search(String query) {
      String current = searchQueries.get(currentFilter);
      // Repeating the current text does nothing, so no request is dropped or restarted; a first
      // empty query still differs from null and reloads.
      if (Intrinsics.areEqual(current, query)) return;

      searchQueries.put(currentFilter, query);
      // dropRequest must clear the loading flag before loadTab, or loadTab would return early;
      // clearTab resets the page value to 0.
      dropRequest(currentFilter);
      clearTab(currentFilter);
      loadTab(currentFilter);
   }

   @Override
   public void reloadCurrentTab() {
      // Same drop, clear and load steps as search, with the stored query unchanged.
      dropRequest(currentFilter);
      clearTab(currentFilter);
      loadTab(currentFilter);
   }

   // Подгружаем следующую страницу, когда до конца списка остаётся 5 элементов
   @Override
   public void updateGroupTab(GroupsFilter filter, int visibleCount) {
      // Without a model no list exists, so nothing is paged.
      if (model == null) return;

      List<Groups> list = getGroupsForTab(filter);
      // With 30 groups held, 25 or more visible rows request the next page; loadTab ignores the
      // call while a request is running.
      if (visibleCount + 5 >= list.size()) loadTab(filter);
   }

   @Override
   public void applyFilters(Map<String, Boolean> res) {
      // Filter choices go to the navigator unchanged; no tab is reloaded here.
      getNavigator().filterGroups(res);
   }

   @Override
   public void selectCity(City city) {
      // The city is stored for the current tab only, and the view shows it after the reload has
      // started.
      selectedCity.put(currentFilter, city);
      dropRequest(currentFilter);
      clearTab(currentFilter);
      loadTab(currentFilter);

      GroupsView view = getView();
      if (view != null) view.showCity(city);
   }

   @Override
   public Unit onPause() {
      // Pausing this screen tells the navigator to open the groups section.
      getNavigator().openSection(Title.GROUPS);
      return Unit.INSTANCE;
   }

   @Override
   public void sendComplaint(String reason, String groupId) {
      String url = "src\\records\\Group";
      // The reply goes to ComplaintSuccessHandler; a failure shows the Throwable's localized
      // message directly, not extractErrorMessage.
      subscribeSimple(((ComplaintApi) complaintApi.getValue()).send(RequestBodiesKt.buildComplaintBody(url, groupId, reason)),
              (Function1)(new ComplaintSuccessHandler(this)),
              new Function1<Throwable, Unit>() {
                 @Override
                 public Unit invoke(Throwable it) {
                    BaseView view = getView();
                    if (view != null) {
                       view.showMessage(it.getLocalizedMessage());
                    }
                    return Unit.INSTANCE;
                 }
              });
   }
}
