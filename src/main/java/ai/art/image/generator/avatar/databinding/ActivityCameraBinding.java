/*
 * Binds the views of the camera screen layout to typed, final fields so callers avoid repeated
 * lookups. An instance comes only from inflate or bind. inflate builds the tree from
 * R.layout.activity_camera and hands its root to bind. bind looks up nine child views by id,
 * checking each one is present, and throws a NullPointerException naming the first absent id. The
 * instance keeps nothing beyond these references and the root from getRoot, which is also exposed
 * as main.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView approveButton;

  @NonNull
  public final BlurView blurView;

  /**
   * This is the same object as rootView, because bind casts the root to fill both, so changing
   * main changes the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final ImageView photoCapture;

  @NonNull
  public final ImageView previewImageSquare;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView previewViewConfirmation;

  @NonNull
  public final TextView recreateButton;

  @NonNull
  public final ImageView swapCamera;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approveButton, @NonNull BlurView blurView,
      @NonNull ConstraintLayout main, @NonNull View middleDivider,
      @NonNull ImageView photoCapture, @NonNull ImageView previewImageSquare,
      @NonNull PreviewView previewView, @NonNull ImageView previewViewConfirmation,
      @NonNull TextView recreateButton, @NonNull ImageView swapCamera) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.blurView = blurView;
    this.main = main;
    this.middleDivider = middleDivider;
    this.photoCapture = photoCapture;
    this.previewImageSquare = previewImageSquare;
    this.previewView = previewView;
    this.previewViewConfirmation = previewViewConfirmation;
    this.recreateButton = recreateButton;
    this.swapCamera = swapCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater, but the inflater is always told not to attach, which lets it
   * size the root from the parent's layout params. Attaching is done afterwards by hand. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view that
    // was not found. The block is left normally only through the return.
    missingId: {
      id = R.id.approve_button;
      TextView approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // Unlike the other fields, main is not looked up: the root is cast directly. A root that is
      // not a ConstraintLayout throws ClassCastException here, after approve_button and blurView
      // were already found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.middle_divider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.photo_capture;
      ImageView photoCapture = ViewBindings.findChildViewById(rootView, id);
      if (photoCapture == null) {
        break missingId;
      }

      id = R.id.preview_image_square;
      ImageView previewImageSquare = ViewBindings.findChildViewById(rootView, id);
      if (previewImageSquare == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.preview_view_confirmation;
      ImageView previewViewConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (previewViewConfirmation == null) {
        break missingId;
      }

      id = R.id.recreate_button;
      TextView recreateButton = ViewBindings.findChildViewById(rootView, id);
      if (recreateButton == null) {
        break missingId;
      }

      id = R.id.swap_camera;
      ImageView swapCamera = ViewBindings.findChildViewById(rootView, id);
      if (swapCamera == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, approveButton, blurView, main,
          middleDivider, photoCapture, previewImageSquare, previewView, previewViewConfirmation,
          recreateButton, swapCamera);
    }
    // This turns the stored id into its full resource name, for example one ending in
    // id/swap_camera when only that view is absent, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
