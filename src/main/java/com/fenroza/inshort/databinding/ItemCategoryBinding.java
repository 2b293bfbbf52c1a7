/*
 * Binds one row of the item_category layout: a LinearLayout root with a single TextView found
 * under the id categoryName. inflate builds the row and calls bind, which throws
 * NullPointerException naming that id if the text view is absent.
 */
package com.fenroza.inshort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroza.inshort.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row itself is returned. parent, if given, only supplies layout
    // params, unless attachToParent asks for the row to be added.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id = R.id.categoryName;
    TextView categoryName = ViewBindings.findChildViewById(rootView, id);
    if (categoryName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new ItemCategoryBinding((LinearLayout) rootView, categoryName);
  }
}
