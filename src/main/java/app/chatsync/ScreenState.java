/*
 * Holds screen state shared through ProfileView: title, current fragment, loading flag, a map of
 * string flags, and a one-shot update request. Each setter ignores a value equal to the current
 * one, so listeners hear only changes. Each observe call stores its listener and calls it at once
 * with the current value. Titles allow one listener per screen class; loading and fragment keep a
 * single listener each, which the next observe call replaces.
 */
package app.chatsync;

import com.quanedor.domain.data.entity.chats.Message;
import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.domain.data.entity.enums.Title;

import app.profile.ProfileView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ScreenState implements ProfileView {

    /**
     * Keyed by screen class: registering again for the same class replaces its listener, and the
     * LinkedHashMap notifies in registration order.
     */
    public final Map<KClass<?>, Function1<Title, Unit>> titleListeners;
    public Function1<? super Boolean, Unit> loadingListener;
    public Function1<? super FragmentName, Unit> fragmentListener;
    public boolean loading;
    public Title title;
    public FragmentName fragmentName;
    public Map<String, Boolean> friendStatuses;
    /** Set by back(withRefresh = true), taken once by isUpdateRequired. */
    public boolean updateRequired;

    @Override
    public void setTitle(Title title) {
        // Null is rejected with an exception before any state changes.
        Intrinsics.checkNotNullParameter(title, "value");
        // Reference comparison: setting the same Title object again notifies nobody.
        if (this.title == title) return;
        this.title = title;
        for (var s : titleListeners.values()) s.invoke(this.title);
    }

    @Override
    public Title getTitle() {
        return title;
    }

    @Override
    public void observeTitle(KClass<?> screen,
                             Function1<? super Title, Unit> listener) {
        titleListeners.put(screen, (Function1<Title, Unit>) listener);
        listener.invoke(this.title);
    }

    @Override
    public Map<String, Boolean> getFlags() {
        return friendStatuses;
    }

    @Override
    public void setFlags(Map<String, Boolean> friendStatuses) {
        // Intrinsics.areEqual uses equals, so a map with the same entries keeps the old reference;
        // no listener exists for these flags.
        if (Intrinsics.areEqual(this.friendStatuses, friendStatuses)) return;
        this.friendStatuses = friendStatuses;
    }

    @Override
    public void setLoading(boolean loading) {
        if (this.loading == loading) return;
        this.loading = loading;
        if (this.loadingListener != null) this.loadingListener.invoke(this.loading);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void observeLoading(Function1<? super Boolean, Unit> listener) {
        loadingListener = listener;
        listener.invoke(loading);
    }

    @Override
    public void setFragmentName(FragmentName fragmentName) {
        if (this.fragmentName == fragmentName) return;
        this.fragmentName = fragmentName;
        if (this.fragmentListener != null) this.fragmentListener.invoke(this.fragmentName);
    }

    @Override
    public FragmentName getFragmentName() {
        return fragmentName;
    }

    @Override
    public void observeFragmentName(Function1<? super FragmentName, Unit> onNext) {
        fragmentListener = onNext;
        fragmentListener.invoke(fragmentName);
    }

    @Override
    public void refresh() {
        // Only clears the loading flag; the loading listener fires only if the flag was true.
        setLoading(false);
    }

    @Override
    public void removeTitleObserver(KClass<?> page) {
        titleListeners.remove(page);
    }

    @Override
    public void removeFragmentNameObserver() {
        fragmentListener = null;
    }

    /** Back on the main screen: its title and page go back to MAIN, as in a new state. */
    @Override
    public void reset() {
        setTitle(Title.MAIN);
        // Each setter notifies only if its value was not already MAIN.
        setFragmentName(FragmentName.MAIN);
    }

    /** Leaving a screen; withRefresh asks the screen shown next to load its data again. */
    @Override
    public void back(boolean withRefresh) {
        // back(false) leaves an earlier pending request in place rather than clearing it.
        if (withRefresh) updateRequired = true;
    }

    /** True once after back(withRefresh = true); reading it clears the request. */
    @Override
    public boolean isUpdateRequired() {
        boolean required = updateRequired;
        updateRequired = false;
        return required;
    }

    public ScreenState() {
        titleListeners = new LinkedHashMap<>();
        title = Title.MAIN;
        fragmentName = FragmentName.MAIN;
        friendStatuses = MapsKt.emptyMap();
        new Message();
    }
}
