/*
 * Failure callback for the event type source, bound to an EventTypeListPresenterImpl receiver: it
 * converts the Throwable with the presenter's extractErrorMessage and shows the result as a
 * message.
 */
package app.eventtypes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

// Reference to EventTypeListPresenterImpl's onError.
public final class EventTypesErrorHandler extends FunctionReference implements Function1 {
    public EventTypesErrorHandler(Object obj) {
        super(1, obj, EventTypeListPresenterImpl.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object th) {
        Throwable p0 = (Throwable) th;
        EventTypeListPresenterImpl eventTypeListPresenterImpl = (EventTypeListPresenterImpl) this.receiver;
        EventTypeListView view = eventTypeListPresenterImpl.getView();
        // A detached view drops the error; loadedTypes is left untouched, so filtering keeps using
        // any earlier results.
        if (view != null) {
            view.showMessage(eventTypeListPresenterImpl.extractErrorMessage(p0));
        }
        return Unit.INSTANCE;
    }
}
