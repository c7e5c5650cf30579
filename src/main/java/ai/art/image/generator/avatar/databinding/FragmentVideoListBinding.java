/*
 * Binds the fragment_video_list layout, giving callers typed fields for its create button, an
 * image, a RecyclerView and a text view. inflate builds the layout and passes its root to bind.
 * bind looks up the four views in order and throws a NullPointerException naming the first missing
 * id, so a returned binding has all four set.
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

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under R.id.create must be an AppCompatButton or a subclass, or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton create;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RecyclerView recyclerVideoView;

  @NonNull
  public final TextView textView23;

  private FragmentVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton create, @NonNull ImageView imageView5,
      @NonNull RecyclerView recyclerVideoView, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.create = create;
    this.imageView5 = imageView5;
    this.recyclerVideoView = recyclerVideoView;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the root by hand; a
    // null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view just missed; for
    // example, it holds R.id.recyclerVideoView if create and imageView5 were found but the
    // RecyclerView was not.
    missingId: {
      id = R.id.create;
      AppCompatButton create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.recyclerVideoView;
      RecyclerView recyclerVideoView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideoView == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, even after all four lookups succeed.
      return new FragmentVideoListBinding((ConstraintLayout) rootView, create, imageView5,
          recyclerVideoView, textView23);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
