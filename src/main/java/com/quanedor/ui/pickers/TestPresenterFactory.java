/*
 * Supplies a new TestPresenter each time it is invoked, so the activity's lazy holder ends up with
 * one presenter per activity.
 */
package com.quanedor.ui.pickers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import testscreen.TestPresenter;

public final class TestPresenterFactory extends Lambda implements Function0 {
    public static final TestPresenterFactory INSTANCE = new TestPresenterFactory();

    public TestPresenterFactory() {
        // Arity 0 matches Function0: the factory takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return new TestPresenter();
    }
}
