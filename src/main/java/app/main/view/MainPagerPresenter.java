/*
 * Presenter that drives the shared navigator for the main pager. onInit and onViewReady reset and
 * refresh the navigator. onCreate and onPause swap in different position and visibility listeners.
 * selectTab maps a tab position to a title and updates the view's menu state.
 */
package app.main.view;

import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.domain.data.entity.enums.Title;

import app.mvp.base.BasePresenter;

import kotlin.Unit;

public final class MainPagerPresenter extends BasePresenter<MainPagerView> implements MainPagerContract {
	@Override
	public Unit onInit() {
		getNavigator().reset();
		getNavigator().refresh();
		return Unit.INSTANCE;
	}

	@Override
	public Unit onCreate() {
		// The position callback forwards each chosen FragmentName to the view's showFragment; the
		// visibility callback ignores its value.
		getNavigator().setPagerPositionListener(new PagerPositionOnCreateCallback(this));
		getNavigator().setVisibilityListener(OnCreateVisibilityCallback.INSTANCE);
		MainPagerView view = this.getView();
		if(view != null) {
			view.showPager();
		}

		return Unit.INSTANCE;
	}

	@Override
	public Unit onPause() {
	  getNavigator().setPagerPositionListener(new PagerPositionOnStartCallback(this));
	  getNavigator().setVisibilityListener(OnStartVisibilityCallback.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public Unit onViewReady() {
		getNavigator().reset();
		getNavigator().refresh();
		return Unit.INSTANCE;
	}

	@Override
	public void selectTab(int position) {		
		// Any position that matches none of the four sections falls back to Title.MAIN.
		Title newPage = position == FragmentName.PEOPLES.getPosition() ? Title.PEOPLES :
				(position == FragmentName.CHATS.getPosition() ? Title.CHATS :
				(position == FragmentName.GROUPS.getPosition() ? Title.GROUPS :
				(position == FragmentName.MENU.getPosition() ? Title.MENU :  Title.MAIN)));
		getNavigator().setTitle(newPage);
		MainPagerView view = this.getView();
		// Menu state is read back from the navigator after the title is set, not taken from
		// newPage.
		if (view != null)
			view.setMenuActive(getNavigator().getTitle() == Title.MENU);		
	}

}
