/*
 * Used by onCreate only when hasEvent is set. invoke casts its argument to Throwable, fails on
 * null through the Kotlin parameter check, and calls showError with the receiver cast back to
 * CountriesPresenterImpl.
 */
package app.countries;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Delivers a countries-with-events load failure to showError for display.
 */
public final class CountriesWithEventsErrorHandler extends FunctionReferenceImpl implements Function1 {
   public CountriesWithEventsErrorHandler(Object receiver) {
      super(1, receiver, CountriesPresenterImpl.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
   }

   @Override
   public Object invoke(Object o) {
      // An argument that is not a Throwable fails here with ClassCastException.
      Throwable p0 = (Throwable)o;
      Intrinsics.checkNotNullParameter(p0, "p0");
      CountriesPresenterImpl.showError((CountriesPresenterImpl)this.receiver, p0);
      return Unit.INSTANCE;
   }
}
