/*
 * Binds the fragment_crop layout: inflation produces the view tree, and bind resolves five
 * children by id and keeps them with the root in final fields. One of those children is a
 * GifImageView from the pl.droidsonroids gif library. Lookups run in field order, and the first
 * absent id aborts bind with a NullPointerException naming it, so a returned binding never holds a
 * null view.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatButton createButton;

  @NonNull
  public final ImageView cropImage;

  /**
   * Typed as GifImageView, so the gifView element in the layout must be that class or a subclass;
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ConstraintLayout gifViewLayout;

  private FragmentCropBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull AppCompatButton createButton, @NonNull ImageView cropImage,
      @NonNull GifImageView gifView, @NonNull ConstraintLayout gifViewLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createButton = createButton;
    this.cropImage = cropImage;
    this.gifView = gifView;
    this.gifViewLayout = gifViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; the manual addView below needs it non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // findChildViewById searches beneath the root but never matches the root itself, so none of
    // these ids may sit on the root.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.createButton;
      AppCompatButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.cropImage;
      ImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.gifViewLayout;
      ConstraintLayout gifViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (gifViewLayout == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root is cast to ConstraintLayout, which
      // fails with ClassCastException if it is any other type.
      return new FragmentCropBinding((ConstraintLayout) rootView, backButton, createButton,
          cropImage, gifView, gifViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
