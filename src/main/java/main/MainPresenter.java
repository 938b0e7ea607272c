package main;

import androidx.fragment.app.Fragment;

import app.mvp.base.BasePresenter;
import app.mvp.base.EmptyAction;
import app.mvp.base.PrintStackTraceAction;

import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.domain.data.entity.main.EventReqBody;
import com.quanedor.domain.data.entity.main.NewsReqBody;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Presenter of the main screen. For the host activity it adds the section pager, selects the
 * current section's tab, follows the navigator's title and the unread-chats count; for the home
 * feed fragment it wires the "all" buttons and loads the latest news and events of this month.
 */
public final class MainPresenter extends BasePresenter<MainView> {

    @Override
    public Unit onCreate() {
        MainView view = getView();
        if (view == null) {
            return Unit.INSTANCE;
        }
        if (view instanceof Fragment) {
            view.setupClickListeners();
            loadFeed();
            return Unit.INSTANCE;
        }
        view.showMainFragment();
        view.navigateTo(getNavigator().getFragmentName());
        getNavigator().register(Reflection.getOrCreateKotlinClass(view.getClass()), title -> {
            MainView current = getView();
            return current == null ? null : current.setToolbarTitle(title);
        });
        subscribeSafely(getChatRepository().getUnreadCount(), count -> {
            MainView current = getView();
            if (current != null) {
                current.setChatsBadge(count);
            }
            return Unit.INSTANCE;
        }, PrintStackTraceAction.INSTANCE, EmptyAction.INSTANCE);
        return Unit.INSTANCE;
    }

    /** Shows the section chosen in the bottom navigation; the pager follows the navigator. */
    public void openSection(FragmentName fragmentName) {
        Intrinsics.checkNotNullParameter(fragmentName, "fragmentName");
        getNavigator().setFragmentName(fragmentName);
    }

    /** The home feed: the first page of news and of this month's events. */
    public void loadFeed() {
        subscribeSimple(getProfileStore().fetchNews().execute(new NewsReqBody()), news -> {
            MainView view = getView();
            return view == null ? null : view.showNews(news);
        }, this::showError);
        String month = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        subscribeSimple(getProfileStore().fetchEvents().execute(new EventReqBody(0, "", "", month, 25)), events -> {
            MainView view = getView();
            return view == null ? null : view.showEvents(events);
        }, this::showError);
    }

    private Unit showError(Throwable error) {
        MainView view = getView();
        if (view != null) {
            view.showMessage(extractErrorMessage(error));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onDestroy() {
        MainView view = getView();
        if (view != null && !(view instanceof Fragment)) {
            getNavigator().unregister(Reflection.getOrCreateKotlinClass(view.getClass()));
        }
        super.onDestroy();
    }
}
