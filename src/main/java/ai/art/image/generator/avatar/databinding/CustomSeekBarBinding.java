/*
 * Binds the custom_seek_bar layout, a RelativeLayout root holding a SeekBar and its TextView, to
 * typed fields. The inflate overloads inflate the layout and end in bind, which finds both
 * children by id or throws naming the missing one.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomSeekBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekBarText;

  private CustomSeekBarBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView seekBarText) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.seekBarText = seekBarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching calls parent.addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static CustomSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root for bind, not the parent.
    View root = inflater.inflate(R.layout.custom_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSeekBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the exception below.
    int id;
    // seek_bar is checked first, so if both views are absent the message names seek_bar.
    missingId: {
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_text;
      TextView seekBarText = ViewBindings.findChildViewById(rootView, id);
      if (seekBarText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new CustomSeekBarBinding((RelativeLayout) rootView, seekBar, seekBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
