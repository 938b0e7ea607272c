/*
 * Shared single-argument function installed as the navigator's visibility listener by onPause; it
 * discards the value and returns Unit.
 */
package app.main.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnStartVisibilityCallback extends Lambda implements Function1 {
	public static final OnStartVisibilityCallback INSTANCE;

	@Override
	public Object invoke(final Object visible) {
		return Unit.INSTANCE;
	}

	static {
		INSTANCE = new OnStartVisibilityCallback();
	}

	public OnStartVisibilityCallback() {
		super(1);
	}
}
