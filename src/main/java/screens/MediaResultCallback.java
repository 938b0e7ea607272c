/*
 * Function object bound to a MediaForm. Invoking it with a String result forwards that result to
 * the form's onMediaResult and returns Unit. A null result throws before the form is reached.
 */
package screens;

import media.MediaForm;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MediaResultCallback extends FunctionReferenceImpl implements Function1 {
    public MediaResultCallback(Object obj) {
        super(1, obj, MediaForm.class, "onMediaResult", "onMediaResult(Ljava/lang/String;)V", 0);
    }

    @Override // Function1.invoke
    public Object invoke(Object obj) {
        String result = (String) obj;
        Intrinsics.checkNotNullParameter(result, "p0");
        ((MediaForm) this.receiver).onMediaResult(result);
        return Unit.INSTANCE;
    }
}
