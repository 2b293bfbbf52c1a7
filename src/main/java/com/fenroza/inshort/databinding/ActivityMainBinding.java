/*
 * Wraps the inflated activity_main layout, holding two image views and the root ConstraintLayout.
 * inflate loads the layout unattached, adds it to a parent only on request, and passes the root to
 * bind. bind looks up animatedIcon, then splashImage, and throws naming the first one absent.
 */
package com.fenroza.inshort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroza.inshort.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animatedIcon;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageView splashImage;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView animatedIcon,
      @NonNull ConstraintLayout main, @NonNull AppCompatImageView splashImage) {
    this.rootView = rootView;
    this.animatedIcon = animatedIcon;
    this.main = main;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; a null parent with attachToParent true
    // fails in addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup so it names the failing one after a break.
    int id;
    missingId: {
      id = R.id.animatedIcon;
      ImageView animatedIcon = ViewBindings.findChildViewById(rootView, id);
      if (animatedIcon == null) {
        break missingId;
      }

      // Cast, not looked up, so the root must be a ConstraintLayout; it is stored as both rootView
      // and main.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.splashImage;
      AppCompatImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, animatedIcon, main, splashImage);
    }
    // If splashImage alone is absent, id holds R.id.splashImage and the message ends with
    // id/splashImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
