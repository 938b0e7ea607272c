package main;

import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.domain.data.entity.enums.Title;
import com.quanedor.domain.data.entity.main.events.Event;
import com.quanedor.domain.data.entity.main.news.News;

import java.util.List;

import kotlin.Unit;

/**
 * The main screen's contract, shared by its two parts: the host (MainActivity: bottom navigation,
 * toolbar title, chats badge) and the home feed (MainFragment: news and events carousels). Each
 * part overrides the calls it shows; a part ignores the calls of the other one.
 */
public interface MainView extends BaseView {
    default void showMainFragment() {
    }

    default void navigateTo(FragmentName fragmentName) {
    }

    default void setChatsBadge(int count) {
    }

    default Unit setToolbarTitle(Title title) {
        return null;
    }

    default Unit setupClickListeners() {
        return null;
    }

    default Unit showNews(List<News> news) {
        return null;
    }

    default Unit showEvents(List<Event> events) {
        return null;
    }
}
