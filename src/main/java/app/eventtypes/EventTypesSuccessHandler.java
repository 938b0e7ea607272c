/*
 * Success callback for the event type source, bound to an EventTypeListPresenterImpl receiver. It
 * first replaces the presenter's cached types with the received list, then flags matches, then
 * hands the same list to the view if one is attached.
 */
package app.eventtypes;

import com.quanedor.domain.data.entity.main.events.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Reference to EventTypeListPresenterImpl's onSuccess; marks the type matching typeId as selected.
public final class EventTypesSuccessHandler extends FunctionReference implements Function1 {
    public EventTypesSuccessHandler(Object obj) {
        super(1, obj, EventTypeListPresenterImpl.class, "onSuccess", "onSuccess(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object list) {
        List<Type> p0 = (List<Type>) list;
        EventTypeListPresenterImpl eventTypeListPresenterImpl = (EventTypeListPresenterImpl) this.receiver;
        // Clear then addAll replaces rather than appends, so a repeated delivery does not
        // duplicate entries; the cache holds the same Type objects as p0, so flags set below show
        // up there too.
        eventTypeListPresenterImpl.loadedTypes.clear();
        eventTypeListPresenterImpl.loadedTypes.addAll(p0);
        for (Type type : p0) {
            // No break, so every type with a matching ID is flagged; flags that are already true
            // are never cleared here.
            if (Intrinsics.areEqual(type.getID(), eventTypeListPresenterImpl.typeId)) {
                type.setSelected(true);
            }
        }
        EventTypeListView view = eventTypeListPresenterImpl.getView();
        if (view != null) {
            view.showTypes(p0);
        }
        return Unit.INSTANCE;
    }
}
