/*
 * Adapts a Function0 to RxJava. As a Function it ignores its input and returns the SingleSource
 * that reload builds. As an Action it simply invokes reload.
 */
package app.network;

import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function, Action {
    public final Function0 reload;

    public ReloadAction(Function0 reload, int kind) {
        this.reload = reload;
    }

    @Override
    public Object apply(Object obj) {
        // The cast fails at runtime unless reload returns an RxJava SingleSource, which the
        // Single-returning calls in this package do.
        return (SingleSource) this.reload.invoke();
    }

    @Override
    public void run() {
        this.reload.invoke();
    }
}
