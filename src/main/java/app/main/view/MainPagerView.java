package app.main.view;

import com.quanedor.domain.data.entity.enums.FragmentName;

import app.mvp.base.BaseView;

import kotlin.Unit;

public interface MainPagerView extends BaseView {
  
	/**
	 * MainPagerPresenter passes true only when the navigator's title is MENU.
	 */
	public abstract void setMenuActive(boolean active);
  /**
   * Called from the presenter's onCreate when a view is attached.
   */
  public abstract void showPager();
  public abstract Unit showFragment(FragmentName name);
  
}
