/*
 * Group-list presenter contract: reload or search the current tab, pass filter choices on, and
 * choose a city.
 */
package app.groups;

import com.quanedor.domain.data.entity.main.City;

import java.util.Map;

import app.mvp.base.Presenter;

public interface GroupsPresenter extends Presenter<GroupsView> {
   void reloadCurrentTab();
   void search(String query);
   void applyFilters(Map<String, Boolean> res);
   void selectCity(City city);
}
