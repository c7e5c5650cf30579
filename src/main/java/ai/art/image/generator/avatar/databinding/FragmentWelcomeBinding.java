/*
 * Binds the fragment_welcome layout, but unlike the bindings that require their views, it accepts
 * a layout that lacks any of them. bind looks up six ids once each and stores whatever it finds,
 * null included, so it never fails on an absent view. Callers must null-check every view field
 * before use, and only the root is required.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable like the other five view fields, because bind stores null whenever this id is absent
   * under the root.
   */
  @Nullable
  public final View coverView;

  @Nullable
  public final ImageView imageView7;

  @Nullable
  public final RecyclerView recycleView;

  /**
   * recycleView, recycleViewBottom and recycleViewTop are looked up independently, so any mix of
   * them can be present or null.
   */
  @Nullable
  public final RecyclerView recycleViewBottom;

  @Nullable
  public final RecyclerView recycleViewTop;

  @Nullable
  public final ViewPager2 viewPagerScreen;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @Nullable View coverView,
      @Nullable ImageView imageView7, @Nullable RecyclerView recycleView,
      @Nullable RecyclerView recycleViewBottom, @Nullable RecyclerView recycleViewTop,
      @Nullable ViewPager2 viewPagerScreen) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.imageView7 = imageView7;
    this.recycleView = recycleView;
    this.recycleViewBottom = recycleViewBottom;
    this.recycleViewTop = recycleViewTop;
    this.viewPagerScreen = viewPagerScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root stays detached and gets no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Views that are not found are left null.
    View coverView = ViewBindings.findChildViewById(rootView, R.id.coverView);
    // Only absence is tolerated: a view found under this id whose class differs from the declared
    // type still fails with ClassCastException at the assignment.
    ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.imageView7);
    RecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycleView);
    RecyclerView recycleViewBottom = ViewBindings.findChildViewById(rootView, R.id.recycleViewBottom);
    RecyclerView recycleViewTop = ViewBindings.findChildViewById(rootView, R.id.recycleViewTop);
    ViewPager2 viewPagerScreen = ViewBindings.findChildViewById(rootView, R.id.viewPagerScreen);

    // The root cast is the one step here that can fail, when the root is not a ConstraintLayout.
    return new FragmentWelcomeBinding((ConstraintLayout) rootView, coverView, imageView7,
        recycleView, recycleViewBottom, recycleViewTop, viewPagerScreen);
  }
}
