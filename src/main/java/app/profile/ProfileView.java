package app.profile;

import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.domain.data.entity.enums.Title;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;

/**
 * The app-wide navigation state: the shown fragment and title, the loading flag and the friend
 * status flags; presenters reach it as their navigator. The default methods are the names some
 * presenters use for the same state.
 */
public interface ProfileView {

    FragmentName getFragmentName();

    void setFragmentName(FragmentName fragmentName);

    void observeFragmentName(Function1<? super FragmentName, Unit> onObserve);

    boolean isLoading();

    void setLoading(boolean loading);

    void refresh();

    void removeFragmentNameObserver();

    void removeTitleObserver(KClass<?> fragment);

    void observeTitle(KClass<?> fragment, Function1<? super Title, Unit> callback);

    Title getTitle();

    void setTitle(Title title);

    Map<String, Boolean> getFlags();

    void setFlags(Map<String, Boolean> flags);

    void observeLoading(Function1<? super Boolean, Unit> listener);

    /** Puts the title and the shown page back to MAIN. */
    void reset();

    /** Records a return to the previous screen; withRefresh makes it reload its data. */
    void back(boolean withRefresh);

    /** Whether a reload was asked for by back(withRefresh = true); true only once per request. */
    boolean isUpdateRequired();

    /** isUpdateRequired under the name the friends list asks by. */
    default boolean shouldReload() {
        return isUpdateRequired();
    }

    /**
     * The friend statuses are the same map that getFlags returns.
     */
    default Map<String, Boolean> getFriendStatuses() {
        return getFlags();
    }

    /** Sets the group filter flags. */
    default void filterGroups(Map<String, Boolean> flags) {
        setFlags(flags);
    }

    /** Shows the section of the given title. */
    default void navigateTo(Title title) {
        setTitle(title);
    }

    /**
     * Same as navigateTo: both only set the title.
     */
    default void openSection(Title title) {
        setTitle(title);
    }

    /** Listens to the shown fragment, which selects the main pager's page. */
    default void setPagerPositionListener(Function1<? super FragmentName, Unit> listener) {
        observeFragmentName(listener);
    }

    /**
     * Follows the loading flag; there is no separate visibility state.
     */
    default void setVisibilityListener(Function1<? super Boolean, Unit> listener) {
        observeLoading(listener);
    }

    /** Registers the screen's title listener. */
    default void register(KClass<?> screen, Function1<? super Title, Unit> listener) {
        observeTitle(screen, listener);
    }

    /**
     * Removes the title listener that register added for this screen.
     */
    default void unregister(KClass<?> screen) {
        removeTitleObserver(screen);
    }
}
