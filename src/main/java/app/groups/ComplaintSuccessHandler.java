/*
 * Runs when a group complaint request succeeds: invoke checks only that the JSON reply is
 * non-null, ignores its content, and tells the attached GroupsView the complaint was sent; with no
 * view it does nothing.
 */
package app.groups;

import com.google.gson.JsonElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ComplaintSuccessHandler extends FunctionReferenceImpl implements Function1 {
   public ComplaintSuccessHandler(Object receiver) {
      super(1, receiver, GroupsPresenterImpl.class, "onComplaintSuccess", "onComplaintSuccess(Lcom/google/gson/JsonElement;)V", 0);
   }

   @Override
   public Object invoke(Object o) {
      Intrinsics.checkNotNullParameter((JsonElement) o, "p0");
      GroupsView view = ((GroupsPresenterImpl) this.receiver).getView();
      if (view != null) {
         view.showComplaintSent();
      }
      return Unit.INSTANCE;
   }
}
