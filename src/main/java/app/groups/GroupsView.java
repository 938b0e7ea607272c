/*
 * Screen operations the groups presenter calls: loading indicators, filter and city display,
 * complaint confirmation, opening a group, and binding the contract the screen calls back on.
 */
package app.groups;

import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.groups.Groups;

import kotlin.Unit;

import app.mvp.base.BaseView;


public interface GroupsView extends BaseView {
   void showLoading();
   void setLoading(boolean loading);
   void showFilter(String text, City city);
   void showCity(City city);
   void showComplaintSent();
   void openGroup(Groups groups);
   Unit bindPresenter(ui.contract.GroupsView contract);
}
