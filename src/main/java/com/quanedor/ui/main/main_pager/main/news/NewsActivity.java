/*
 * Runs the news screen: createBinding inflates activity_news into a SearchRefreshBinding,
 * initViews wires the search field, the pull-to-refresh spinner and the back button, and the
 * presenter drives the screen back through setNewsListener, setLoading and openNews. The presenter
 * comes from lazyPresenter, so NewsPresenterFactory builds one NewsPresenterImpl on first access
 * and createPresenter returns that same object afterwards. Text in the search field reaches the
 * presenter's search both on every edit and when the keyboard's search key is pressed. Each method
 * that touches views first reads the inherited binding and does nothing if it is still null.
 */
package com.quanedor.ui.main.main_pager.main.news;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.news.News;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.people.NewsAdapter;
import app.binding.SearchRefreshBinding;
import app.network.MultiCallback;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.base.Presenter;
import app.news.NewsPresenter;
import app.news.NewsPresenterImpl;
import app.news.NewsView;
import app.util.ViewUtils;

import androidx.viewbinding.ViewBinding;

import kotlin.math.MathKt;

import kotlin.Lazy;
import kotlin.Unit;

import app.ui.base.BaseMvpActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

public final class NewsActivity extends BaseMvpActivity implements NewsView {

	/**
	 * The presenter is built once, on first access, by NewsPresenterFactory.
	 */
	public final Lazy lazyPresenter = LazyKt.lazy(NewsPresenterFactory.INSTANCE);
	public static final int requestCode = 0;

	/**
	 * Wraps the listener in a new NewsAdapter and sets it on the list, so each call replaces the
	 * previous adapter; it returns null instead of Unit when no binding exists yet.
	 */
	@Override
	public final Unit setNewsListener(ui.contract.NewsView listener) {
		SearchRefreshBinding binding = (SearchRefreshBinding)this.binding;
		if (binding == null) {
			return null;
		}
		binding.recyclerView.setAdapter(new NewsAdapter(listener));
		return Unit.INSTANCE;
	}

	/**
	 * Needs the binding to be set, since with a null binding it returns null and wires nothing.
	 */
	@Override
	public final Unit initViews() {
		SearchRefreshBinding binding = (SearchRefreshBinding)this.binding;
		if (binding == null) {
			return null;
		}

		final TextInputEditText searchField = binding.searchField;
		Intrinsics.checkNotNullExpressionValue(searchField, "newsSv");
		// afterTextChanged fires after every edit, so the presenter receives the full current text
		// once per keystroke, paste or deletion.
		searchField.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(final Editable editable) {
				((NewsPresenter)NewsActivity.this.getPresenter()).search(String.valueOf(editable));
			}

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count,
										  final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before,
									  final int count) {
			}
		});
		searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public final boolean onEditorAction(final TextView v, final int actionId,
												final KeyEvent event) {
				// Only the search action is consumed; returning false for any other action leaves
				// it to the default editor handling.
				if (actionId != EditorInfo.IME_ACTION_SEARCH) {
					return false;
				}
				// Focus is dropped and the keyboard hidden first; the same text then goes to
				// search again even though the text watcher already sent it.
				searchField.clearFocus();
				ViewUtils.hideKeyboard(searchField);
				final String query = ViewUtils.textOf(searchField);
				((NewsPresenter)NewsActivity.this.getPresenter()).search(query);
				return true;
			}
		});

		final SwipeRefreshLayout refreshLayout = binding.refreshLayout;
		// Offsets scale with density, so on a density of 2.0 the spinner starts at
		// round(2.0 * 48) = 96 px and ends at round(2.0 * 70) = 140 px.
		refreshLayout.setProgressViewOffset(true, MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 48),
									MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 70));
		refreshLayout.setColorSchemeResources(R.color.chambray);
		refreshLayout.setOnRefreshListener(new MultiCallback(this, binding));

		final View backButton = binding.backButton;
		Intrinsics.checkNotNullExpressionValue(backButton, "newsBackIb");
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				NewsActivity.this.onBackPressed();
			}
		});
		return Unit.INSTANCE;
	}

	/**
	 * Shows or hides the refresh spinner; calls made before the binding exists are ignored.
	 */
	@Override
	public void setLoading(final boolean isLoading) {
		final SearchRefreshBinding binding = (SearchRefreshBinding)this.binding;
		final SwipeRefreshLayout refreshLayout = binding == null ? null : binding.refreshLayout;
		if (refreshLayout == null) {
			return;
		}
		refreshLayout.setRefreshing(isLoading);
	}

	@Override
	public Presenter createPresenter() {
		return (NewsPresenterImpl)this.lazyPresenter.getValue();
	}

	/**
	 * Each required view is looked up in a fixed order, and the first one absent stops the chain
	 * and skips the rest.
	 */
	@Override
	public ViewBinding createBinding(final LayoutInflater inflater) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		final View inflate = inflater.inflate(R.layout.activity_news, null, false);
		// missingId always holds the id being looked up, so the error message names the first view that
		// was missing.
		int missingId = R.id.news_back_ib;
		final ImageButton backIb = (ImageButton)ViewUtils.findDescendantView(inflate, missingId);
		if (backIb != null) {
			missingId = R.id.news_rv;
			final RecyclerView recyclerView = (RecyclerView)ViewUtils.findDescendantView(inflate, missingId);
			if (recyclerView != null) {
				missingId = R.id.news_sv;
				final TextInputEditText searchField = (TextInputEditText)ViewUtils.findDescendantView(inflate, missingId);
				if (searchField != null) {
					missingId = R.id.news_swipe;
					final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)ViewUtils.findDescendantView(inflate, missingId);
					if (swipeRefresh != null) {
						missingId = R.id.news_text_layout;
						final TextInputLayout textInputLayout = (TextInputLayout)ViewUtils.findDescendantView(inflate, missingId);
						if (textInputLayout != null) {
							missingId = R.id.news_title_tv;
							final TextView newsTitleTv = (TextView)ViewUtils.findDescendantView(inflate, missingId);
							if (newsTitleTv != null) {
								// The cast requires the layout's root to be a ConstraintLayout;
								// any other root type fails with ClassCastException.
								return new SearchRefreshBinding((ConstraintLayout) inflate, backIb, recyclerView, searchField, swipeRefresh, textInputLayout, newsTitleTv);
							}
						}
					}
				}
			}
		}
		// getResourceName gives the package-qualified package:type/entry form, so a missing list
		// yields a message ending in something like com.quanedor:id/news_rv.
		String message = "Missing required view with ID: ";
		message = message.concat(inflate.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}

	@Override
	public void openNews(final News news) {
		// The callback receives the Intent before launch and stores the clicked News under the
		// "news_detail" extra key.
		ViewUtils.launchActivityWith(this, Reflection.getOrCreateKotlinClass(NewsDetailActivity.class), -1, new Function1() {
			@Override
			public Object invoke(final Object intent) {
				final Intent target = (Intent)intent;
				Intrinsics.checkNotNullParameter(target, "$this$startActivity");
				target.putExtra("news_detail", news);
				return Unit.INSTANCE;
			}
		});
	}
}
