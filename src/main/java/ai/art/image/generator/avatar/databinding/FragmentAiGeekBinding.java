/*
 * Binds the fragment_ai_geek screen: the inflate overloads create the view tree and hand its root
 * to bind. bind resolves twenty-three children by id and pairs them with the root, which also
 * fills the testconstraint field. Lookups run in one fixed order and the first absent id ends the
 * search. A caller therefore gets either a binding whose every field is non-null or a
 * NullPointerException naming that one id.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.razzaghimahdi78.dotsloading.linear.LoadingFady;

public final class FragmentAiGeekBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the same view into testconstraint, so both fields hold one
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addphoto;

  @NonNull
  public final ConstraintLayout cardsLayout;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final ConstraintLayout constr;

  @NonNull
  public final ConstraintLayout constrLayout;

  @NonNull
  public final AppCompatButton create;

  @NonNull
  public final LinearLayout createLoading;

  @NonNull
  public final ConstraintLayout dividerMiddle;

  @NonNull
  public final EditText editTextText;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final CardView loadedCard;

  @NonNull
  public final ImageView loadedImage;

  @NonNull
  public final LoadingFady loadingDots;

  @NonNull
  public final ConstraintLayout openGallery;

  @NonNull
  public final TextView optional;

  @NonNull
  public final ImageView randomizer;

  @NonNull
  public final TextView randomizerText;

  /**
   * Unlike every other public field, this one is not looked up by id. It is the root view itself,
   * so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout testconstraint;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final FrameLayout tutorialFrame;

  @NonNull
  public final TextView type;

  @NonNull
  public final ConstraintLayout useCamera;

  /**
   * Private so that bind is the only way to build an instance. Its argument order follows the
   * field order, and bind's final call must match that order exactly.
   */
  private FragmentAiGeekBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addphoto,
      @NonNull ConstraintLayout cardsLayout, @NonNull ImageView clearImage,
      @NonNull ImageView clearText, @NonNull ConstraintLayout constr,
      @NonNull ConstraintLayout constrLayout, @NonNull AppCompatButton create,
      @NonNull LinearLayout createLoading, @NonNull ConstraintLayout dividerMiddle,
      @NonNull EditText editTextText, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull CardView loadedCard, @NonNull ImageView loadedImage,
      @NonNull LoadingFady loadingDots, @NonNull ConstraintLayout openGallery,
      @NonNull TextView optional, @NonNull ImageView randomizer,
      @NonNull TextView randomizerText, @NonNull ConstraintLayout testconstraint,
      @NonNull TextView textView18, @NonNull FrameLayout tutorialFrame, @NonNull TextView type,
      @NonNull ConstraintLayout useCamera) {
    this.rootView = rootView;
    this.addphoto = addphoto;
    this.cardsLayout = cardsLayout;
    this.clearImage = clearImage;
    this.clearText = clearText;
    this.constr = constr;
    this.constrLayout = constrLayout;
    this.create = create;
    this.createLoading = createLoading;
    this.dividerMiddle = dividerMiddle;
    this.editTextText = editTextText;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.loadedCard = loadedCard;
    this.loadedImage = loadedImage;
    this.loadingDots = loadingDots;
    this.openGallery = openGallery;
    this.optional = optional;
    this.randomizer = randomizer;
    this.randomizerText = randomizerText;
    this.testconstraint = testconstraint;
    this.textView18 = textView18;
    this.tutorialFrame = tutorialFrame;
    this.type = type;
    this.useCamera = useCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers without a container: the root is inflated without parent layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentAiGeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiGeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding the root. The manual addView below attaches it only when asked,
    // and it throws if the parent is null.
    View root = inflater.inflate(R.layout.fragment_ai_geek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiGeekBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // findChildViewById searches the root's children and their descendants but not the root
    // itself. If the root is not a ViewGroup, the very first lookup fails and addphoto is
    // reported.
    missingId: {
      id = R.id.addphoto;
      TextView addphoto = ViewBindings.findChildViewById(rootView, id);
      if (addphoto == null) {
        break missingId;
      }

      // Lookups follow field order, so when several views are absent only the first in this order
      // is named. For example, with both clear_text and type absent, the message names clear_text.
      id = R.id.cards_layout;
      ConstraintLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.clear_image;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.constr;
      ConstraintLayout constr = ViewBindings.findChildViewById(rootView, id);
      if (constr == null) {
        break missingId;
      }

      id = R.id.constrLayout;
      ConstraintLayout constrLayout = ViewBindings.findChildViewById(rootView, id);
      if (constrLayout == null) {
        break missingId;
      }

      id = R.id.create;
      AppCompatButton create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.create_loading;
      LinearLayout createLoading = ViewBindings.findChildViewById(rootView, id);
      if (createLoading == null) {
        break missingId;
      }

      id = R.id.dividerMiddle;
      ConstraintLayout dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.editTextText;
      // findChildViewById returns the first match in child order, so a duplicate id inside a later
      // child would be ignored.
      EditText editTextText = ViewBindings.findChildViewById(rootView, id);
      if (editTextText == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.loaded_card;
      CardView loadedCard = ViewBindings.findChildViewById(rootView, id);
      if (loadedCard == null) {
        break missingId;
      }

      id = R.id.loadedImage;
      ImageView loadedImage = ViewBindings.findChildViewById(rootView, id);
      if (loadedImage == null) {
        break missingId;
      }

      id = R.id.loading_dots;
      LoadingFady loadingDots = ViewBindings.findChildViewById(rootView, id);
      if (loadingDots == null) {
        break missingId;
      }

      id = R.id.open_gallery;
      ConstraintLayout openGallery = ViewBindings.findChildViewById(rootView, id);
      if (openGallery == null) {
        break missingId;
      }

      id = R.id.optional;
      TextView optional = ViewBindings.findChildViewById(rootView, id);
      if (optional == null) {
        break missingId;
      }

      id = R.id.randomizer;
      ImageView randomizer = ViewBindings.findChildViewById(rootView, id);
      if (randomizer == null) {
        break missingId;
      }

      id = R.id.randomizer_text;
      TextView randomizerText = ViewBindings.findChildViewById(rootView, id);
      if (randomizerText == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById never returns the root view. If the
      // root is not a ConstraintLayout, this cast fails with a ClassCastException rather than
      // through the missing-id path.
      ConstraintLayout testconstraint = (ConstraintLayout) rootView;

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tutorial_frame;
      FrameLayout tutorialFrame = ViewBindings.findChildViewById(rootView, id);
      if (tutorialFrame == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.use_camera;
      ConstraintLayout useCamera = ViewBindings.findChildViewById(rootView, id);
      if (useCamera == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root is cast to ConstraintLayout
      // a second time for the rootView field.
      return new FragmentAiGeekBinding((ConstraintLayout) rootView, addphoto, cardsLayout,
          clearImage, clearText, constr, constrLayout, create, createLoading, dividerMiddle,
          editTextText, imageView4, imageView5, loadedCard, loadedImage, loadingDots, openGallery,
          optional, randomizer, randomizerText, testconstraint, textView18, tutorialFrame, type,
          useCamera);
    }
    // Runs only after a break, when id holds the id of the lookup that just returned null.
    // getResourceName turns that id into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
