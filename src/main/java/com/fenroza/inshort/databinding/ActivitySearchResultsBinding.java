/*
 * Holds typed references to the views of the search results screen, so callers need no repeated id
 * lookups. A caller gets an instance from one of the inflate methods, which build the view tree
 * and pass its root to bind, or calls bind directly on a tree it has already inflated. bind checks
 * each required child id in turn and fails at the first one that is absent. On success every
 * public field is non-null and final, and getRoot returns the top ConstraintLayout of the tree.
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

public final class ActivitySearchResultsBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is the same object as searchResultsMain, because bind passes
   * the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final FloatingActionButton scrollToTopButton;

  @NonNull
  public final FrameLayout searchAdContainerView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final TextView searchQueryText;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final ConstraintLayout searchResultsMain;

  @NonNull
  public final TextView searchResultsTitle;

  @NonNull
  public final SwipeRefreshLayout searchSwipeRefreshLayout;

  @NonNull
  public final Toolbar searchToolbar;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivitySearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView noResultsText,
      @NonNull FloatingActionButton scrollToTopButton,
      @NonNull FrameLayout searchAdContainerView, @NonNull ImageView searchIcon,
      @NonNull ProgressBar searchProgressBar, @NonNull TextView searchQueryText,
      @NonNull RecyclerView searchRecyclerView, @NonNull ConstraintLayout searchResultsMain,
      @NonNull TextView searchResultsTitle, @NonNull SwipeRefreshLayout searchSwipeRefreshLayout,
      @NonNull Toolbar searchToolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.noResultsText = noResultsText;
    this.scrollToTopButton = scrollToTopButton;
    this.searchAdContainerView = searchAdContainerView;
    this.searchIcon = searchIcon;
    this.searchProgressBar = searchProgressBar;
    this.searchQueryText = searchQueryText;
    this.searchRecyclerView = searchRecyclerView;
    this.searchResultsMain = searchResultsMain;
    this.searchResultsTitle = searchResultsTitle;
    this.searchSwipeRefreshLayout = searchSwipeRefreshLayout;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false here, so the inflater returns the new root rather than parent, and any attaching is
    // done below once the binding's tree exists.
    View root = inflater.inflate(R.layout.activity_search_results, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // Lookups run in field order. If two views are missing, the message names the earlier one:
    // with backButton and searchToolbar both absent, it reports backButton.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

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

      id = R.id.searchAdContainerView;
      FrameLayout searchAdContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchAdContainerView == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.searchQueryText;
      TextView searchQueryText = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryText == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // This view is the root itself, so no lookup is made and id is left unchanged. The cast
      // throws ClassCastException if the root is any other view type.
      ConstraintLayout searchResultsMain = (ConstraintLayout) rootView;

      id = R.id.searchResultsTitle;
      TextView searchResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsTitle == null) {
        break missingId;
      }

      id = R.id.searchSwipeRefreshLayout;
      SwipeRefreshLayout searchSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded.
      return new ActivitySearchResultsBinding((ConstraintLayout) rootView, backButton,
          noResultsText, scrollToTopButton, searchAdContainerView, searchIcon, searchProgressBar,
          searchQueryText, searchRecyclerView, searchResultsMain, searchResultsTitle,
          searchSwipeRefreshLayout, searchToolbar);
    }
    // Reached only through a break. getResourceName turns id into its full resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
