/*
 * Binds the fragment_ai_video layout: the inflate overloads create the view tree and pass its root
 * to bind. bind looks up ten children by id and stores them, together with the root, in final
 * fields. The root fills both rootView and mainMenuLayout because it is taken directly rather than
 * searched for. A missing child stops bind at that lookup with a NullPointerException naming its
 * id, so no partly filled binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAiVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout bottomViewOpen;

  @NonNull
  public final ConstraintLayout cancel;

  @NonNull
  public final ConstraintLayout coverLayout;

  /**
   * Same object as rootView. It is set from the root without a lookup, so it is always present
   * when bind succeeds.
   */
  @NonNull
  public final ConstraintLayout mainMenuLayout;

  @NonNull
  public final ConstraintLayout openCamera;

  /**
   * Declared as AppCompatButton, so the view with id openGallery must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton openGallery;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final ConstraintLayout useGallery;

  private FragmentAiVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView backText, @NonNull ConstraintLayout bottomView,
      @NonNull ConstraintLayout bottomViewOpen, @NonNull ConstraintLayout cancel,
      @NonNull ConstraintLayout coverLayout, @NonNull ConstraintLayout mainMenuLayout,
      @NonNull ConstraintLayout openCamera, @NonNull AppCompatButton openGallery,
      @NonNull RecyclerView recyclerViewVideo, @NonNull ConstraintLayout useGallery) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backText = backText;
    this.bottomView = bottomView;
    this.bottomViewOpen = bottomViewOpen;
    this.cancel = cancel;
    this.coverLayout = coverLayout;
    this.mainMenuLayout = mainMenuLayout;
    this.openCamera = openCamera;
    this.openGallery = openGallery;
    this.recyclerViewVideo = recyclerViewVideo;
    this.useGallery = useGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // addView below attaches the root only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // findChildViewById checks only the root's descendants, never the root itself, and finds
    // nothing when the root is not a ViewGroup. In that case back_button is the id reported.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottomViewOpen;
      ConstraintLayout bottomViewOpen = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewOpen == null) {
        break missingId;
      }

      id = R.id.cancel;
      ConstraintLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById never returns the root. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout mainMenuLayout = (ConstraintLayout) rootView;

      id = R.id.openCamera;
      ConstraintLayout openCamera = ViewBindings.findChildViewById(rootView, id);
      if (openCamera == null) {
        break missingId;
      }

      id = R.id.openGallery;
      AppCompatButton openGallery = ViewBindings.findChildViewById(rootView, id);
      if (openGallery == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideo;
      RecyclerView recyclerViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      id = R.id.useGallery;
      ConstraintLayout useGallery = ViewBindings.findChildViewById(rootView, id);
      if (useGallery == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. The argument order must match the
      // constructor, since many adjacent parameters share the ConstraintLayout type and a swap
      // would still compile.
      return new FragmentAiVideoBinding((ConstraintLayout) rootView, backButton, backText,
          bottomView, bottomViewOpen, cancel, coverLayout, mainMenuLayout, openCamera, openGallery,
          recyclerViewVideo, useGallery);
    }
    // id holds the lookup that just failed. For example, a missing recyclerViewVideo leaves id at
    // R.id.recyclerViewVideo, which getResourceName renders as its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
