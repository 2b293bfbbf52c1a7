/*
 * Binds the category dialog layout, whose LinearLayout root holds a progress bar, a RecyclerView
 * and a button. Callers either inflate it or bind an existing tree. bind finds each child by id in
 * order and throws at the first missing one, so a returned instance has all three references set.
 */
package com.fenroza.inshort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroza.inshort.R;

public final class DialogCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar categoriesProgressBar;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final Button closeButton;

  private DialogCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar categoriesProgressBar, @NonNull RecyclerView categoriesRecyclerView,
      @NonNull Button closeButton) {
    this.rootView = rootView;
    this.categoriesProgressBar = categoriesProgressBar;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root view is returned, not parent, because attachToRoot is false. Passing parent still
    // lets the root get layout params suited to it.
    View root = inflater.inflate(R.layout.dialog_categories, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoriesBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.categoriesProgressBar;
      ProgressBar categoriesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (categoriesProgressBar == null) {
        break missingId;
      }

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new DialogCategoriesBinding((LinearLayout) rootView, categoriesProgressBar,
          categoriesRecyclerView, closeButton);
    }
    // id holds the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
