/*
 * Binds the search dialog layout: a LinearLayout root with an EditText and two buttons. inflate
 * builds the tree and calls bind. bind resolves the three children by id in order and throws
 * NullPointerException naming the first one missing.
 */
package com.fenroza.inshort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroza.inshort.R;

public final class DialogSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchEditText;

  private DialogSearchBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button searchButton, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the dialog root itself. Attaching happens
    // afterwards, and only if asked for.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // cancelButton is checked first, so when it and searchEditText are both missing, the message
    // names cancelButton.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups pass, and throws ClassCastException
      // for any other root type.
      return new DialogSearchBinding((LinearLayout) rootView, cancelButton, searchButton,
          searchEditText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
