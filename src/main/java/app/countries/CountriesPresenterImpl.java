/*
 * Loads a list of countries from one of three sources, keeps its own copy for local filtering, and
 * marks the entry whose ID equals the one given at construction. onCreate picks the source from
 * the hasEvent and hasGroup flags and subscribes with handler objects that send results to
 * handleCountries and failures to showError. searchCountries filters the stored copy by name, so
 * before a load succeeds it shows an empty list. applySelection only asks the view to finish.
 */
package app.countries;

import com.quanedor.domain.data.entity.main.Country;

import app.api.CountriesApi;
import app.api.ListApi;
import app.mvp.base.BasePresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class CountriesPresenterImpl extends BasePresenter<CountriesView> implements CountriesPresenter {
   /**
    * ID of the earlier chosen country; handleCountries marks the loaded entry with this ID as
    * selected.
    */
   public final String countryId;
   public final boolean hasEvent;
   public final boolean hasGroup;
   /**
    * Copy of the last successful load; searchCountries reads it and never changes it.
    */
   public final List<Country> countries;
   /**
    * Each API is created from the profile store on its first getValue, so only the source that
    * onCreate picks is ever built.
    */
   public final Lazy countriesApi;
   public final Lazy countriesWithEventsApi;
   public final Lazy countriesWithGroupsApi;

   /**
    * Sets up the view first, then starts exactly one load; results come back through handler
    * objects that need this presenter as their receiver.
    */
   @Override
   public Unit onCreate() {
      CountriesView view = getView();
      if (view != null) {
         view.initViews();
      }

      io.reactivex.Single api;
      Function1 onSuccess;
      Function1 onError;
      // hasEvent takes priority when both flags are set; hasGroup is used only without it.
      if (!hasEvent && !hasGroup) {
         // Plain source, used when neither flag is set.
         api = ((CountriesApi)countriesApi.getValue()).fetchAll();
         onSuccess = new CountriesSuccessHandler(this);
         onError = new CountriesErrorHandler(this);
         subscribeSimple(api, onSuccess, onError);
      } else if (hasEvent) {
         // The flag passed to fetch is always true here, since this branch runs only when hasEvent
         // is set.
         api = ((ListApi)countriesWithEventsApi.getValue()).fetch(this.hasEvent);
         onSuccess = new CountriesWithEventsSuccessHandler(this);
         onError = new CountriesWithEventsErrorHandler(this);
         subscribeSimple(api, onSuccess, onError);
      } else if (hasGroup) {
         // Reached only when hasGroup is set and hasEvent is not, so the flag passed is true.
         api = ((ListApi)this.countriesWithGroupsApi.getValue()).fetch(this.hasGroup);
         onSuccess = new CountriesWithGroupsSuccessHandler(this);
         onError = new CountriesWithGroupsErrorHandler(this);
         this.subscribeSimple(api, onSuccess, onError);
      }

      return Unit.INSTANCE;
   }

   @Override
   public Unit applySelection() {
      // With no view attached nothing happens and the result is null rather than Unit.INSTANCE.
      CountriesView view = getView();
      if (view != null) {
         view.finishWithResult();
         return Unit.INSTANCE;
      } else {
         return null;
      }
   }

   @Override
   public Unit searchCountries(String query) {
      // An empty query shows the stored list itself; a non-empty one builds a new filtered list.
      if (query.length() == 0) {
         CountriesView viewAll = getView();
         if (viewAll != null) {
            viewAll.showCountries(countries);
         }
      } else {
         CountriesView view = getView();
         if (view != null) {
            List<Country> result = new ArrayList<>();

            for (Country country : countries) {
               // Matching ignores case and finds the query anywhere in the name: query "an" keeps
               // both "France" and "Angola".
               if (StringsKt.contains(country.getName(), query, true)) {
                  result.add(country);
               }
            }

            // Filtered entries are the same objects as in countries, so their selected marks carry
            // over.
            view.showCountries(result);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Only stores the arguments and wraps each API in a lazy holder; no network or view work
    * happens before onCreate.
    */
   public CountriesPresenterImpl(String countryId, boolean hasEvent, boolean hasGroup) {
      super();
      // countryId must be non-null; a null argument fails here.
      Intrinsics.checkNotNullParameter(countryId, "countryId");
      this.countryId = countryId;
      this.hasEvent = hasEvent;
      this.hasGroup = hasGroup;
      this.countries = new ArrayList<>();
      this.countriesApi = LazyKt.lazy(new Function0<CountriesApi>() {
         @Override
         public final CountriesApi invoke() {
            return CountriesPresenterImpl.this.getProfileStore().getCountriesApi();
         }
      });
      this.countriesWithEventsApi = LazyKt.lazy(new Function0<ListApi>() {
         @Override
         public final ListApi invoke() {
            return CountriesPresenterImpl.this.getProfileStore().getCountriesWithEventsApi();
         }
      });
      this.countriesWithGroupsApi = LazyKt.lazy(new Function0<ListApi>() {
         @Override
         public final ListApi invoke() {
            return CountriesPresenterImpl.this.getProfileStore().getCountriesWithGroupsApi();
         }
      });
   }

   /**
    * Shared by all three error handlers; shows the presenter's extracted message and does nothing
    * when no view is attached.
    */
   public static final void showError(CountriesPresenterImpl presenter, Throwable it) {
      CountriesView view = presenter.getView();
      if (view != null) {
         view.showMessage(presenter.extractErrorMessage(it));
      }

   }

   /**
    * Shared by all three success handlers: replaces the stored copy, marks the earlier choice,
    * then shows the list.
    */
   public static final void handleCountries(CountriesPresenterImpl presenter, List it) {
      // Clearing before addAll makes each load replace the copy rather than append, so a repeated
      // load does not duplicate entries.
      presenter.countries.clear();
      presenter.countries.addAll(it);
      List<Unit> marked = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));

      // Отмечаем страну, выбранную ранее
      for (Country country : (List<Country>) it) {
         // areEqual tolerates a null ID, which never matches because countryId is non-null.
         if (Intrinsics.areEqual(country.getID(), presenter.countryId)) {
            // The flag is set on objects that countries also holds, so later search results keep
            // the mark.
            country.setSelected(true);
         }

         marked.add(Unit.INSTANCE);
      }

      CountriesView view = presenter.getView();
      if (view != null) {
         // Shows the incoming list, whose elements are the same objects just stored.
         view.showCountries(it);
      }

   }
}
