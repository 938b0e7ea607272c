/*
 * Loads the current user's chats by fetching chat ids with the injected fetchChats and the service
 * from ServiceHolder. Two ChatMapper instances then turn the ids into display entries and hand
 * those entries on to the chat repository. preferences supplies the current user id to ChatMapper,
 * and firebase is the repository the final step subscribes through.
 */
package repository;

import app.network.ApiClient;
import app.network.ServiceHolder;
import app.profile.ChatRepository;
import app.profile.StateFlows;
import com.quanedor.domain.data.entity.chats.ChatId;
import com.quanedor.domain.data.entity.main.RequestBody;
import app.network.request.Request;
import java.util.List;
import io.reactivex.Single;
import kotlin.jvm.functions.Function2;
import app.settings.Preferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Загрузчик списка чатов текущего пользователя.
 */
public final class ChatListLoader implements Request {

    public final StateFlows schedulers;
    public final Preferences preferences;
    public final ChatRepository firebase;
    public final Function2<ApiClient, RequestBody, Single<List<ChatId>>> fetchChats;

    public ChatListLoader(
            StateFlows schedulers,
            Preferences preferences,
            ChatRepository firebase,
            Function2<? super ApiClient, ? super RequestBody, ? extends Single<List<ChatId>>> fetchChats
    ) {
        // Only these three dependencies are checked. fetchChats is stored without a null check.
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(firebase, "firebase");

        this.schedulers = schedulers;
        this.preferences = preferences;
        this.firebase = firebase;
        // This is an unchecked narrowing of the wildcard function type. Nothing is verified at
        // runtime because generics are erased.
        this.fetchChats =
                (Function2<ApiClient, RequestBody, Single<List<ChatId>>>)
                        (Object) fetchChats;
    }

    @Override
    public Single execute(Object o) {
        // A non-RequestBody argument throws ClassCastException here. A null argument is rejected
        // by the check below.
        RequestBody params = (RequestBody) o;

        Intrinsics.checkNotNullParameter(params, "params");

        // The order matters: chat ids are fetched and passed through the io scheduler, mode 0
        // builds the ChatWith list, and mode 1 hands that list to firebase.
        return fetchChats.invoke(ServiceHolder.getService(), params)
                .subscribeOn(schedulers.getIoScheduler())
                .map(new ChatMapper(this, 0))
                .flatMap(new ChatMapper(this, 1));
    }

}
