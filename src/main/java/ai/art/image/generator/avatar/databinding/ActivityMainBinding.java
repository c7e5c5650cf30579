/*
 * Holds typed references to the main screen's views so callers reach each one by field instead of
 * searching the tree. inflate builds R.layout.activity_main and may add it to a parent, then bind
 * resolves twenty-four child views by id one after another. The binding is constructed only when
 * all of them are found. A missing view stops the lookups at once and raises a
 * NullPointerException whose message is the full resource name of that id, so only the first gap
 * is reported. The root ConstraintLayout is kept privately and returned by getRoot.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mursaat.extendedtextview.AnimatedGradientTextView;

/**
 * The class is final and its constructor private, so bind is the only place an instance is made,
 * and every public field is set exactly once there.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Held privately and typed as ConstraintLayout. Because getRoot hands it out with that type, the
   * cast in bind fixes what type the layout's root must be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields point into the tree built by inflate or passed to bind. Being final, they do not
   * follow a view that is later swapped out of that tree.
   */
  @NonNull
  public final ConstraintLayout aiGeekNavigation;

  @NonNull
  public final ConstraintLayout betweenLine;

  @NonNull
  public final ConstraintLayout betweenLineRight;

  @NonNull
  public final ConstraintLayout betweenLineRightEnd;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView geekImage;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ConstraintLayout mainNavigation;

  @NonNull
  public final ConstraintLayout navigationTutorial;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ConstraintLayout photoNavigation;

  @NonNull
  public final ImageView proLabel;

  @NonNull
  public final TextView proLabelTimer;

  @NonNull
  public final CardView readyCard;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final TextView textAiArt;

  /**
   * Typed with a class from the com.mursaat.extendedtextview library. The layout must declare a
   * view of that class or a subclass under text_application, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AnimatedGradientTextView textApplication;

  @NonNull
  public final TextView textGeekmage;

  @NonNull
  public final TextView textYour;

  @NonNull
  public final TextView textYourVideo;

  @NonNull
  public final ConstraintLayout timerLayout;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ConstraintLayout videoNavigation;

  /**
   * Takes the root and the twenty-four children in field order. Arguments are positional, so
   * swapping two of the same type, such as two ConstraintLayouts, still compiles but binds each to
   * the other's field.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aiGeekNavigation, @NonNull ConstraintLayout betweenLine,
      @NonNull ConstraintLayout betweenLineRight, @NonNull ConstraintLayout betweenLineRightEnd,
      @NonNull FrameLayout frameLayout, @NonNull ImageView geekImage, @NonNull ImageView imageCover,
      @NonNull ImageView mainImage, @NonNull ConstraintLayout mainNavigation,
      @NonNull ConstraintLayout navigationTutorial, @NonNull ImageView photoImage,
      @NonNull ConstraintLayout photoNavigation, @NonNull ImageView proLabel,
      @NonNull TextView proLabelTimer, @NonNull CardView readyCard,
      @NonNull ImageView settingsButton, @NonNull TextView textAiArt,
      @NonNull AnimatedGradientTextView textApplication, @NonNull TextView textGeekmage,
      @NonNull TextView textYour, @NonNull TextView textYourVideo,
      @NonNull ConstraintLayout timerLayout, @NonNull ImageView videoImage,
      @NonNull ConstraintLayout videoNavigation) {
    this.rootView = rootView;
    this.aiGeekNavigation = aiGeekNavigation;
    this.betweenLine = betweenLine;
    this.betweenLineRight = betweenLineRight;
    this.betweenLineRightEnd = betweenLineRightEnd;
    this.frameLayout = frameLayout;
    this.geekImage = geekImage;
    this.imageCover = imageCover;
    this.mainImage = mainImage;
    this.mainNavigation = mainNavigation;
    this.navigationTutorial = navigationTutorial;
    this.photoImage = photoImage;
    this.photoNavigation = photoNavigation;
    this.proLabel = proLabel;
    this.proLabelTimer = proLabelTimer;
    this.readyCard = readyCard;
    this.settingsButton = settingsButton;
    this.textAiArt = textAiArt;
    this.textApplication = textApplication;
    this.textGeekmage = textGeekmage;
    this.textYour = textYour;
    this.textYourVideo = textYourVideo;
    this.timerLayout = timerLayout;
    this.videoImage = videoImage;
    this.videoNavigation = videoNavigation;
  }

  /**
   * Returns the exact view bind received, so the tree the fields point into is the one the caller
   * gets back.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers that add the root themselves; no parent is given for the inflater to size the root
   * from.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Adding by hand rather than through the inflater keeps root as the layout's own top view,
    // which bind must be able to cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read which id was
    // being sought when a break happened.
    int id;
    missingId: {
      // The lookup order from here down decides which missing id is reported: if both pro_label
      // and ready_card are absent, the message names pro_label.
      id = R.id.ai_geek_navigation;
      ConstraintLayout aiGeekNavigation = ViewBindings.findChildViewById(rootView, id);
      if (aiGeekNavigation == null) {
        break missingId;
      }

      id = R.id.between_line;
      ConstraintLayout betweenLine = ViewBindings.findChildViewById(rootView, id);
      if (betweenLine == null) {
        break missingId;
      }

      id = R.id.between_line_right;
      ConstraintLayout betweenLineRight = ViewBindings.findChildViewById(rootView, id);
      if (betweenLineRight == null) {
        break missingId;
      }

      id = R.id.between_line_right_end;
      ConstraintLayout betweenLineRightEnd = ViewBindings.findChildViewById(rootView, id);
      if (betweenLineRightEnd == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.geek_image;
      ImageView geekImage = ViewBindings.findChildViewById(rootView, id);
      if (geekImage == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.main_navigation;
      ConstraintLayout mainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigation == null) {
        break missingId;
      }

      id = R.id.navigationTutorial;
      ConstraintLayout navigationTutorial = ViewBindings.findChildViewById(rootView, id);
      if (navigationTutorial == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.photo_navigation;
      ConstraintLayout photoNavigation = ViewBindings.findChildViewById(rootView, id);
      if (photoNavigation == null) {
        break missingId;
      }

      id = R.id.pro_label;
      ImageView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.pro_label_timer;
      TextView proLabelTimer = ViewBindings.findChildViewById(rootView, id);
      if (proLabelTimer == null) {
        break missingId;
      }

      id = R.id.ready_card;
      CardView readyCard = ViewBindings.findChildViewById(rootView, id);
      if (readyCard == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.textAiArt;
      TextView textAiArt = ViewBindings.findChildViewById(rootView, id);
      if (textAiArt == null) {
        break missingId;
      }

      id = R.id.text_application;
      AnimatedGradientTextView textApplication = ViewBindings.findChildViewById(rootView, id);
      if (textApplication == null) {
        break missingId;
      }

      id = R.id.textGeekmage;
      TextView textGeekmage = ViewBindings.findChildViewById(rootView, id);
      if (textGeekmage == null) {
        break missingId;
      }

      id = R.id.textYour;
      TextView textYour = ViewBindings.findChildViewById(rootView, id);
      if (textYour == null) {
        break missingId;
      }

      id = R.id.textYourVideo;
      TextView textYourVideo = ViewBindings.findChildViewById(rootView, id);
      if (textYourVideo == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_navigation;
      ConstraintLayout videoNavigation = ViewBindings.findChildViewById(rootView, id);
      if (videoNavigation == null) {
        break missingId;
      }

      // Reached only when none of the twenty-four lookups broke out. The root is cast here too, so
      // a root of another type fails only after every child was found.
      return new ActivityMainBinding((ConstraintLayout) rootView, aiGeekNavigation, betweenLine,
          betweenLineRight, betweenLineRightEnd, frameLayout, geekImage, imageCover, mainImage,
          mainNavigation, navigationTutorial, photoImage, photoNavigation, proLabel, proLabelTimer,
          readyCard, settingsButton, textAiArt, textApplication, textGeekmage, textYour,
          textYourVideo, timerLayout, videoImage, videoNavigation);
    }
    // getResourceName gives the package-qualified name, of the form package:id/entry, which points
    // to the layout id more readably than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need not declare or catch it, and a
    // layout that lacks a view fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
