/*
 * Gives typed, non-null access to the views of R.layout.activity_prepare. inflate builds the tree
 * and forwards its root to bind. bind finds 14 child views by id in a fixed order and either
 * constructs the binding or throws, naming the first id it could not find. Snake-case ids such as
 * back_button and clear_watermark map to camel-case fields such as backButton and clearWatermark.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A generated class to hold a reference to one of the layouts. */
public final class ActivityPrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final CardView cardSave;

  @NonNull
  public final CardView cardViewWithImage;

  @NonNull
  public final AppCompatButton clearWatermark;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView imageReady;

  @NonNull
  public final ImageView imageReport;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView instagrammSend;

  @NonNull
  public final TextView instragrammText;

  @NonNull
  public final ImageView otherSend;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final TextView saved;

  /**
   * Only bind calls this, after every argument has been checked, so no field is ever null.
   */
  private ActivityPrepareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton,
      @NonNull CardView cardSave, @NonNull CardView cardViewWithImage,
      @NonNull AppCompatButton clearWatermark, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ImageView imageReady, @NonNull ImageView imageReport, @NonNull ImageView imageView11,
      @NonNull ImageView instagrammSend, @NonNull TextView instragrammText,
      @NonNull ImageView otherSend, @NonNull TextView otherText, @NonNull AppCompatButton save,
      @NonNull TextView saved) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardSave = cardSave;
    this.cardViewWithImage = cardViewWithImage;
    this.clearWatermark = clearWatermark;
    this.constraintLayout7 = constraintLayout7;
    this.imageReady = imageReady;
    this.imageReport = imageReport;
    this.imageView11 = imageView11;
    this.instagrammSend = instagrammSend;
    this.instragrammText = instragrammText;
    this.otherSend = otherSend;
    this.otherText = otherText;
    this.save = save;
    this.saved = saved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false, so the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. Inflating with true would
    // return the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_prepare, parent, false);
    // A true attachToParent with a null parent fails in addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error below.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that returned
    // null. If save is missing, every earlier id has matched and the error names save.
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardSave;
      CardView cardSave = ViewBindings.findChildViewById(rootView, id);
      if (cardSave == null) {
        break missingId;
      }

      id = R.id.cardViewWithImage;
      CardView cardViewWithImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWithImage == null) {
        break missingId;
      }

      id = R.id.clear_watermark;
      AppCompatButton clearWatermark = ViewBindings.findChildViewById(rootView, id);
      if (clearWatermark == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.imageReady;
      ImageView imageReady = ViewBindings.findChildViewById(rootView, id);
      if (imageReady == null) {
        break missingId;
      }

      id = R.id.imageReport;
      ImageView imageReport = ViewBindings.findChildViewById(rootView, id);
      if (imageReport == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // The id instagramm_send and the field instagrammSend keep the spelling the layout declares.
      // The lookup uses exactly this spelling, as it does for instragramm_text below.
      id = R.id.instagramm_send;
      ImageView instagrammSend = ViewBindings.findChildViewById(rootView, id);
      if (instagrammSend == null) {
        break missingId;
      }

      id = R.id.instragramm_text;
      TextView instragrammText = ViewBindings.findChildViewById(rootView, id);
      if (instragrammText == null) {
        break missingId;
      }

      id = R.id.other_send;
      ImageView otherSend = ViewBindings.findChildViewById(rootView, id);
      if (otherSend == null) {
        break missingId;
      }

      id = R.id.other_text;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saved;
      TextView saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose root is another type fails
      // with ClassCastException after all lookups pass.
      return new ActivityPrepareBinding((ConstraintLayout) rootView, backButton, cardSave,
          cardViewWithImage, clearWatermark, constraintLayout7, imageReady, imageReport, imageView11,
          instagrammSend, instragrammText, otherSend, otherText, save, saved);
    }
    // getResourceName gives the full name of the missing id, so the exception text identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
