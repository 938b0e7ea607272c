package app.main.view;

import app.mvp.base.Presenter;

public interface MainView extends Presenter<MainViewContract> {

	/**
	 * Maps a pager tab index to a navigator title and menu state.
	 */
	public abstract void selectTab(int tab_position);

}
