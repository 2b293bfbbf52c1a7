/*
 * Wraps the inflated activity_dashboard layout in one object holding six child views looked up by
 * ID, the root, and a nested binding for the included toolbar. inflate loads the layout
 * unattached, adds it to a parent only on request, and passes the root to bind. bind finds each
 * view by ID in field-name order, stops at the first absent one and throws with its resource name.
 * The root is cast rather than looked up and fills both rootView and main.
 */
package com.fenroza.inshort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroza.inshort.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton scrollToTopButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds a binding built from the included toolbar view, so its children are reached through this
   * object rather than from the root.
   */
  @NonNull
  public final ToolbarMainBinding toolbarLayout;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull FloatingActionButton scrollToTopButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarMainBinding toolbarLayout) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.main = main;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollToTopButton = scrollToTopButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the layout root, not the parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID assigned, so a break reports exactly the lookup that failed.
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      // main is the root itself; a root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollToTopButton;
      FloatingActionButton scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View because it is handed whole to ToolbarMainBinding.bind below.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarLayout = ToolbarMainBinding.bind(toolbarLayout);

      // Reached only after all six lookups succeed; the root is passed as both rootView and main.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, adContainerView, main,
          progressBar, recyclerView, scrollToTopButton, swipeRefreshLayout, binding_toolbarLayout);
    }
    // The message carries the full resource name, for example
    // "com.fenroza.inshort:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    // If only the toolbar view is absent, id still holds R.id.toolbarLayout and the message ends
    // with id/toolbarLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
