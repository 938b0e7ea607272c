/*
 * Adapts a Kotlin callback to an RxJava Consumer, passing each value or error to the callback
 * according to a kind number.
 */
package app.mvp.base;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackConsumer implements Consumer {
    // 0 and 2 pass values through, 1 and 3 pass errors.
    public final int kind;
    public final Function1 callback;

    public CallbackConsumer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Cases 0 and 2 act the same, as do 1 and 3, and any unknown kind is handled as an error
        // kind. A non-Throwable value given to an error kind fails the cast. A null callback is
        // only rejected here, when accept runs, not at construction.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.callback;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(error);
                return;
            case 2:
                Function1 function13 = this.callback;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            default:
                Function1 function14 = this.callback;
                Throwable error2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(error2);
                return;
        }
    }
}
