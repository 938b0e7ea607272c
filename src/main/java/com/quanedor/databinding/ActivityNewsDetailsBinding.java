/*
 * Holds the six views of the news details screen: the NestedScrollView root, back button, content
 * WebView, date text, title image and title text. inflate builds the layout and finds each child
 * by ID. The constructor only stores what it is given, so a caller that already has the views can
 * build the binding directly.
 */
package com.quanedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanedor.R;

/**
 * Binds activity_news_details: one news item (image, date, title, HTML content) under a NestedScrollView root.
 */
public final class ActivityNewsDetailsBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final ImageButton newsDetailBackIb;

  public final WebView newsDetailContentWv;

  public final TextView newsDetailDateTv;

  public final ImageView newsDetailTitleIv;

  public final TextView newsDetailTitleTv;

  public ActivityNewsDetailsBinding(NestedScrollView rootView, ImageButton newsDetailBackIb, WebView newsDetailContentWv, TextView newsDetailDateTv, ImageView newsDetailTitleIv, TextView newsDetailTitleTv) {
    this.rootView = rootView;
    this.newsDetailBackIb = newsDetailBackIb;
    this.newsDetailContentWv = newsDetailContentWv;
    this.newsDetailDateTv = newsDetailDateTv;
    this.newsDetailTitleIv = newsDetailTitleIv;
    this.newsDetailTitleTv = newsDetailTitleTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_news_details without a parent and looks up each view; the first one missing is named
   * in the exception.
   */
  public static ActivityNewsDetailsBinding inflate(LayoutInflater inflater) {
    // The tree is inflated with no parent and without attaching, so the caller is free to add it;
    // the root is the layout's top view.
    View root = inflater.inflate(R.layout.activity_news_details, null, false);
    int id;
    // The labelled block lets any missing view jump to the single throw below. id always holds the
    // ID of the view looked up last, so the message names the one not found. For example, if the
    // date text is absent, id is news_detail_date_tv when the break happens.
    missingId: {
      id = R.id.news_detail_back_ib;
      ImageButton newsDetailBackIb = ViewBindings.findChildViewById(root, id);
      if (newsDetailBackIb == null) {
        break missingId;
      }
      id = R.id.news_detail_content_wv;
      WebView newsDetailContentWv = ViewBindings.findChildViewById(root, id);
      if (newsDetailContentWv == null) {
        break missingId;
      }
      id = R.id.news_detail_date_tv;
      TextView newsDetailDateTv = ViewBindings.findChildViewById(root, id);
      if (newsDetailDateTv == null) {
        break missingId;
      }
      id = R.id.news_detail_title_iv;
      ImageView newsDetailTitleIv = ViewBindings.findChildViewById(root, id);
      if (newsDetailTitleIv == null) {
        break missingId;
      }
      id = R.id.news_detail_title_tv;
      TextView newsDetailTitleTv = ViewBindings.findChildViewById(root, id);
      if (newsDetailTitleTv == null) {
        break missingId;
      }
      // The cast holds only if the layout's top element is a NestedScrollView.
      return new ActivityNewsDetailsBinding((NestedScrollView) root, newsDetailBackIb, newsDetailContentWv, newsDetailDateTv, newsDetailTitleIv, newsDetailTitleTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
