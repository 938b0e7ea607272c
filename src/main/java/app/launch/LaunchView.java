/*
 * View contract for the launch screen, called initialize then prepare.
 */
package app.launch;

import app.mvp.base.BaseView;

import kotlin.Unit;

public interface LaunchView extends BaseView {
    void initialize();
    Unit prepare();
}
