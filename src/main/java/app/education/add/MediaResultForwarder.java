/*
 * Adapts a bound method reference to ProfileMenuActions.onMediaResult into a one-argument Kotlin
 * function, forwarding each result string to the receiver it was bound to.
 */
package app.education.add;

import app.profile.menu.ProfileMenuActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Обработчик результата выбора медиафайла.
 *
 * <p>Перенаправляет полученный результат в Presenter.
 */
public final class MediaResultForwarder extends FunctionReferenceImpl implements Function1 {

    public Unit invoke(String string) {
        ((ProfileMenuActions) this.receiver).onMediaResult(string);
        return Unit.INSTANCE;
    }

    public MediaResultForwarder(Object receiver) {
        // Gives the arity, bound receiver, declaring class, method name and JVM signature, which
        // the Kotlin runtime uses for reflection and for equality of function references.
        super(1, receiver, ProfileMenuActions.class, "onMediaResult", "onMediaResult(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object path) {
        // Bridge for the erased Function1 interface; a non-String argument throws
        // ClassCastException here.
        return invoke((String) path);
    }
}
