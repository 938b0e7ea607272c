/*
 * Shared single-argument function installed as the navigator's visibility listener in onCreate; it
 * ignores the value and returns Unit.
 */
package app.main.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnCreateVisibilityCallback extends Lambda implements Function1 {
	public static final OnCreateVisibilityCallback INSTANCE;

	@Override
	public Object invoke(final Object visible) {
		return Unit.INSTANCE;
	}

	static {
		INSTANCE = new OnCreateVisibilityCallback();
	}

	public OnCreateVisibilityCallback() {
		super(1);
	}
}
