/*
 * Holds typed references to the 22 child views of R.layout.activity_settings plus its
 * ConstraintLayout root. The inflate overloads create the tree, optionally add it to a parent, and
 * then hand off to bind, which checks each id in turn and stops at the first absent one. A binding
 * is constructed only after all 22 lookups have returned a view. Every public field is therefore
 * non-null and, being final, stays fixed for the life of the instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A generated class to hold a reference to one of the layouts. */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Exposed through getRoot rather than as a public field. It is the view passed to bind, so
   * callers attach or display this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allowLine;

  @NonNull
  public final ImageView allowNotificationIcon;

  @NonNull
  public final TextView allowNotificationText;

  @NonNull
  public final TextView close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final AppCompatButton deleteAccountButton;

  /**
   * Typed as ConstraintLayout, so the layout must declare a ConstraintLayout or a subclass under
   * dividerView. Any other view class there makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout dividerView;

  @NonNull
  public final AppCompatButton logout;

  @NonNull
  public final TextView manageSubscription;

  @NonNull
  public final ImageView manageSubscriptionIcon;

  @NonNull
  public final TextView privaceText;

  @NonNull
  public final ImageView privceIcon;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ImageView termsIcon;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView textView24;

  /**
   * Takes the views in the same order bind finds them. Swapping two arguments of the same type,
   * such as two TextViews, would still compile but would bind the wrong views to the fields.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allowLine, @NonNull ImageView allowNotificationIcon,
      @NonNull TextView allowNotificationText, @NonNull TextView close,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView contactIcon, @NonNull TextView contactText,
      @NonNull AppCompatButton deleteAccountButton, @NonNull ConstraintLayout dividerView,
      @NonNull AppCompatButton logout, @NonNull TextView manageSubscription,
      @NonNull ImageView manageSubscriptionIcon, @NonNull TextView privaceText,
      @NonNull ImageView privceIcon, @NonNull ImageView rateIcon, @NonNull TextView rateText,
      @NonNull ImageView shareIcon, @NonNull TextView shareText, @NonNull ImageView termsIcon,
      @NonNull TextView termsText, @NonNull TextView textView24) {
    this.rootView = rootView;
    this.allowLine = allowLine;
    this.allowNotificationIcon = allowNotificationIcon;
    this.allowNotificationText = allowNotificationText;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.contactIcon = contactIcon;
    this.contactText = contactText;
    this.deleteAccountButton = deleteAccountButton;
    this.dividerView = dividerView;
    this.logout = logout;
    this.manageSubscription = manageSubscription;
    this.manageSubscriptionIcon = manageSubscriptionIcon;
    this.privaceText = privaceText;
    this.privceIcon = privceIcon;
    this.rateIcon = rateIcon;
    this.rateText = rateText;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.termsIcon = termsIcon;
    this.termsText = termsText;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's XML layout parameters are not applied against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines so that bind gets the layout root. Letting the inflater
    // attach would make it return parent instead.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error below.
    int id;
    // id is set before each lookup and never after a successful one, so at the break it still
    // holds the id that failed. For example, with allowLine present and allow_notification_icon
    // missing, the message names allow_notification_icon.
    missingId: {
      id = R.id.allowLine;
      ConstraintLayout allowLine = ViewBindings.findChildViewById(rootView, id);
      if (allowLine == null) {
        break missingId;
      }

      id = R.id.allow_notification_icon;
      // findChildViewById returns null for an absent id, which triggers the break. A view with the
      // right id but the wrong class is not reported this way; it raises ClassCastException at
      // this assignment.
      ImageView allowNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (allowNotificationIcon == null) {
        break missingId;
      }

      id = R.id.allow_notification_text;
      TextView allowNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (allowNotificationText == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.contact_icon;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      AppCompatButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      ConstraintLayout dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.manage_subscription;
      TextView manageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscription == null) {
        break missingId;
      }

      id = R.id.manage_subscription_icon;
      ImageView manageSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionIcon == null) {
        break missingId;
      }

      // privace_text and privce_icon are looked up under these exact spellings, which must match
      // the ids in the layout file.
      id = R.id.privace_text;
      TextView privaceText = ViewBindings.findChildViewById(rootView, id);
      if (privaceText == null) {
        break missingId;
      }

      id = R.id.privce_icon;
      ImageView privceIcon = ViewBindings.findChildViewById(rootView, id);
      if (privceIcon == null) {
        break missingId;
      }

      id = R.id.rate_icon;
      ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.terms_icon;
      ImageView termsIcon = ViewBindings.findChildViewById(rootView, id);
      if (termsIcon == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // All 22 lookups succeeded. The cast requires the layout root to be a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, allowLine,
          allowNotificationIcon, allowNotificationText, close, constraintLayout, constraintLayout2,
          contactIcon, contactText, deleteAccountButton, dividerView, logout, manageSubscription,
          manageSubscriptionIcon, privaceText, privceIcon, rateIcon, rateText, shareIcon, shareText,
          termsIcon, termsText, textView24);
    }
    // Resolves the failing id to its resource name. This runs only on the failure path, so it adds
    // no cost to a successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException with the resource name appended, for whichever required view
    // was found absent first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
