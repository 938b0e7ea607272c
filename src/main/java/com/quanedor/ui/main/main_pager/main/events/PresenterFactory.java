/*
 * Provides one shared zero-argument factory for EventsActivity's lazy presenter; each invoke
 * returns a new EventListPresenter.
 */
package com.quanedor.ui.main.main_pager.main.events;

import events.EventListPresenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda implements Function0 {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    @Override
    public Object invoke() {
        return new EventListPresenter();
    }

    public PresenterFactory() {
        // super(0) sets the lambda's arity to zero.
        super(0);
    }
}
