/*
 * Decorates the intent for EventsActivity.showEvent: applied to an Intent, it stores the captured
 * event under "event_detail" and returns Unit.
 */
package com.quanedor.ui.main.main_pager.main.events;

import android.content.Intent;

import com.quanedor.domain.data.entity.main.events.Event;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EventDetailExtra extends Lambda implements Function1 {
    public final Event event;

    @Override
    public Object invoke(Object o) {
        // The argument must be an Intent; any other type throws ClassCastException.
        Intent intent = (Intent) o;
        intent.putExtra("event_detail", event);
        return Unit.INSTANCE;
    }

    public EventDetailExtra(Event event) {
        super(1);
        this.event = event;
    }
}
