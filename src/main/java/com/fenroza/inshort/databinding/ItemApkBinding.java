/*
 * Holds typed references to the views of one card in the item_apk layout: two image buttons, a
 * button, an image view, a rating bar with its LinearLayout container, and seven text views.
 * Callers either inflate a new card and pass its root to bind, or bind an existing card root. bind
 * looks up each of the thirteen children by id in field order and throws NullPointerException
 * naming the first one that is absent. A returned instance has every field non-null and final, and
 * getRoot returns the CardView at the top.
 */
package com.fenroza.inshort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroza.inshort.R;

public final class ItemApkBinding implements ViewBinding {
  /**
   * The card root handed to bind; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageButton btnShareBottom;

  @NonNull
  public final Button btnVisitWebsite;

  @NonNull
  public final ImageView imgApp;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView tvAiFee;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPageIndicator;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ItemApkBinding(@NonNull CardView rootView, @NonNull ImageButton btnShare,
      @NonNull ImageButton btnShareBottom, @NonNull Button btnVisitWebsite,
      @NonNull ImageView imgApp, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingContainer, @NonNull TextView tvAiFee,
      @NonNull TextView tvCategory, @NonNull TextView tvDescription,
      @NonNull TextView tvPageIndicator, @NonNull TextView tvReadMore, @NonNull TextView tvTimeAgo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnShareBottom = btnShareBottom;
    this.btnVisitWebsite = btnVisitWebsite;
    this.imgApp = imgApp;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.tvAiFee = tvAiFee;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvPageIndicator = tvPageIndicator;
    this.tvReadMore = tvReadMore;
    this.tvTimeAgo = tvTimeAgo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the card gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false gives the card layout params from parent without
    // adding it, leaving the adding to whoever owns parent.
    View root = inflater.inflate(R.layout.item_apk, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // If tvTitle alone is missing, the twelve lookups before it succeed, the break leaves id at
    // tvTitle, and the message names it.
    missingId: {
      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareBottom;
      ImageButton btnShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnShareBottom == null) {
        break missingId;
      }

      id = R.id.btnVisitWebsite;
      Button btnVisitWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitWebsite == null) {
        break missingId;
      }

      id = R.id.imgApp;
      ImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.tvAiFee;
      TextView tvAiFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAiFee == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPageIndicator;
      TextView tvPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndicator == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvTimeAgo;
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root to CardView happens only after all thirteen lookups succeed, and
      // throws ClassCastException if the card root is of another type.
      return new ItemApkBinding((CardView) rootView, btnShare, btnShareBottom, btnVisitWebsite,
          imgApp, ratingBar, ratingContainer, tvAiFee, tvCategory, tvDescription, tvPageIndicator,
          tvReadMore, tvTimeAgo, tvTitle);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
