/*
 * Zero-argument function that builds a new MainPresenter on each invoke. MainActivity hands the
 * shared INSTANCE to lazy, so it runs once per activity.
 */
package com.quanedor.ui.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import main.MainPresenter;

public final class MainPresenterFactory extends Lambda implements Function0 {
    public static final MainPresenterFactory INSTANCE = new MainPresenterFactory();

    public MainPresenterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MainPresenter();
    }
}
