/*
 * Shows a static about screen from activity_about. The first image gets its card style from
 * ViewUtils.applyCardStyle, the content text is made to handle link taps, and the back button
 * returns through the inherited navigator.
 */
package com.quanedor.ui.main.main_pager.menu;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

import com.quanedor.R;

import activity.AppActivity;

public final class AboutActivity extends AppActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_about);

		final View backButton = this.findViewById(R.id.about_back_ib);
		final ImageView firstImage = this.findViewById(R.id.about_first_iv);
		final TextView content = this.findViewById(R.id.about_content_tv);
		Intrinsics.checkNotNullExpressionValue(firstImage, "firstImage");
		ViewUtils.applyCardStyle(firstImage);
		// LinkMovementMethod lets taps on link spans in the text open their targets and lets the
		// text scroll.
		content.setMovementMethod(LinkMovementMethod.getInstance());

		Intrinsics.checkNotNullExpressionValue(backButton, "backButton");
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				AboutActivity.this.navigator.goBack();
			}
		});
		return;
	}
}
