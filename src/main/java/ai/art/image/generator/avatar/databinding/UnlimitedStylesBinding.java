/*
 * Turns the unlimited_styles layout into a holder for its root and one ViewPager2. inflate creates
 * the views and attaches them only on request, then calls bind. bind finds the pager by the
 * frame_images id and throws a NullPointerException naming that id when it is absent.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class UnlimitedStylesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 frameImages;

  private UnlimitedStylesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 frameImages) {
    this.rootView = rootView;
    this.frameImages = frameImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlimitedStylesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlimitedStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned root the inflated view, and
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.unlimited_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlimitedStylesBinding bind(@NonNull View rootView) {
    // id holds the view id that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.frame_images;
      // The field name frameImages comes from the resource id frame_images, and a missing view
      // sends control to the throw below.
      ViewPager2 frameImages = ViewBindings.findChildViewById(rootView, id);
      if (frameImages == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new UnlimitedStylesBinding((ConstraintLayout) rootView, frameImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
