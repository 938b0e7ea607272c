package source;

import app.profile.ChatRepository;
import app.profile.StateFlows;
import app.settings.Preferences;
import input.InputSource;
import kotlin.jvm.functions.Function2;
import io.reactivex.Single;
import repository.ChatListLoader;

/**
 * An InputSource over ChatListLoader: loads the user's chats and joins them with the chat tree.
 */
public final class ChatSource implements InputSource {
    public final ChatListLoader loader;

    /**
     * firebase is the chat tree the loaded chats are joined with; all arguments pass to the loader
     * unchanged.
     */
    public ChatSource(StateFlows schedulers, Preferences preferences, ChatRepository firebase, Function2 call) {
        this.loader = new ChatListLoader(schedulers, preferences, firebase, call);
    }

    @Override
    public Single execute(Object data) {
        return loader.execute(data);
    }
}
