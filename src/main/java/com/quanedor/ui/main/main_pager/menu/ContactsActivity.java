/*
 * Shows the contacts screen from activity_contacts, where the back button returns through the
 * inherited navigator and the feedback button opens WebViewActivity.
 */
package com.quanedor.ui.main.main_pager.menu;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

import com.quanedor.R;

import activity.AppActivity;

import kotlin.jvm.internal.Reflection;

public final class ContactsActivity extends AppActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_contacts);

		// Looking the views up requires setContentView to have run first; a null result fails the
		// checks below with NullPointerException.
		final View backButton = this.findViewById(R.id.contacts_back_ib);
		final View feedbackButton = this.findViewById(R.id.contacts_feedback);
		Intrinsics.checkNotNullExpressionValue(backButton, "backButton");
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				ContactsActivity.this.navigator.goBack();
			}
		});
		Intrinsics.checkNotNullExpressionValue(feedbackButton, "feedbackButton");
		feedbackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(final View v) {
				// Starts WebViewActivity without extras, so that screen gets no data from here
				// about what to show.
				ViewUtils.launchActivity(ContactsActivity.this, Reflection.getOrCreateKotlinClass(WebViewActivity.class), -1);
			}
		});
		return;
	}
}
