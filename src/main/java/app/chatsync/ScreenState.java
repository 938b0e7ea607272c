package app.chatsync;

import com.quanedor.domain.data.entity.chats.Message;
import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.domain.data.entity.enums.Title;

import app.profile.ProfileView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds screen state with change-only notifications: setters return early when the value is
 * unchanged, so listeners never see duplicates.
 */
public final class ScreenState implements ProfileView {

    /**
     * Several title observers may coexist, one per screen; insertion order decides notification
     * order.
     */
    public final Map<xa.b_2<?>, ra.l_2<Title, ia.j_2>> titleListeners;
    public ra.l_2<? super Boolean, ia.j_2> loadingListener;
    public ra.l_2<? super FragmentName, ia.j_2> fragmentListener;
    public boolean loading;
    public Title title;
    public FragmentName fragmentName;
    public Map<String, Boolean> friendStatuses;

    @Override
    public void setTitle(Title title) {
        w.e_2.j(title, "value");
        // Compared by identity, which suffices because Title values are enum constants.
        if (this.title == title) return;
        this.title = title;
        for (var s : titleListeners.values()) s.c(this.title);
    }

    @Override
    public Title getTitle() {
        return title;
    }

    @Override
    public void observeTitle(xa.b_2<?> screen,
                             ra.l_2<? super Title, ia.j_2> listener) {
        // Registering again for the same screen replaces its old listener; the new listener gets
        // the current title at once.
        titleListeners.put(screen, (ra.l_2<Title, ia.j_2>) listener);
        listener.c(this.title);
    }

    @Override
    public Map<String, Boolean> getFlags() {
        return friendStatuses;
    }

    @Override
    public void setFlags(Map<String, Boolean> friendStatuses) {
        // Flags are replaced without notifying anyone; no observer exists for them.
        if (w.e_2.f(this.friendStatuses, friendStatuses)) return;
        this.friendStatuses = friendStatuses;
    }

    @Override
    public void setLoading(boolean loading) {
        if (this.loading == loading) return;
        this.loading = loading;
        if (this.loadingListener != null) this.loadingListener.c(this.loading);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void observeLoading(ra.l_2<? super Boolean, ia.j_2> listener) {
        // Only one loading listener and one fragment listener are kept; a new one replaces the old
        // and receives the current value immediately.
        loadingListener = listener;
        listener.c(loading);
    }

    @Override
    public void setFragmentName(FragmentName fragmentName) {
        if (this.fragmentName == fragmentName) return;
        this.fragmentName = fragmentName;
        if (this.fragmentListener != null) this.fragmentListener.c(this.fragmentName);
    }

    @Override
    public FragmentName getFragmentName() {
        return fragmentName;
    }

    @Override
    public void observeFragmentName(ra.l_2<? super FragmentName, ia.j_2> onNext) {
        fragmentListener = onNext;
        fragmentListener.c(fragmentName);
    }

    @Override
    public void refresh() {
        setLoading(false);
    }

    @Override
    public void removeTitleObserver(xa.b_2<?> page) {
        titleListeners.remove(page);
    }

    @Override
    public void removeFragmentNameObserver() {
        fragmentListener = null;
    }

    public ScreenState() {
        titleListeners = new LinkedHashMap<>();
        // Starts on MAIN for both title and fragment so the first observer gets a non-null value.
        title = Title.MAIN;
        fragmentName = FragmentName.MAIN;
        friendStatuses = ja.m_2.a;
        new Message(null, null, null, false, 15, null);
    }
}
