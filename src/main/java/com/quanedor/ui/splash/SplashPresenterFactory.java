/*
 * Supplies a new SplashPresenter each time it is invoked, so the activity's lazy holder ends up
 * with one presenter per activity.
 */
package com.quanedor.ui.splash;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import splashscreen.SplashPresenter;

public final class SplashPresenterFactory extends Lambda implements Function0 {
    public static final SplashPresenterFactory INSTANCE = new SplashPresenterFactory();

    public SplashPresenterFactory() {
        // Arity 0 matches Function0: the factory takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return new SplashPresenter();
    }
}
