/*
 * Failure callback for one tab's page request: clears that tab's loading flag so loadTab can run
 * again, hides the loading indicator and shows the presenter's extracted error message; the tab's
 * stored groups stay as they were.
 */
package app.groups;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.contract.GroupsFilter;

public final class TabLoadErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
   public final GroupsPresenterImpl presenter;
   public final GroupsFilter tab;

   public TabLoadErrorHandler(GroupsPresenterImpl presenter, GroupsFilter tab) {
      super(1);
      this.presenter = presenter;
      this.tab = tab;
   }

   @Override
   public Unit invoke(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Reset first so a later scroll or reload can start a new request for this tab.
      presenter.isLoadingMap.put(tab, Boolean.FALSE);
      GroupsView view = presenter.getView();
      if (view != null) {
         view.setLoading(false);
      }

      view = presenter.getView();
      if (view != null) {
         view.showMessage(presenter.extractErrorMessage(it));
      }

      return Unit.INSTANCE;
   }
}
