/*
 * Wraps the layout_scroll_to_top_button layout, whose root is itself the floating action button,
 * so no child lookup is needed. Inflation delegates to bind, which casts the root and exposes it
 * both through getRoot and as scrollToTopButton.
 */
package com.fenroza.inshort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenroza.inshort.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutScrollToTopButtonBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  @NonNull
  public final FloatingActionButton scrollToTopButton;

  private LayoutScrollToTopButtonBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton scrollToTopButton) {
    this.rootView = rootView;
    this.scrollToTopButton = scrollToTopButton;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScrollToTopButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScrollToTopButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below means the parent only supplies layout parameters
    // during inflation. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_scroll_to_top_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScrollToTopButtonBinding bind(@NonNull View rootView) {
    // A null root fails at once with a message naming the argument, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FloatingActionButton scrollToTopButton = (FloatingActionButton) rootView;

    return new LayoutScrollToTopButtonBinding((FloatingActionButton) rootView, scrollToTopButton);
  }
}
