/*
 * Turns the special_item layout into one holder of typed view references. inflate builds the view
 * tree, attaches it to a parent only on request, and passes the root to bind. bind looks up the
 * card, the delete image and the load image by id, then stores them with the root. When a lookup
 * fails, bind throws instead of returning a partly filled binding.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpecialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView deleteItemLoad;

  @NonNull
  public final ImageView imageLoadImage;

  private SpecialItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView deleteItemLoad, @NonNull ImageView imageLoadImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deleteItemLoad = deleteItemLoad;
    this.imageLoadImage = imageLoadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the returned root is always the
    // inflated view. It is added to the parent afterwards when asked, and attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    // Lookups run in the order cardView, deleteItemLoad, imageLoadImage, and break jumps past the
    // return with id still set to the failing lookup. For example, if only imageLoadImage is
    // absent, the message names imageLoadImage.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.deleteItemLoad;
      ImageView deleteItemLoad = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemLoad == null) {
        break missingId;
      }

      id = R.id.imageLoadImage;
      ImageView imageLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadImage == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, and any other root type fails
      // here with ClassCastException.
      return new SpecialItemBinding((ConstraintLayout) rootView, cardView, deleteItemLoad,
          imageLoadImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
