/*
 * Chosen by onCreate when hasEvent is set. invoke casts the emitted value to List, fails on null
 * through the Kotlin parameter check, and passes it to handleCountries with the receiver cast back
 * to CountriesPresenterImpl.
 */
package app.countries;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Delivers the countries-with-events list result to handleCountries, same as the plain success path.
 */
public final class CountriesWithEventsSuccessHandler extends FunctionReferenceImpl implements Function1 {
   public CountriesWithEventsSuccessHandler(Object receiver) {
      super(1, receiver, CountriesPresenterImpl.class, "onSuccess", "onSuccess(Ljava/util/List;)V", 0);
   }

   @Override
   public Object invoke(Object o) {
      List p0 = (List)o;
      Intrinsics.checkNotNullParameter(p0, "p0");
      // The receiver must be a CountriesPresenterImpl, as onCreate passes when it builds this
      // handler.
      CountriesPresenterImpl.handleCountries((CountriesPresenterImpl)this.receiver, p0);
      return Unit.INSTANCE;
   }
}
