/*
 * Function reference bound to a MainPagerPresenter and installed in onCreate as the navigator's
 * pager-position listener. Each call forwards the received FragmentName to the presenter's view,
 * if one is attached.
 */
package app.main.view;

import com.quanedor.domain.data.entity.enums.FragmentName;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerPositionOnCreateCallback extends kotlin.jvm.internal.AdaptedFunctionReference implements Function1 {
	@Override
	public Object invoke(final Object arg) {
		final FragmentName name = (FragmentName) arg;
		// The receiver passed to the constructor must be a MainPagerPresenter, or this cast fails.
		final MainPagerPresenter receiver = (MainPagerPresenter) this.receiver;
		MainPagerView view = receiver.getView();
		if (view != null) view.showFragment(name);
		return Unit.INSTANCE;
	}

	public PagerPositionOnCreateCallback(final Object receiver) {
		super(1, receiver, MainPagerPresenter.class, "initPagerPosition", "initPagerPosition(Lcom/quanedor/domain/data/entity/enums/FragmentName;)Lkotlin/Unit;", 8);
	}
}
