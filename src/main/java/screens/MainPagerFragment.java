/*
 * Hosts the main pager screen, whose layout root is itself a ViewPager2 that createBinding stores
 * as both root and pager. showPager sets a MainPagerAdapter, retains four offscreen pages per side
 * and reports each selected page to the presenter through selectTab. showFragment jumps to the
 * page a FragmentName gives and locks swiping. setMenuActive switches the background between the
 * menu and main drawables, and the presenter comes lazily from PagerPresenterFactory.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.PagerBinding;
import app.mvp.base.Presenter;
import app.ui.base.BaseMvpFragment;
import app.people.MainPagerAdapter;
import app.util.FragmentUtils;

import com.quanedor.R;
import com.quanedor.domain.data.entity.enums.FragmentName;

import java.util.Objects;

import app.main.view.MainPagerContract;
import app.main.view.MainPagerPresenter;
import app.main.view.MainPagerView;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MainPagerFragment extends BaseMvpFragment implements MainPagerView {
    public final Lazy lazyPresenter = LazyKt.lazy(PagerPresenterFactory.INSTANCE);

    @Override // app.ui.base.BaseBindingFragment
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflate");
        View inflate = inflater.inflate(R.layout.fragment_content, container, false);
        if (attachToRoot) {
            container.addView(inflate);
        }
        // The root must be a ViewPager2, or the cast below throws ClassCastException.
        Objects.requireNonNull(inflate, "rootView");
        ViewPager2 pager = (ViewPager2) inflate;
        return new PagerBinding(pager, pager);
    }

    @Override
    public void showPager() {
        ViewPager2 viewPager2;
        PagerBinding pagerBinding = (PagerBinding) this.binding;
        ViewPager2 viewPager22 = null;
        if (pagerBinding == null) {
            viewPager2 = null;
        } else {
            viewPager2 = pagerBinding.pager;
        }
        if (viewPager2 != null) {
            // Every step in showPager is skipped when binding is null, so calling it before the
            // view exists does nothing.
            viewPager2.setAdapter(new MainPagerAdapter(this));
        }
        PagerBinding pagerBinding2 = (PagerBinding) this.binding;
        if (pagerBinding2 != null) {
            viewPager22 = pagerBinding2.pager;
        }
        if (viewPager22 != null) {
            // A limit of 4 keeps up to four pages on each side of the current one created while
            // offscreen.
            viewPager22.setOffscreenPageLimit(4);
        }
        PagerBinding pagerBinding3 = (PagerBinding) this.binding;
        if (pagerBinding3 != null) {
            ViewPager2 viewPager23 = pagerBinding3.pager;
            if (viewPager23 != null) {
                ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
                    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
                    public void onPageSelected(int position) {
                        BaseMvpFragment fragment = MainPagerFragment.this;
                        ((MainPagerContract) fragment.getPresenter()).selectTab(position);
                    }
                };
                // Each selected position is passed to the presenter's selectTab as the page index.
                viewPager23.registerOnPageChangeCallback(pageCallback);
            }
        }
    }

    @Override // app.main.view.MainViewContract
    public Unit showFragment(FragmentName fragmentName) {
        Intrinsics.checkNotNullParameter(fragmentName, "fragmentName");
        PagerBinding pagerBinding = (PagerBinding) this.binding;
        if (pagerBinding == null) {
            // Without a binding, it returns null instead of Unit and changes nothing.
            return null;
        }
        // The jump is made without animation, and turning off user input stops swiping away from
        // the chosen page.
        pagerBinding.pager.setCurrentItem(fragmentName.getPosition(), false);
        pagerBinding.pager.setUserInputEnabled(false);
        return Unit.INSTANCE;
    }

    @Override // app.main.view.MainViewContract
    public void setMenuActive(boolean menu) {
        FragmentUtils.setBackground(this, menu ? R.drawable.bg_menu_screen : R.drawable.bg_main_screen);
    }

    @Override // app.ui.base.BaseMvpFragment
    public Presenter createPresenter() {
        // The lazy value is created once per fragment and reused afterwards.
        return (MainPagerPresenter) this.lazyPresenter.getValue();
    }
}
