/*
 * Binds the views of the web view screen layout to typed fields. inflate builds the tree and hands
 * its root to bind, which looks up each required child by id and throws at the first one missing.
 * On success the object keeps the root, which is also exposed as main, plus references to an image
 * view, a progress bar, the WebView, a text view and the toolbar.
 */
package com.fenroza.inshort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroza.inshort.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView webViewTitle;

  @NonNull
  public final Toolbar webViewToolbar;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar, @NonNull WebView webView,
      @NonNull TextView webViewTitle, @NonNull Toolbar webViewToolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.main = main;
    this.progressBar = progressBar;
    this.webView = webView;
    this.webViewTitle = webViewTitle;
    this.webViewToolbar = webViewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root and not parent. parent still
    // supplies layout params, and attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // main needs no lookup because it is the root. A root that is not a ConstraintLayout throws
      // ClassCastException here, before progressBar is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewTitle;
      TextView webViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewTitle == null) {
        break missingId;
      }

      id = R.id.webViewToolbar;
      Toolbar webViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webViewToolbar == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, backButton, main, progressBar,
          webView, webViewTitle, webViewToolbar);
    }
    // Only a failed lookup reaches here, with id holding the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
