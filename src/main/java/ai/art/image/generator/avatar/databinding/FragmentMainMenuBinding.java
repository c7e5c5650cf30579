/*
 * Gives typed access to the fifteen required views of the fragment_main_menu layout. inflate
 * builds the layout detached, adds it to the parent when asked, and passes the root to bind. bind
 * looks each id up in turn, in the alphabetical order of the field names, and throws a
 * NullPointerException naming the first one missing. A binding therefore either holds every view
 * or is never created.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;
import ai.art.image.generator.avatar.main.BackgroundRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.razzaghimahdi78.dotsloading.linear.LoadingFady;

/**
 * Holds the views of the fragment_main_menu layout: the photo card and its pickers, the style list, the create button with its loading views and the tutorial frame.
 */
public final class FragmentMainMenuBinding implements ViewBinding {
    /**
     * The layout's top element, handed out only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final ConstraintLayout constrLayout;

    @NonNull
    public final AppCompatButton create;

    @NonNull
    public final LinearLayout createLoading;

    @NonNull
    public final TextView filterRequired;

    @NonNull
    public final ImageView framePhotoRequired;

    @NonNull
    public final CardView loadedCard;

    @NonNull
    public final ImageView loadedImage;

    /**
     * A loading animation view from the dotsloading library, found under loading_dots.
     */
    @NonNull
    public final LoadingFady loadingDots;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ConstraintLayout openGallery;

    @NonNull
    public final TextView photoRequired;

    /**
     * A view class from this app's main package; the view with id recyclerViewFilters must be of
     * that class or bind fails with ClassCastException.
     */
    @NonNull
    public final BackgroundRecyclerView recyclerViewFilters;

    @NonNull
    public final FrameLayout tutorialFrameMain;

    @NonNull
    public final ConstraintLayout useCamera;

    /**
     * Private, so every instance comes from bind with all fifteen views already found.
     */
    private FragmentMainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearImage, @NonNull ConstraintLayout constrLayout, @NonNull AppCompatButton create, @NonNull LinearLayout createLoading, @NonNull TextView filterRequired, @NonNull ImageView framePhotoRequired, @NonNull CardView loadedCard, @NonNull ImageView loadedImage, @NonNull LoadingFady loadingDots, @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout openGallery, @NonNull TextView photoRequired, @NonNull BackgroundRecyclerView recyclerViewFilters, @NonNull FrameLayout tutorialFrameMain, @NonNull ConstraintLayout useCamera) {
        this.rootView = rootView;
        this.clearImage = clearImage;
        this.constrLayout = constrLayout;
        this.create = create;
        this.createLoading = createLoading;
        this.filterRequired = filterRequired;
        this.framePhotoRequired = framePhotoRequired;
        this.loadedCard = loadedCard;
        this.loadedImage = loadedImage;
        this.loadingDots = loadingDots;
        this.nestedScrollView = nestedScrollView;
        this.openGallery = openGallery;
        this.photoRequired = photoRequired;
        this.recyclerViewFilters = recyclerViewFilters;
        this.tutorialFrameMain = tutorialFrameMain;
        this.useCamera = useCamera;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes stay unapplied until the caller adds
        // it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added by hand, so the returned binding's root
        // is the layout root whether or not it was attached; attachToParent true with a null
        // parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.clear_image;
            // findChildViewById looks only below rootView, never at rootView itself, and finds
            // nothing when rootView is not a ViewGroup.
            ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
            if (clearImage == null) {
                break missingId;
            }

            id = R.id.constrLayout;
            // The declared type is checked by the cast into this local, not by the lookup, so a
            // view of the wrong class fails here with ClassCastException.
            ConstraintLayout constrLayout = ViewBindings.findChildViewById(rootView, id);
            if (constrLayout == null) {
                break missingId;
            }

            id = R.id.create;
            AppCompatButton create = ViewBindings.findChildViewById(rootView, id);
            if (create == null) {
                break missingId;
            }

            id = R.id.create_loading;
            LinearLayout createLoading = ViewBindings.findChildViewById(rootView, id);
            if (createLoading == null) {
                break missingId;
            }

            id = R.id.filterRequired;
            TextView filterRequired = ViewBindings.findChildViewById(rootView, id);
            if (filterRequired == null) {
                break missingId;
            }

            id = R.id.framePhotoRequired;
            ImageView framePhotoRequired = ViewBindings.findChildViewById(rootView, id);
            if (framePhotoRequired == null) {
                break missingId;
            }

            // Ids are checked in field-name order, so if both loaded_card and use_camera are
            // missing, the exception names loaded_card and use_camera is never looked up.
            id = R.id.loaded_card;
            CardView loadedCard = ViewBindings.findChildViewById(rootView, id);
            if (loadedCard == null) {
                break missingId;
            }

            id = R.id.loadedImage;
            ImageView loadedImage = ViewBindings.findChildViewById(rootView, id);
            if (loadedImage == null) {
                break missingId;
            }

            id = R.id.loading_dots;
            LoadingFady loadingDots = ViewBindings.findChildViewById(rootView, id);
            if (loadingDots == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            // Each child of the root is searched in turn, so if two views share an id, the one
            // under the earlier child of the root is returned.
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.open_gallery;
            ConstraintLayout openGallery = ViewBindings.findChildViewById(rootView, id);
            if (openGallery == null) {
                break missingId;
            }

            id = R.id.photoRequired;
            TextView photoRequired = ViewBindings.findChildViewById(rootView, id);
            if (photoRequired == null) {
                break missingId;
            }

            id = R.id.recyclerViewFilters;
            BackgroundRecyclerView recyclerViewFilters = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFilters == null) {
                break missingId;
            }

            id = R.id.tutorial_frame_main;
            // tutorial_frame_main must be a FrameLayout or a subclass of it.
            FrameLayout tutorialFrameMain = ViewBindings.findChildViewById(rootView, id);
            if (tutorialFrameMain == null) {
                break missingId;
            }

            id = R.id.use_camera;
            ConstraintLayout useCamera = ViewBindings.findChildViewById(rootView, id);
            if (useCamera == null) {
                break missingId;
            }

            // Every lookup succeeded; the cast throws ClassCastException if the top element of
            // fragment_main_menu is not a ConstraintLayout.
            return new FragmentMainMenuBinding((ConstraintLayout) rootView, clearImage, constrLayout, create, createLoading, filterRequired, framePhotoRequired, loadedCard, loadedImage, loadingDots, nestedScrollView, openGallery, photoRequired, recyclerViewFilters, tutorialFrameMain, useCamera);
        }
        // id still holds the value that failed, so the message shows its full resource name, for
        // example ai.art.image.generator.avatar:id/create_loading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
