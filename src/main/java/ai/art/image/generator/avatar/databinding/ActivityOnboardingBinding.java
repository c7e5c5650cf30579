/*
 * Binds the onboarding layout's views to typed fields so callers can reach them without doing
 * their own lookups. Callers get an instance from inflate, which builds the view tree from
 * R.layout.activity_onboarding and passes its root to bind, or they call bind directly on a tree
 * that is already inflated. bind finds 21 child views by id in a fixed order. It either passes all
 * of them to the private constructor or throws at the first absent one, so an instance never holds
 * a null reference. The root must be a ConstraintLayout, because bind casts it before
 * construction.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mursaat.extendedtextview.AnimatedGradientTextView;

/** A generated class to hold a reference to one of the layouts. */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot. It is the same
   * object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final FrameLayout frameLayoutOnboarding;

  @NonNull
  public final ImageView hidingframe;

  @NonNull
  public final ImageView leftPagination;

  @NonNull
  public final ImageView leftPaginationLast;

  @NonNull
  public final ImageView leftPaginationOff;

  /**
   * A ConstraintLayout found below the root by its own id. It is a separate object from rootView
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView middlePagination;

  @NonNull
  public final ImageView middlePaginationLast;

  @NonNull
  public final ImageView middlePaginationOff;

  @NonNull
  public final TextView onboardingDescription;

  @NonNull
  public final AnimatedGradientTextView onboardingTitle;

  /**
   * playerView and videoView are both VideoView fields, bound from the distinct ids playerView and
   * videoView, so each refers to its own view.
   */
  @NonNull
  public final VideoView playerView;

  @NonNull
  public final ImageView rightPagination;

  @NonNull
  public final ImageView rightPaginationLast;

  @NonNull
  public final ImageView rightPaginationOff;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final VideoView videoView;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull FrameLayout frameLayoutOnboarding,
      @NonNull ImageView hidingframe, @NonNull ImageView leftPagination,
      @NonNull ImageView leftPaginationLast, @NonNull ImageView leftPaginationOff,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView middlePagination,
      @NonNull ImageView middlePaginationLast, @NonNull ImageView middlePaginationOff,
      @NonNull TextView onboardingDescription,
      @NonNull AnimatedGradientTextView onboardingTitle, @NonNull VideoView playerView,
      @NonNull ImageView rightPagination, @NonNull ImageView rightPaginationLast,
      @NonNull ImageView rightPaginationOff, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.frameLayoutOnboarding = frameLayoutOnboarding;
    this.hidingframe = hidingframe;
    this.leftPagination = leftPagination;
    this.leftPaginationLast = leftPaginationLast;
    this.leftPaginationOff = leftPaginationOff;
    this.mainLayout = mainLayout;
    this.middlePagination = middlePagination;
    this.middlePaginationLast = middlePaginationLast;
    this.middlePaginationOff = middlePaginationOff;
    this.onboardingDescription = onboardingDescription;
    this.onboardingTitle = onboardingTitle;
    this.playerView = playerView;
    this.rightPagination = rightPagination;
    this.rightPaginationLast = rightPaginationLast;
    this.rightPaginationOff = rightPaginationOff;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so root layout parameters declared in the XML are
    // not resolved against any container. The caller must add getRoot() to a hierarchy itself for
    // it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so that root layout parameters are built for that
    // container, but attachment is always false here. Adding happens on the next lines so that
    // bind receives the layout's own root, not the parent that inflating with attachToRoot true
    // would return.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error below.
    int id;
    // Each lookup below stores its id before searching, so breaking out of this labeled block
    // leaves id naming the first absent view. Lookups run in declaration order and the first miss
    // ends the search. For example, with buttonContinue present but frameLayoutOnboarding absent,
    // the error names frameLayoutOnboarding and no later id is checked.
    missingId: {
      id = R.id.buttonContinue;
      // findChildViewById searches only the children of rootView and their descendants, not
      // rootView itself, and returns null when no view has that id. The result is cast to the
      // declared type at this assignment, so a view of another class under this id fails with
      // ClassCastException, not with the missing-view error.
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.frameLayoutOnboarding;
      FrameLayout frameLayoutOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutOnboarding == null) {
        break missingId;
      }

      id = R.id.hidingframe;
      ImageView hidingframe = ViewBindings.findChildViewById(rootView, id);
      if (hidingframe == null) {
        break missingId;
      }

      id = R.id.leftPagination;
      ImageView leftPagination = ViewBindings.findChildViewById(rootView, id);
      if (leftPagination == null) {
        break missingId;
      }

      id = R.id.leftPaginationLast;
      ImageView leftPaginationLast = ViewBindings.findChildViewById(rootView, id);
      if (leftPaginationLast == null) {
        break missingId;
      }

      id = R.id.leftPaginationOff;
      ImageView leftPaginationOff = ViewBindings.findChildViewById(rootView, id);
      if (leftPaginationOff == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.middlePagination;
      ImageView middlePagination = ViewBindings.findChildViewById(rootView, id);
      if (middlePagination == null) {
        break missingId;
      }

      id = R.id.middlePaginationLast;
      ImageView middlePaginationLast = ViewBindings.findChildViewById(rootView, id);
      if (middlePaginationLast == null) {
        break missingId;
      }

      id = R.id.middlePaginationOff;
      ImageView middlePaginationOff = ViewBindings.findChildViewById(rootView, id);
      if (middlePaginationOff == null) {
        break missingId;
      }

      id = R.id.onboardingDescription;
      TextView onboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDescription == null) {
        break missingId;
      }

      id = R.id.onboardingTitle;
      // AnimatedGradientTextView comes from the imported extendedtextview library. The layout must
      // declare this class or a subclass under onboardingTitle.
      AnimatedGradientTextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      id = R.id.playerView;
      VideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rightPagination;
      ImageView rightPagination = ViewBindings.findChildViewById(rootView, id);
      if (rightPagination == null) {
        break missingId;
      }

      id = R.id.rightPaginationLast;
      ImageView rightPaginationLast = ViewBindings.findChildViewById(rootView, id);
      if (rightPaginationLast == null) {
        break missingId;
      }

      id = R.id.rightPaginationOff;
      ImageView rightPaginationOff = ViewBindings.findChildViewById(rootView, id);
      if (rightPaginationOff == null) {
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

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. The cast of rootView throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, buttonContinue,
          frameLayoutOnboarding, hidingframe, leftPagination, leftPaginationLast,
          leftPaginationOff, mainLayout, middlePagination, middlePaginationLast,
          middlePaginationOff, onboardingDescription, onboardingTitle, playerView, rightPagination,
          rightPaginationLast, rightPaginationOff, textView2, textView3, textView4, textView5,
          videoView);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view, for example ending in id/hidingframe, rather than showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers see for a layout that lacks any required id, whether
    // bind was called directly or through inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
