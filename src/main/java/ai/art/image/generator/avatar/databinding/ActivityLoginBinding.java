/*
 * Binds the login screen layout's views to typed, final fields. inflate creates the tree from
 * R.layout.activity_login, optionally adds it to a parent, then hands the root to bind. bind
 * resolves twelve child views by id in a fixed order. It either builds the binding or throws a
 * NullPointerException carrying the resource name of the first id it could not find. getRoot
 * returns the root ConstraintLayout, which is not one of the twelve looked-up fields.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton activateTest;

  @NonNull
  public final EditText bottomEdit;

  @NonNull
  public final AppCompatButton googleLogin;

  @NonNull
  public final TextView googlebooktext;

  /**
   * A nested layout found by id under the root, distinct from the root layout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout testersWindow;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewForTesters;

  @NonNull
  public final EditText topEdit;

  @NonNull
  public final VideoView videoView;

  /**
   * Private so that every instance comes from bind, which has already checked that all twelve
   * child references are non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton activateTest, @NonNull EditText bottomEdit,
      @NonNull AppCompatButton googleLogin, @NonNull TextView googlebooktext,
      @NonNull ConstraintLayout testersWindow, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textViewForTesters, @NonNull EditText topEdit,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.activateTest = activateTest;
    this.bottomEdit = bottomEdit;
    this.googleLogin = googleLogin;
    this.googlebooktext = googlebooktext;
    this.testersWindow = testersWindow;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textViewForTesters = textViewForTesters;
    this.topEdit = topEdit;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflater has no container to build the root's layout params from,
   * and the root is attached nowhere until the caller adds it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the inflater returns the
    // layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as the single failure exit: any failed lookup jumps to the throw below,
    // with id still set to the view being sought.
    missingId: {
      id = R.id.activate_test;
      AppCompatButton activateTest = ViewBindings.findChildViewById(rootView, id);
      if (activateTest == null) {
        break missingId;
      }

      id = R.id.bottom_edit;
      EditText bottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomEdit == null) {
        break missingId;
      }

      id = R.id.googleLogin;
      AppCompatButton googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.googlebooktext;
      TextView googlebooktext = ViewBindings.findChildViewById(rootView, id);
      if (googlebooktext == null) {
        break missingId;
      }

      id = R.id.testers_window;
      ConstraintLayout testersWindow = ViewBindings.findChildViewById(rootView, id);
      if (testersWindow == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textViewForTesters;
      TextView textViewForTesters = ViewBindings.findChildViewById(rootView, id);
      if (textViewForTesters == null) {
        break missingId;
      }

      id = R.id.top_edit;
      EditText topEdit = ViewBindings.findChildViewById(rootView, id);
      if (topEdit == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups succeed, so a missing child is
      // reported before a root of the wrong type could raise ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, activateTest, bottomEdit,
          googleLogin, googlebooktext, testersWindow, textView2, textView3, textView4, textView5,
          textViewForTesters, topEdit, videoView);
    }
    // If, say, both top_edit and videoView are absent, top_edit is the one reported, since it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
