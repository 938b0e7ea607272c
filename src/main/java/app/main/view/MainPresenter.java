package app.main.view;

import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.domain.data.entity.enums.Title;

import app.mvp.base.BasePresenter;

import kotlin.Unit;

public final class MainPresenter extends BasePresenter<MainViewContract> implements MainView {
	@Override
	public Unit onInit() {
		// Reset runs before refresh, as it does in onViewReady.
		getNavigator().reset();
		getNavigator().refresh();
		return Unit.INSTANCE;
	}

	@Override
	public Unit onCreate() {
		// A new callback bound to this presenter is set on each call to onCreate.
		getNavigator().setPagerPositionListener(new PagerPositionOnCreateCallback(this));
		getNavigator().setVisibilityListener(OnCreateVisibilityCallback.INSTANCE);
		MainViewContract view = (MainViewContract) this.getView();
		if(view != null) {
			view.showPager();
		}

		return Unit.INSTANCE;
	}

	@Override
	public Unit onPause() {
	  // Replaces the onCreate listeners, so position changes still reach an attached view while
	  // paused.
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
	public void selectTab(int tap_position) {		
		// Any position that matches no known tab falls back to Title.MAIN.
		Title newpage = tap_position == FragmentName.PEOPLES.getPosition() ? Title.PEOPLES :
				(tap_position == FragmentName.CHATS.getPosition() ? Title.CHATS :
				(tap_position == FragmentName.GROUPS.getPosition() ? Title.GROUPS :
				(tap_position == FragmentName.MENU.getPosition() ? Title.MENU :  Title.MAIN)));
		getNavigator().setTitle(newpage);
		MainViewContract view = (MainViewContract) this.getView();
		// Menu state is read back from the navigator after the title is set, not taken from
		// newpage.
		if (view != null)
			view.setMenuActive(getNavigator().getTitle() == Title.MENU);		
	}

}
