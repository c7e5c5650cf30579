/*
 * Connects the subscription screen layout to typed view references so callers never call
 * findViewById themselves. The inflate overloads build the view tree from
 * R.layout.activity_subscription and hand its root to bind. bind looks up each child by id, stops
 * at the first required one that is absent, and otherwise passes every view to the private
 * constructor. The resulting fields are final, so a binding describes one inflated tree for its
 * whole life. textView9 is the only view allowed to be absent, which is why its field alone may
 * hold null.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds one final reference per view in the subscription layout, plus the root that getRoot hands
 * back for use as the content view.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same object here as it does for
   * the main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton appCompatImageButton;

  @NonNull
  public final ConstraintLayout bottomSubscription;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ConstraintLayout closeButtonSubscription;

  @NonNull
  public final ConstraintLayout coverConstraint;

  @NonNull
  public final View coverView;

  @NonNull
  public final ImageView discount50image;

  @NonNull
  public final TextView discount50text;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView labelTrial;

  /**
   * This is not a child lookup: bind casts the root view itself, so main and getRoot() always
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView monthBottomText;

  @NonNull
  public final TextView monthTopText;

  @NonNull
  public final ConstraintLayout networkFrame;

  @NonNull
  public final TextView privacePolicy;

  @NonNull
  public final AppCompatButton proLabelPaywall;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewTop;

  @NonNull
  public final TextView restore;

  @NonNull
  public final ImageView starBottom;

  @NonNull
  public final ImageView starTop;

  @NonNull
  public final TextView subLabelMonth;

  @NonNull
  public final TextView subLabelTrial;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final ConstraintLayout termsContainer;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView textSubDescription;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView7;

  /**
   * bind stores whatever the lookup returns without a check, so callers must test this for null
   * before touching it.
   */
  @Nullable
  public final TextView textView9;

  @NonNull
  public final ConstraintLayout topSubscription;

  /**
   * Private, so bind is the only way to create an instance; it guarantees that every parameter
   * except textView9 is non-null before this runs.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton appCompatImageButton,
      @NonNull ConstraintLayout bottomSubscription, @NonNull AppCompatButton buttonContinue,
      @NonNull ConstraintLayout closeButtonSubscription, @NonNull ConstraintLayout coverConstraint,
      @NonNull View coverView, @NonNull ImageView discount50image, @NonNull TextView discount50text,
      @NonNull GifImageView gifView, @NonNull ImageView imageView12, @NonNull TextView labelTrial,
      @NonNull ConstraintLayout main, @NonNull TextView monthBottomText,
      @NonNull TextView monthTopText, @NonNull ConstraintLayout networkFrame,
      @NonNull TextView privacePolicy, @NonNull AppCompatButton proLabelPaywall,
      @NonNull RecyclerView recycleView, @NonNull RecyclerView recycleViewTop,
      @NonNull TextView restore, @NonNull ImageView starBottom, @NonNull ImageView starTop,
      @NonNull TextView subLabelMonth, @NonNull TextView subLabelTrial,
      @NonNull ImageView switchIcon, @NonNull ConstraintLayout switchLayout,
      @NonNull ConstraintLayout termsContainer, @NonNull TextView termsOfUse,
      @NonNull TextView textSubDescription, @NonNull TextView textView12, @NonNull TextView textView7,
      @Nullable TextView textView9, @NonNull ConstraintLayout topSubscription) {
    this.rootView = rootView;
    this.appCompatImageButton = appCompatImageButton;
    this.bottomSubscription = bottomSubscription;
    this.buttonContinue = buttonContinue;
    this.closeButtonSubscription = closeButtonSubscription;
    this.coverConstraint = coverConstraint;
    this.coverView = coverView;
    this.discount50image = discount50image;
    this.discount50text = discount50text;
    this.gifView = gifView;
    this.imageView12 = imageView12;
    this.labelTrial = labelTrial;
    this.main = main;
    this.monthBottomText = monthBottomText;
    this.monthTopText = monthTopText;
    this.networkFrame = networkFrame;
    this.privacePolicy = privacePolicy;
    this.proLabelPaywall = proLabelPaywall;
    this.recycleView = recycleView;
    this.recycleViewTop = recycleViewTop;
    this.restore = restore;
    this.starBottom = starBottom;
    this.starTop = starTop;
    this.subLabelMonth = subLabelMonth;
    this.subLabelTrial = subLabelTrial;
    this.switchIcon = switchIcon;
    this.switchLayout = switchLayout;
    this.termsContainer = termsContainer;
    this.termsOfUse = termsOfUse;
    this.textSubDescription = textSubDescription;
    this.textView12 = textView12;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.topSubscription = topSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, cast to ConstraintLayout, which is the top of the inflated
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_* attributes have no parent to
    // produce layout params from; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent;
    // with true it would return the parent, and bind would then search the wrong view. Attaching
    // is handled separately below.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException here,
      // before any binding is made.
      parent.addView(root);
    }
    // The two inflate methods only create views; all lookup and validation happen in bind.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so that after a break the code below knows
    // which view was missing.
    int id;
    // A labeled block acts as a single error exit: any failed lookup breaks out to the exception
    // code, and the only normal way out is the return at its end.
    missingId: {
      id = R.id.appCompatImageButton;
      // Searches the descendants of rootView; the result is cast to the declared type, so a view
      // with the right id but an incompatible class fails with ClassCastException, not the
      // missing-id message.
      AppCompatImageButton appCompatImageButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageButton == null) {
        break missingId;
      }

      id = R.id.bottom_subscription;
      ConstraintLayout bottomSubscription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubscription == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.closeButtonSubscription;
      ConstraintLayout closeButtonSubscription = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonSubscription == null) {
        break missingId;
      }

      id = R.id.coverConstraint;
      ConstraintLayout coverConstraint = ViewBindings.findChildViewById(rootView, id);
      if (coverConstraint == null) {
        break missingId;
      }

      id = R.id.coverView;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.discount50image;
      ImageView discount50image = ViewBindings.findChildViewById(rootView, id);
      if (discount50image == null) {
        break missingId;
      }

      id = R.id.discount50text;
      TextView discount50text = ViewBindings.findChildViewById(rootView, id);
      if (discount50text == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.labelTrial;
      TextView labelTrial = ViewBindings.findChildViewById(rootView, id);
      if (labelTrial == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here instead of reaching the missing-id path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.monthBottomText;
      TextView monthBottomText = ViewBindings.findChildViewById(rootView, id);
      if (monthBottomText == null) {
        break missingId;
      }

      id = R.id.monthTopText;
      TextView monthTopText = ViewBindings.findChildViewById(rootView, id);
      if (monthTopText == null) {
        break missingId;
      }

      id = R.id.networkFrame;
      ConstraintLayout networkFrame = ViewBindings.findChildViewById(rootView, id);
      if (networkFrame == null) {
        break missingId;
      }

      id = R.id.privace_policy;
      TextView privacePolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacePolicy == null) {
        break missingId;
      }

      id = R.id.pro_label_paywall;
      AppCompatButton proLabelPaywall = ViewBindings.findChildViewById(rootView, id);
      if (proLabelPaywall == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycleViewTop;
      RecyclerView recycleViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTop == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.star_bottom;
      ImageView starBottom = ViewBindings.findChildViewById(rootView, id);
      if (starBottom == null) {
        break missingId;
      }

      id = R.id.star_top;
      ImageView starTop = ViewBindings.findChildViewById(rootView, id);
      if (starTop == null) {
        break missingId;
      }

      id = R.id.subLabelMonth;
      TextView subLabelMonth = ViewBindings.findChildViewById(rootView, id);
      if (subLabelMonth == null) {
        break missingId;
      }

      id = R.id.subLabelTrial;
      TextView subLabelTrial = ViewBindings.findChildViewById(rootView, id);
      if (subLabelTrial == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      ConstraintLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.terms_container;
      ConstraintLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.textSubDescription;
      TextView textSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (textSubDescription == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);

      // Lookups run in this fixed order and the first failure wins. For example, if both restore
      // and terms_of_use were absent, the message would name restore because it is checked
      // earlier.
      id = R.id.top_subscription;
      ConstraintLayout topSubscription = ViewBindings.findChildViewById(rootView, id);
      if (topSubscription == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main, which is why both fields
      // refer to one object.
      return new ActivitySubscriptionBinding(main, appCompatImageButton, bottomSubscription,
          buttonContinue, closeButtonSubscription, coverConstraint, coverView, discount50image,
          discount50text, gifView, imageView12, labelTrial, main, monthBottomText, monthTopText,
          networkFrame, privacePolicy, proLabelPaywall, recycleView, recycleViewTop, restore,
          starBottom, starTop, subLabelMonth, subLabelTrial, switchIcon, switchLayout,
          termsContainer, termsOfUse, textSubDescription, textView12, textView7, textView9,
          topSubscription);
    }
    // Only reached via a break, with id still set to the failed lookup. getResourceName turns it
    // into the readable package:type/entry form; if the id were unknown to these resources, it
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a null binding, so a returned binding always has
    // every required field filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
