/*
 * Binds the filter_item layout to typed fields for one filter entry: a CardView, two ImageViews, a
 * shimmer container and a TextView under a ConstraintLayout root. Both inflate overloads inflate
 * the layout without attaching through LayoutInflater and then call bind. bind finds all five
 * children by id in a fixed order and builds the binding only when each exists. Otherwise it
 * throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView frameFilter;

  @NonNull
  public final ImageView imageViewFilter;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so its own methods are reachable without a
   * cast; a view of another class at this id fails the cast in bind.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerMain;

  @NonNull
  public final TextView textFilter;

  private FilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView frameFilter, @NonNull ImageView imageViewFilter,
      @NonNull ShimmerFrameLayout shimmerViewContainerMain, @NonNull TextView textFilter) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameFilter = frameFilter;
    this.imageViewFilter = imageViewFilter;
    this.shimmerViewContainerMain = shimmerViewContainerMain;
    this.textFilter = textFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, so bind searches and casts the right
    // view; with true LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the exception below.
    int id;
    // Each break skips the return and lands on the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frameFilter;
      ImageView frameFilter = ViewBindings.findChildViewById(rootView, id);
      if (frameFilter == null) {
        break missingId;
      }

      id = R.id.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_main;
      // A view found at this id but not a ShimmerFrameLayout throws ClassCastException here rather
      // than breaking out.
      ShimmerFrameLayout shimmerViewContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerMain == null) {
        break missingId;
      }

      id = R.id.textFilter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast to ConstraintLayout is the one
      // check not done by lookup.
      return new FilterItemBinding((ConstraintLayout) rootView, cardView, frameFilter, imageViewFilter,
          shimmerViewContainerMain, textFilter);
    }
    // For example, if every view but textFilter is present, the message ends with :id/textFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
