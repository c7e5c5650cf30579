/*
 * Binds the views of the activity_video_paywall layout to typed fields so activity code can reach
 * them without its own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated tree straight to bind. bind
 * looks up forty-three child views by resource id in a fixed order. Only if every one is found
 * does it build the binding through the private constructor; otherwise it throws, naming the first
 * id it could not find. The fields hold the very views found in the tree, so changes made through
 * them show on screen.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds one final reference per required view. Instances exist only through bind, because the
 * constructor is private, so a binding never carries a null field.
 */
public final class ActivityVideoPaywallBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the view it
   * was given to ConstraintLayout, so a tree with another root type fails with ClassCastException
   * once all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once in the constructor from the view bind found for
   * the matching id, so holders can use it without null checks.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TextView cardFirstText;

  @NonNull
  public final CardView cardOneTime;

  @NonNull
  public final TextView cardSecondText;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout coverConstraint;

  @NonNull
  public final TextView descriptionPremium;

  /**
   * Typed as GifImageView rather than ImageView, so callers can use that view's own API directly.
   * The lookup in bind casts the found view to this type.
   */
  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView off;

  /**
   * Declared as ExpandableTextView from the at.blogc library. As with the other typed fields, a
   * view of another class at this id fails the cast in bind.
   */
  @NonNull
  public final ExpandableTextView offf;

  @NonNull
  public final ConstraintLayout oneTimePayment;

  @NonNull
  public final AppCompatButton oneTimePaymentButton;

  @NonNull
  public final TextView or;

  @NonNull
  public final TextView period;

  /**
   * This field and playerViewTrial are two separate media3 PlayerView fields, each bound to its
   * own id.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PlayerView playerViewTrial;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceActual;

  @NonNull
  public final TextView priceOld;

  @NonNull
  public final TextView priceOneTime;

  @NonNull
  public final TextView priceOneTimeLow;

  @NonNull
  public final TextView privacePolicy;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView screenDescription;

  @NonNull
  public final TextView screenLabel;

  @NonNull
  public final TextView screenLabelPremium;

  @NonNull
  public final ConstraintLayout spaceLayout;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView textLabelSibscribed;

  @NonNull
  public final TextView textSubDescription;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textviewsec;

  @NonNull
  public final TextView timeAccess;

  @NonNull
  public final ConstraintLayout weeklySubscription;

  @NonNull
  public final AppCompatButton weeklySubscriptionButton;

  private ActivityVideoPaywallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull AppCompatButton buttonContinue, @NonNull TextView cardFirstText,
      @NonNull CardView cardOneTime, @NonNull TextView cardSecondText,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout coverConstraint, @NonNull TextView descriptionPremium,
      @NonNull GifImageView gifView, @NonNull ImageView imageView10, @NonNull ImageView imageView2,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull TextView off,
      @NonNull ExpandableTextView offf, @NonNull ConstraintLayout oneTimePayment,
      @NonNull AppCompatButton oneTimePaymentButton, @NonNull TextView or, @NonNull TextView period,
      @NonNull PlayerView playerView, @NonNull PlayerView playerViewTrial, @NonNull TextView price,
      @NonNull TextView priceActual, @NonNull TextView priceOld, @NonNull TextView priceOneTime,
      @NonNull TextView priceOneTimeLow, @NonNull TextView privacePolicy, @NonNull TextView restore,
      @NonNull TextView screenDescription, @NonNull TextView screenLabel,
      @NonNull TextView screenLabelPremium, @NonNull ConstraintLayout spaceLayout,
      @NonNull TextView termsOfUse, @NonNull TextView textLabelSibscribed,
      @NonNull TextView textSubDescription, @NonNull TextView textView44,
      @NonNull TextView textView45, @NonNull TextView textView48, @NonNull TextView textviewsec,
      @NonNull TextView timeAccess, @NonNull ConstraintLayout weeklySubscription,
      @NonNull AppCompatButton weeklySubscriptionButton) {
    // Parameters arrive positionally in the order bind passes them. Swapping two arguments of the
    // same type, such as two TextViews, would still compile but would bind fields to the wrong
    // views.
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.cardFirstText = cardFirstText;
    this.cardOneTime = cardOneTime;
    this.cardSecondText = cardSecondText;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.coverConstraint = coverConstraint;
    this.descriptionPremium = descriptionPremium;
    this.gifView = gifView;
    this.imageView10 = imageView10;
    this.imageView2 = imageView2;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.off = off;
    this.offf = offf;
    this.oneTimePayment = oneTimePayment;
    this.oneTimePaymentButton = oneTimePaymentButton;
    this.or = or;
    this.period = period;
    this.playerView = playerView;
    this.playerViewTrial = playerViewTrial;
    this.price = price;
    this.priceActual = priceActual;
    this.priceOld = priceOld;
    this.priceOneTime = priceOneTime;
    this.priceOneTimeLow = priceOneTimeLow;
    this.privacePolicy = privacePolicy;
    this.restore = restore;
    this.screenDescription = screenDescription;
    this.screenLabel = screenLabel;
    this.screenLabelPremium = screenLabelPremium;
    this.spaceLayout = spaceLayout;
    this.termsOfUse = termsOfUse;
    this.textLabelSibscribed = textLabelSibscribed;
    this.textSubDescription = textSubDescription;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView48 = textView48;
    this.textviewsec = textviewsec;
    this.timeAccess = timeAccess;
    this.weeklySubscription = weeklySubscription;
    this.weeklySubscriptionButton = weeklySubscriptionButton;
  }

  /**
   * Returns the root as the concrete ConstraintLayout, a narrower type than the View that
   * ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_* attributes then have no
   * parent to resolve against, and the caller decides where the root goes.
   */
  @NonNull
  public static ActivityVideoPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityVideoPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so the call returns the layout's own root. With true
    // it would return parent, and bind would then search and cast the wrong view. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_video_paywall, parent, false);
    if (attachToParent) {
      // Attaching by hand afterwards gives the same tree as inflating with attach set, while
      // keeping root as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, including one inflated elsewhere, and is the
   * only path to a binding instance.
   */
  @NonNull
  public static ActivityVideoPaywallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the exception below.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw below.
    // The block ends in a return, so the code after it runs only through a break. id always holds
    // the id last tried, which is how the message names the missing view.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns null when nothing matches rather than throwing. Its generic
      // result is cast to the declared type at this assignment.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.card_first_text;
      TextView cardFirstText = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstText == null) {
        break missingId;
      }

      id = R.id.cardOneTime;
      CardView cardOneTime = ViewBindings.findChildViewById(rootView, id);
      if (cardOneTime == null) {
        break missingId;
      }

      id = R.id.card_second_text;
      TextView cardSecondText = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondText == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.coverConstraint;
      ConstraintLayout coverConstraint = ViewBindings.findChildViewById(rootView, id);
      if (coverConstraint == null) {
        break missingId;
      }

      id = R.id.descriptionPremium;
      TextView descriptionPremium = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPremium == null) {
        break missingId;
      }

      id = R.id.gifView;
      // Library view types are looked up like platform ones. If the view at this id is not a
      // GifImageView, the assignment throws ClassCastException instead of breaking out.
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.off;
      TextView off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.offf;
      ExpandableTextView offf = ViewBindings.findChildViewById(rootView, id);
      if (offf == null) {
        break missingId;
      }

      id = R.id.one_time_payment;
      ConstraintLayout oneTimePayment = ViewBindings.findChildViewById(rootView, id);
      if (oneTimePayment == null) {
        break missingId;
      }

      id = R.id.one_time_payment_button;
      AppCompatButton oneTimePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (oneTimePaymentButton == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      // The two player views are checked in this order, so if both ids are missing the message
      // names playerView, not playerViewTrial.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerViewTrial;
      PlayerView playerViewTrial = ViewBindings.findChildViewById(rootView, id);
      if (playerViewTrial == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_actual;
      TextView priceActual = ViewBindings.findChildViewById(rootView, id);
      if (priceActual == null) {
        break missingId;
      }

      id = R.id.price_old;
      TextView priceOld = ViewBindings.findChildViewById(rootView, id);
      if (priceOld == null) {
        break missingId;
      }

      id = R.id.price_one_time;
      TextView priceOneTime = ViewBindings.findChildViewById(rootView, id);
      if (priceOneTime == null) {
        break missingId;
      }

      id = R.id.price_one_time_low;
      TextView priceOneTimeLow = ViewBindings.findChildViewById(rootView, id);
      if (priceOneTimeLow == null) {
        break missingId;
      }

      id = R.id.privace_policy;
      TextView privacePolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacePolicy == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.screenDescription;
      TextView screenDescription = ViewBindings.findChildViewById(rootView, id);
      if (screenDescription == null) {
        break missingId;
      }

      id = R.id.screenLabel;
      TextView screenLabel = ViewBindings.findChildViewById(rootView, id);
      if (screenLabel == null) {
        break missingId;
      }

      id = R.id.screenLabelPremium;
      TextView screenLabelPremium = ViewBindings.findChildViewById(rootView, id);
      if (screenLabelPremium == null) {
        break missingId;
      }

      id = R.id.spaceLayout;
      ConstraintLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.textLabelSibscribed;
      TextView textLabelSibscribed = ViewBindings.findChildViewById(rootView, id);
      if (textLabelSibscribed == null) {
        break missingId;
      }

      id = R.id.textSubDescription;
      TextView textSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (textSubDescription == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textviewsec;
      TextView textviewsec = ViewBindings.findChildViewById(rootView, id);
      if (textviewsec == null) {
        break missingId;
      }

      id = R.id.time_access;
      TextView timeAccess = ViewBindings.findChildViewById(rootView, id);
      if (timeAccess == null) {
        break missingId;
      }

      id = R.id.weekly_subscription;
      ConstraintLayout weeklySubscription = ViewBindings.findChildViewById(rootView, id);
      if (weeklySubscription == null) {
        break missingId;
      }

      // This is the last of the forty-three lookups. Reaching the next statement means every
      // required view was found.
      id = R.id.weekly_subscription_button;
      AppCompatButton weeklySubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (weeklySubscriptionButton == null) {
        break missingId;
      }

      // The cast needs the passed root itself to be a ConstraintLayout. No lookup checks the root,
      // so a different root type raises ClassCastException here rather than the missing-view
      // error.
      return new ActivityVideoPaywallBinding((ConstraintLayout) rootView, backButton, buttonContinue,
          cardFirstText, cardOneTime, cardSecondText, constraintLayout4, constraintLayout5,
          coverConstraint, descriptionPremium, gifView, imageView10, imageView2, imageView8,
          imageView9, off, offf, oneTimePayment, oneTimePaymentButton, or, period, playerView,
          playerViewTrial, price, priceActual, priceOld, priceOneTime, priceOneTimeLow,
          privacePolicy, restore, screenDescription, screenLabel, screenLabelPremium, spaceLayout,
          termsOfUse, textLabelSibscribed, textSubDescription, textView44, textView45, textView48,
          textviewsec, timeAccess, weeklySubscription, weeklySubscriptionButton);
    }
    // getResourceName returns the full package:type/entry name. For example, if back_button is
    // present but buttonContinue is not, the message ends with :id/buttonContinue.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a required non-null view is absent. No partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
