package repository;

import com.quanedor.domain.data.entity.main.EventReqBody;
import com.quanedor.domain.data.entity.main.events.Event;

import java.util.List;

import io.reactivex.Single;

/**
 * One page of events for a request body (offset, city, type, date).
 */
public interface EventsRepository {
    /**
     * Each call yields one page; a further page needs another body with a new offset.
     */
    Single<List<Event>> getEvents(EventReqBody body);
}
