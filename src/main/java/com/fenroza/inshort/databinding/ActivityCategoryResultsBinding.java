/*
 * Wraps the inflated activity_category_results layout in one object whose final fields hold ten
 * child views looked up by ID, plus the root. Both inflate methods load the layout unattached, add
 * it to a parent only on request, then hand the root to bind. bind finds each view by ID in a
 * fixed order and throws at the first one absent. The root itself fills both rootView and
 * categoryResultsMain, so it must be a ConstraintLayout. Instances come only from bind, since the
 * constructor is private.
 */
package com.fenroza.inshort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroza.inshort.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCategoryResultsBinding implements ViewBinding {
  /**
   * Same object as categoryResultsMain; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout categoryAdContainerView;

  @NonNull
  public final ProgressBar categoryProgressBar;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ConstraintLayout categoryResultsMain;

  @NonNull
  public final SwipeRefreshLayout categorySwipeRefreshLayout;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final Toolbar categoryToolbar;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final FloatingActionButton scrollToTopButton;

  @NonNull
  public final ImageView searchIcon;

  private ActivityCategoryResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout categoryAdContainerView,
      @NonNull ProgressBar categoryProgressBar, @NonNull RecyclerView categoryRecyclerView,
      @NonNull ConstraintLayout categoryResultsMain,
      @NonNull SwipeRefreshLayout categorySwipeRefreshLayout, @NonNull TextView categoryTitle,
      @NonNull Toolbar categoryToolbar, @NonNull TextView noResultsText,
      @NonNull FloatingActionButton scrollToTopButton, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryAdContainerView = categoryAdContainerView;
    this.categoryProgressBar = categoryProgressBar;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categoryResultsMain = categoryResultsMain;
    this.categorySwipeRefreshLayout = categorySwipeRefreshLayout;
    this.categoryTitle = categoryTitle;
    this.categoryToolbar = categoryToolbar;
    this.noResultsText = noResultsText;
    this.scrollToTopButton = scrollToTopButton;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the layout's root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root; passing true
    // would return the parent instead, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_category_results, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryResultsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last ID tried is still set after a break and names
    // the missing view.
    int id;
    // Any break leaves this block early, skipping construction and falling through to the
    // exception below.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categoryAdContainerView;
      FrameLayout categoryAdContainerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryAdContainerView == null) {
        break missingId;
      }

      id = R.id.categoryProgressBar;
      ProgressBar categoryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (categoryProgressBar == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a wrong root type raises ClassCastException here
      // rather than the missing-view exception.
      ConstraintLayout categoryResultsMain = (ConstraintLayout) rootView;

      id = R.id.categorySwipeRefreshLayout;
      SwipeRefreshLayout categorySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (categorySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.categoryToolbar;
      Toolbar categoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (categoryToolbar == null) {
        break missingId;
      }

      // Lookups run in field-name order; if this one fails after the seven before it succeed, id
      // holds R.id.noResultsText and the message names noResultsText.
      id = R.id.noResultsText;
      TextView noResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsText == null) {
        break missingId;
      }

      id = R.id.scrollToTopButton;
      FloatingActionButton scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Only reached when all ten lookups found a view; the root is passed twice, as rootView and
      // categoryResultsMain.
      return new ActivityCategoryResultsBinding((ConstraintLayout) rootView, backButton,
          categoryAdContainerView, categoryProgressBar, categoryRecyclerView, categoryResultsMain,
          categorySwipeRefreshLayout, categoryTitle, categoryToolbar, noResultsText,
          scrollToTopButton, searchIcon);
    }
    // getResourceName returns the package:type/entry form, for example
    // "com.fenroza.inshort:id/searchIcon". That form is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
