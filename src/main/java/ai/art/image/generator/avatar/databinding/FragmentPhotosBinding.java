/*
 * Gives typed access to the five required views of the fragment_photos layout: two
 * ConstraintLayouts, two TextViews and a ViewPager2. inflate builds the layout detached, adds it
 * to the parent when asked, and hands the root to bind. bind checks ai_photos, ai_videos,
 * frame_results, photo_text and video_text in that order and throws a NullPointerException naming
 * the first that is absent.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views of the fragment_photos layout: the two result tabs and the pager below them.
 */
public final class FragmentPhotosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout aiPhotos;

    @NonNull
    public final ConstraintLayout aiVideos;

    @NonNull
    public final ViewPager2 frameResults;

    @NonNull
    public final TextView photoText;

    @NonNull
    public final TextView videoText;

    /**
     * Private: instances come only from bind, after every lookup succeeded.
     */
    private FragmentPhotosBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout aiPhotos, @NonNull ConstraintLayout aiVideos, @NonNull ViewPager2 frameResults, @NonNull TextView photoText, @NonNull TextView videoText) {
        this.rootView = rootView;
        this.aiPhotos = aiPhotos;
        this.aiVideos = aiVideos;
        this.frameResults = frameResults;
        this.photoText = photoText;
        this.videoText = videoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, then added manually; with attachToParent true
        // and a null parent, addView on null throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotosBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ai_photos;
            // Searches below rootView only; a rootView that is not a ViewGroup makes every lookup
            // null, so the message names ai_photos.
            ConstraintLayout aiPhotos = ViewBindings.findChildViewById(rootView, id);
            if (aiPhotos == null) {
                break missingId;
            }

            id = R.id.ai_videos;
            ConstraintLayout aiVideos = ViewBindings.findChildViewById(rootView, id);
            if (aiVideos == null) {
                break missingId;
            }

            id = R.id.frame_results;
            // frame_results must be a ViewPager2 or a subclass; any other view under that id fails
            // with ClassCastException at this assignment.
            ViewPager2 frameResults = ViewBindings.findChildViewById(rootView, id);
            if (frameResults == null) {
                break missingId;
            }

            id = R.id.photo_text;
            TextView photoText = ViewBindings.findChildViewById(rootView, id);
            if (photoText == null) {
                break missingId;
            }

            id = R.id.video_text;
            TextView videoText = ViewBindings.findChildViewById(rootView, id);
            if (videoText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new FragmentPhotosBinding((ConstraintLayout) rootView, aiPhotos, aiVideos, frameResults, photoText, videoText);
        }
        // For example, with frame_results missing, id holds R.id.frame_results and the message
        // ends with :id/frame_results.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
