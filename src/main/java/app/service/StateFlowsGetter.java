/*
 * Lazy initializer returning the component's scheduler holder; it reads Holder.instance only when
 * invoked, so that must be set first.
 */
package app.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.profile.AppComponent;
import app.profile.StateFlows;

public final class StateFlowsGetter extends Lambda implements Function0 {
    public static final StateFlowsGetter INSTANCE = new StateFlowsGetter();

    public StateFlowsGetter() {
        super(0);
    }

    @Override
    public StateFlows invoke() {
        AppComponent component = AppComponent.Holder.instance;
        return component.getStateFlows();
    }
}
