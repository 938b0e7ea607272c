/*
 * Presenter contract for the main pager, adding tab selection by position.
 */
package app.main.view;

import app.mvp.base.Presenter;

public interface MainPagerContract extends Presenter<MainPagerView> {

	public abstract void selectTab(int position);

}
