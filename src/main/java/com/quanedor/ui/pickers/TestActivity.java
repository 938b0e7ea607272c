/*
 * Shows a list of cities in a RecyclerView, with the adapter built from whatever the presenter
 * passes to showCities. The presenter comes from a lazy holder, so it is created once, on first
 * use, by TestPresenterFactory. The binding wraps the inflated root and its RecyclerView.
 */
package com.quanedor.ui.pickers;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseMvpActivity;
import kotlin.jvm.internal.Intrinsics;
import ui.contract.CitiesView;
import app.binding.RecyclerScreenBinding;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.mvp.base.Presenter;
import app.people.CityAdapter;
import testscreen.TestPresenter;
import testscreen.TestView;
import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

import com.quanedor.R;

public final class TestActivity extends BaseMvpActivity implements TestView {

    public final Lazy lazyPresenter = LazyKt.lazy(TestPresenterFactory.INSTANCE);

    @Override
    public void showCities(CitiesView citiesView) {
        // Cities that arrive while the binding is null are dropped. Each call installs a new
        // CityAdapter, replacing the previous one.
        RecyclerScreenBinding recyclerScreenBinding = (RecyclerScreenBinding) this.binding;
        if (recyclerScreenBinding != null) {
            recyclerScreenBinding.recyclerView.setAdapter(new CityAdapter(citiesView));
        }
    }

    @Override
    public Presenter createPresenter() {
        return (TestPresenter) this.lazyPresenter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.activity_test, null, false);
        // The layout must contain R.id.rv. Otherwise the NullPointerException below names the
        // missing resource.
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findDescendantView(inflate, R.id.rv);
        if (recyclerView != null) {
            return new RecyclerScreenBinding((ConstraintLayout) inflate, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rv)));
    }
}
