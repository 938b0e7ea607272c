/*
 * Screen side of the event type list: shows types, the loading state or refreshing.
 */
package app.eventtypes;

import com.quanedor.domain.data.entity.main.events.Type;

import app.mvp.base.BaseView;

import java.util.List;

public interface EventTypeListView extends BaseView {

    void showTypes(List<Type> types);

    void showLoading();

    void showRefreshing();
}
