/*
 * Success callback for one tab's page request: stores the received groups in that tab's state,
 * then clears that tab's loading flag and hides the indicator. The tab key comes from loadTab, so
 * a reply only touches the tab it was asked for.
 */
package app.groups;

import com.quanedor.domain.data.entity.main.groups.Groups;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Map;

import ui.contract.GroupsFilter;
import ui.contract.GroupsState;
import ui.contract.GroupsTabState;

public final class TabLoadSuccessHandler extends Lambda<Unit> implements Function1<List<? extends Groups>, Unit> {
   public final GroupsPresenterImpl presenter;
   public final GroupsFilter tab;

   public TabLoadSuccessHandler(GroupsPresenterImpl presenter, GroupsFilter tab) {
      super(1);
      this.presenter = presenter;
      this.tab = tab;
   }

   @Override
   public Unit invoke(List<? extends Groups> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      GroupsState currentModel = presenter.model;
      // With no model attached the reply is dropped and the flag stays true, so loadTab skips this
      // tab until dropRequest resets it.
      if (currentModel != null) {
         Map groupsByTab = currentModel.getGroupsByTab();
         if (groupsByTab != null) {
            GroupsTabState tabState = (GroupsTabState) groupsByTab.get(tab);
            if (tabState != null) {
               // The page is handed over as received; the list size loadTab reads next sets the
               // following page value.
               tabState.setGroups((List<Groups>) it);
            }
         }

         // Cleared only after storing, so a loadTab started by updateGroupTab sees the new size.
         presenter.isLoadingMap.put(tab, Boolean.FALSE);
         GroupsView view = presenter.getView();
         if (view != null) {
            view.setLoading(false);
         }
      }

      return Unit.INSTANCE;
   }
}
