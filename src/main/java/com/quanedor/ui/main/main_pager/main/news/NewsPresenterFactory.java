package com.quanedor.ui.main.main_pager.main.news;

import app.news.NewsPresenterImpl;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the presenter for the news screen on first use.
 */
public final class NewsPresenterFactory extends Lambda implements Function0 {

	/**
	 * Shared stateless instance; each invoke still returns a fresh presenter.
	 */
	public static final NewsPresenterFactory INSTANCE = new NewsPresenterFactory();

	public NewsPresenterFactory() {
		// Arity 0 is what Lambda reports, so it must match invoke's zero parameters.
		super(0);
	}

	@Override
	public Object invoke() {
		return new NewsPresenterImpl();
	}
}
