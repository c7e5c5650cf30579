/*
 * Binds the fragment_welcome_video layout, exposing a create button, a card holding a media3
 * PlayerView, three image views, a text view and the root. inflate creates the layout and hands
 * the root to bind. bind looks up seven child ids in order and throws a NullPointerException
 * naming the first one it cannot find. mainMenuLayout is not looked up; it is the root cast to
 * ConstraintLayout, so it is the same object that getRoot returns.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWelcomeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton createVideo;

  /**
   * The same object as rootView, because bind fills it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mainMenuLayout;

  @NonNull
  public final CardView previewViedeoCard;

  /**
   * bind only finds this PlayerView; nothing here attaches a player to it or releases one.
   */
  @NonNull
  public final PlayerView previewViedeos;

  @NonNull
  public final ImageView proLabel;

  @NonNull
  public final ImageView settingsButton;

  /**
   * Declared as ImageView, so the view under R.id.textView17 must be an ImageView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView textView17;

  @NonNull
  public final TextView textView41;

  private FragmentWelcomeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton createVideo, @NonNull ConstraintLayout mainMenuLayout,
      @NonNull CardView previewViedeoCard, @NonNull PlayerView previewViedeos,
      @NonNull ImageView proLabel, @NonNull ImageView settingsButton,
      @NonNull ImageView textView17, @NonNull TextView textView41) {
    this.rootView = rootView;
    this.createVideo = createVideo;
    this.mainMenuLayout = mainMenuLayout;
    this.previewViedeoCard = previewViedeoCard;
    this.previewViedeos = previewViedeos;
    this.proLabel = proLabel;
    this.settingsButton = settingsButton;
    this.textView17 = textView17;
    this.textView41 = textView41;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens below through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeVideoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Any failed lookup breaks out to the error code after the block and skips the constructor.
    missingId: {
      id = R.id.createVideo;
      AppCompatButton createVideo = ViewBindings.findChildViewById(rootView, id);
      if (createVideo == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root's own entry comes from a cast. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout mainMenuLayout = (ConstraintLayout) rootView;

      id = R.id.previewViedeoCard;
      CardView previewViedeoCard = ViewBindings.findChildViewById(rootView, id);
      if (previewViedeoCard == null) {
        break missingId;
      }

      id = R.id.previewViedeos;
      PlayerView previewViedeos = ViewBindings.findChildViewById(rootView, id);
      if (previewViedeos == null) {
        break missingId;
      }

      id = R.id.pro_label;
      ImageView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.textView17;
      ImageView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      // rootView is cast again here, and mainMenuLayout holds the same object.
      return new FragmentWelcomeVideoBinding((ConstraintLayout) rootView, createVideo,
          mainMenuLayout, previewViedeoCard, previewViedeos, proLabel, settingsButton, textView17,
          textView41);
    }
    // For example, if createVideo through proLabel are found and settings_button is missing, id is
    // R.id.settings_button and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
