/*
 * Gives typed access to the views of the app update dialog layout: two text views and two buttons.
 * inflate creates the tree and passes the root to bind. bind checks the four required children in
 * order and throws NullPointerException naming the first absent one; otherwise it returns an
 * instance whose fields are all non-null.
 */
package com.fenroza.inshort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroza.inshort.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final TextView updateMessageTextView;

  @NonNull
  public final TextView updateTitleTextView;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button updateButton,
      @NonNull TextView updateMessageTextView, @NonNull TextView updateTitleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.updateButton = updateButton;
    this.updateMessageTextView = updateMessageTextView;
    this.updateTitleTextView = updateTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the dialog root. It is added to parent
    // below only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // If both updateButton and updateTitleTextView are absent, the break at updateButton leaves id
    // at that view, and the message names it.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updateMessageTextView;
      TextView updateMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateMessageTextView == null) {
        break missingId;
      }

      id = R.id.updateTitleTextView;
      TextView updateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateTitleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException. This cast runs
      // only after all four lookups succeed.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, cancelButton, updateButton,
          updateMessageTextView, updateTitleTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
