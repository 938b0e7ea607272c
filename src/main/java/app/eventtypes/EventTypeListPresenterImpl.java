/*
 * Presents the event type list, with the type whose ID equals typeId preselected. onCreate shows
 * the loading state and subscribes to the types source from the profile store.
 * EventTypesSuccessHandler fills loadedTypes and pushes the list to the view, and
 * EventTypesErrorHandler shows a message. filterTypes works only on that cached list, and reload
 * only switches the view to its refreshing state.
 */
package app.eventtypes;

import com.quanedor.domain.data.entity.main.events.Type;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.mvp.base.BasePresenter;

import repository.ValueSource;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class EventTypeListPresenterImpl extends BasePresenter<EventTypeListView> implements typeevent.TypeEventPresenter {

    /**
     * Cache shared with EventTypesSuccessHandler, which replaces its contents; it is empty until
     * the first success, so filtering before then shows an empty list.
     */
    public final List<Type> loadedTypes;
    public final Lazy typesUseCase = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return getProfileStore().getEventTypesSource();
        }
    });
    public final String typeId;

    @Override
    public Unit onCreate() {
        EventTypeListView view = getView();
        if (view != null) {
            view.showLoading();
        }
        subscribeSimple(((ValueSource) this.typesUseCase.getValue()).execute(), new EventTypesSuccessHandler(this), new EventTypesErrorHandler(this));
        return Unit.INSTANCE;
    }

    @Override
    public Unit reload() {
        EventTypeListView view = getView();
        if (view == null) {
            return null;
        }
        view.showRefreshing();
        return Unit.INSTANCE;
    }

    @Override
    public void filterTypes(String text) {
        // Empty text passes the cache itself. Otherwise names are matched as substrings ignoring
        // case, e.g. "mee" keeps "Meeting", and the kept Type objects retain their selected flags.
        if (text.length() == 0) {
            EventTypeListView view = getView();
            if (view != null) {
                view.showTypes(this.loadedTypes);
            }
        } else {
            EventTypeListView view2 = getView();
            if (view2 == null) {
                return;
            }
            List<Type> list = this.loadedTypes;
            ArrayList arrayList = new ArrayList();
            for (Object item : list) {
                Type type = (Type) item;
                if (StringsKt.contains(type.getName(), text, true)) {
                    arrayList.add(item);
                }
            }
            view2.showTypes(arrayList);
        }
    }

    public EventTypeListPresenterImpl(String typeId) {
        this.typeId = typeId;
        this.loadedTypes = new ArrayList();
    }
}
