/*
 * Holds typed references to the views of the fragment_tutorial_main_menu layout, so callers use
 * fields instead of searching the view tree. Callers either start from an inflate method, which
 * builds the layout and hands its root to bind, or call bind directly on a root they already hold.
 * bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The constructor is private and bind is its only caller, so
 * any binding that is returned has every field filled.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

public final class FragmentTutorialMainMenuBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts whatever root it receives to
   * ConstraintLayout, so the layout's top element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseStyleTutorial;

  @NonNull
  public final TextView chooseStyleTutorialBottom;

  @NonNull
  public final TextView chooseStyleTutorialText;

  @NonNull
  public final TextView chooseStyleTutorialTextBottom;

  @NonNull
  public final ImageView clearImageTutorial;

  @NonNull
  public final ExpandableTextView expandableAnimTutorial;

  @NonNull
  public final ImageView imageView4Tutorial;

  @NonNull
  public final ImageView imageView5Tutorial;

  @NonNull
  public final CardView loadedCardTutorial;

  @NonNull
  public final ImageView loadedImageTutorial;

  @NonNull
  public final ImageView menuMessage;

  @NonNull
  public final ImageView menuMessageBottom;

  @NonNull
  public final ImageView menuMessagePhoto;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast; the same
   * holds for tutorialButton.
   */
  @NonNull
  public final View midLayoutTutorial;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final ConstraintLayout nestedScrollView;

  @NonNull
  public final ConstraintLayout openGalleryTutorial;

  @NonNull
  public final TextView photoTutorial;

  @NonNull
  public final TextView photoTutorialText;

  @NonNull
  public final TextView photolabelTutorial;

  @NonNull
  public final RecyclerView recyclerViewFiltersTutorial;

  @NonNull
  public final TextView textView22Tutorial;

  @NonNull
  public final TextView textView30Tutorial;

  @NonNull
  public final View tutorialButton;

  @NonNull
  public final ConstraintLayout useCameraTutorial;

  private FragmentTutorialMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseStyleTutorial, @NonNull TextView chooseStyleTutorialBottom,
      @NonNull TextView chooseStyleTutorialText, @NonNull TextView chooseStyleTutorialTextBottom,
      @NonNull ImageView clearImageTutorial, @NonNull ExpandableTextView expandableAnimTutorial,
      @NonNull ImageView imageView4Tutorial, @NonNull ImageView imageView5Tutorial,
      @NonNull CardView loadedCardTutorial, @NonNull ImageView loadedImageTutorial,
      @NonNull ImageView menuMessage, @NonNull ImageView menuMessageBottom,
      @NonNull ImageView menuMessagePhoto, @NonNull View midLayoutTutorial,
      @NonNull ConstraintLayout nestedScrollView, @NonNull ConstraintLayout openGalleryTutorial,
      @NonNull TextView photoTutorial, @NonNull TextView photoTutorialText,
      @NonNull TextView photolabelTutorial, @NonNull RecyclerView recyclerViewFiltersTutorial,
      @NonNull TextView textView22Tutorial, @NonNull TextView textView30Tutorial,
      @NonNull View tutorialButton, @NonNull ConstraintLayout useCameraTutorial) {
    this.rootView = rootView;
    this.chooseStyleTutorial = chooseStyleTutorial;
    this.chooseStyleTutorialBottom = chooseStyleTutorialBottom;
    this.chooseStyleTutorialText = chooseStyleTutorialText;
    this.chooseStyleTutorialTextBottom = chooseStyleTutorialTextBottom;
    this.clearImageTutorial = clearImageTutorial;
    this.expandableAnimTutorial = expandableAnimTutorial;
    this.imageView4Tutorial = imageView4Tutorial;
    this.imageView5Tutorial = imageView5Tutorial;
    this.loadedCardTutorial = loadedCardTutorial;
    this.loadedImageTutorial = loadedImageTutorial;
    this.menuMessage = menuMessage;
    this.menuMessageBottom = menuMessageBottom;
    this.menuMessagePhoto = menuMessagePhoto;
    this.midLayoutTutorial = midLayoutTutorial;
    this.nestedScrollView = nestedScrollView;
    this.openGalleryTutorial = openGalleryTutorial;
    this.photoTutorial = photoTutorial;
    this.photoTutorialText = photoTutorialText;
    this.photolabelTutorial = photolabelTutorial;
    this.recyclerViewFiltersTutorial = recyclerViewFiltersTutorial;
    this.textView22Tutorial = textView22Tutorial;
    this.textView30Tutorial = textView30Tutorial;
    this.tutorialButton = tutorialButton;
    this.useCameraTutorial = useCameraTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, and therefore also the object held in
    // nestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentTutorialMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout parameters are resolved against it; attach is
    // always false here and attachment, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_tutorial_main_menu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that is already inflated; every required id must exist below it, and each
   * found view must be of the declared class.
   */
  @NonNull
  public static FragmentTutorialMainMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A failed lookup jumps straight past the return to the error code after the block. Because
    // lookups run in the order listed, when several views are missing only the first in that order
    // is reported.
    missingId: {
      id = R.id.chooseStyleTutorial;
      // findChildViewById returns the match cast to the declared type, so a view of another class
      // under this id fails with ClassCastException at this assignment rather than producing null.
      TextView chooseStyleTutorial = ViewBindings.findChildViewById(rootView, id);
      if (chooseStyleTutorial == null) {
        break missingId;
      }

      id = R.id.chooseStyleTutorialBottom;
      TextView chooseStyleTutorialBottom = ViewBindings.findChildViewById(rootView, id);
      if (chooseStyleTutorialBottom == null) {
        break missingId;
      }

      id = R.id.chooseStyleTutorialText;
      TextView chooseStyleTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (chooseStyleTutorialText == null) {
        break missingId;
      }

      id = R.id.chooseStyleTutorialTextBottom;
      TextView chooseStyleTutorialTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (chooseStyleTutorialTextBottom == null) {
        break missingId;
      }

      // Ids with underscores, such as clear_imageTutorial, map to camel-case field names; the
      // lookup must use the id exactly as it appears in the layout.
      id = R.id.clear_imageTutorial;
      ImageView clearImageTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clearImageTutorial == null) {
        break missingId;
      }

      id = R.id.expandableAnimTutorial;
      ExpandableTextView expandableAnimTutorial = ViewBindings.findChildViewById(rootView, id);
      if (expandableAnimTutorial == null) {
        break missingId;
      }

      id = R.id.imageView4Tutorial;
      ImageView imageView4Tutorial = ViewBindings.findChildViewById(rootView, id);
      if (imageView4Tutorial == null) {
        break missingId;
      }

      id = R.id.imageView5Tutorial;
      ImageView imageView5Tutorial = ViewBindings.findChildViewById(rootView, id);
      if (imageView5Tutorial == null) {
        break missingId;
      }

      id = R.id.loaded_cardTutorial;
      CardView loadedCardTutorial = ViewBindings.findChildViewById(rootView, id);
      if (loadedCardTutorial == null) {
        break missingId;
      }

      id = R.id.loadedImageTutorial;
      ImageView loadedImageTutorial = ViewBindings.findChildViewById(rootView, id);
      if (loadedImageTutorial == null) {
        break missingId;
      }

      id = R.id.menuMessage;
      ImageView menuMessage = ViewBindings.findChildViewById(rootView, id);
      if (menuMessage == null) {
        break missingId;
      }

      id = R.id.menuMessageBottom;
      ImageView menuMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (menuMessageBottom == null) {
        break missingId;
      }

      id = R.id.menuMessagePhoto;
      ImageView menuMessagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (menuMessagePhoto == null) {
        break missingId;
      }

      id = R.id.midLayoutTutorial;
      View midLayoutTutorial = ViewBindings.findChildViewById(rootView, id);
      if (midLayoutTutorial == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only below the root, so this entry is the root
      // itself, cast to ConstraintLayout with no null check needed.
      ConstraintLayout nestedScrollView = (ConstraintLayout) rootView;

      id = R.id.open_galleryTutorial;
      ConstraintLayout openGalleryTutorial = ViewBindings.findChildViewById(rootView, id);
      if (openGalleryTutorial == null) {
        break missingId;
      }

      id = R.id.photoTutorial;
      TextView photoTutorial = ViewBindings.findChildViewById(rootView, id);
      if (photoTutorial == null) {
        break missingId;
      }

      id = R.id.photoTutorialText;
      TextView photoTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (photoTutorialText == null) {
        break missingId;
      }

      id = R.id.photolabelTutorial;
      TextView photolabelTutorial = ViewBindings.findChildViewById(rootView, id);
      if (photolabelTutorial == null) {
        break missingId;
      }

      id = R.id.recyclerViewFiltersTutorial;
      RecyclerView recyclerViewFiltersTutorial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFiltersTutorial == null) {
        break missingId;
      }

      id = R.id.textView22Tutorial;
      TextView textView22Tutorial = ViewBindings.findChildViewById(rootView, id);
      if (textView22Tutorial == null) {
        break missingId;
      }

      id = R.id.textView30Tutorial;
      TextView textView30Tutorial = ViewBindings.findChildViewById(rootView, id);
      if (textView30Tutorial == null) {
        break missingId;
      }

      id = R.id.tutorialButton;
      View tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      id = R.id.use_cameraTutorial;
      ConstraintLayout useCameraTutorial = ViewBindings.findChildViewById(rootView, id);
      if (useCameraTutorial == null) {
        break missingId;
      }

      // The root cast here is the same object as nestedScrollView, so getRoot and nestedScrollView
      // return one view.
      return new FragmentTutorialMainMenuBinding((ConstraintLayout) rootView, chooseStyleTutorial,
          chooseStyleTutorialBottom, chooseStyleTutorialText, chooseStyleTutorialTextBottom,
          clearImageTutorial, expandableAnimTutorial, imageView4Tutorial, imageView5Tutorial,
          loadedCardTutorial, loadedImageTutorial, menuMessage, menuMessageBottom,
          menuMessagePhoto, midLayoutTutorial, nestedScrollView, openGalleryTutorial,
          photoTutorial, photoTutorialText, photolabelTutorial, recyclerViewFiltersTutorial,
          textView22Tutorial, textView30Tutorial, tutorialButton, useCameraTutorial);
    }
    // Turns the numeric id into its full resource name for the message; for example, if
    // chooseStyleTutorial is found but chooseStyleTutorialBottom is not, id still holds
    // R.id.chooseStyleTutorialBottom here and the message ends with id/chooseStyleTutorialBottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
