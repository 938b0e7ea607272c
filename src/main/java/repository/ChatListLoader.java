package repository;

import app.network.ApiClient;
import app.network.ServiceHolder;
import app.profile.ChatRepository;
import app.profile.StateFlows;
import com.quanedor.domain.data.entity.chats.ChatId;
import com.quanedor.domain.data.entity.main.RequestBody;
import contract.Mapper;
import java.util.List;
import q9.j_2;
import ra.p_2;
import storage.Preferences;

/**
 * Загрузчик списка чатов текущего пользователя.
 */
public final class ChatListLoader implements Mapper {

    /**
     * Schedulers, preferences and firebase must be non-null; the constructor checks them.
     */
    public final StateFlows schedulers;
    public final Preferences preferences;
    public final ChatRepository firebase;
    public final p_2<ApiClient, RequestBody, j_2<List<ChatId>>> fetchChats;

    public ChatListLoader(
            StateFlows schedulers,
            Preferences preferences,
            ChatRepository firebase,
            p_2<? super ApiClient, ? super RequestBody, ? extends j_2<List<ChatId>>> fetchChats
    ) {
        w.e_2.j(schedulers, "schedulers");
        w.e_2.j(preferences, "preferences");
        w.e_2.j(firebase, "firebase");

        this.schedulers = schedulers;
        this.preferences = preferences;
        this.firebase = firebase;
        this.fetchChats =
                (p_2<ApiClient, RequestBody, j_2<List<ChatId>>>)
                        (Object) fetchChats;
    }

    @Override
    public j_2 map(Object o) {
        RequestBody params = (RequestBody) o;

        w.e_2.j(params, "params");

        // The order matters: chat ids are fetched and passed through the success scheduler, mode 0
        // builds the ChatWith list, and mode 1 hands that list to firebase.
        return fetchChats.d(ServiceHolder.getService(), params)
                .g(schedulers.getSuccess())
                .c(new ChatMapper(this, 0))
                .b(new ChatMapper(this, 1));
    }

}
