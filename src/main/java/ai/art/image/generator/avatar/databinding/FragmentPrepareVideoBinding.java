/*
 * Gives typed access to eleven views of the prepare-video layout and to its ConstraintLayout root;
 * the views include a GIF view from the pl.droidsonroids.gif library and a media3
 * VideoDecoderGLSurfaceView. Inflation always goes through bind, which resolves the ids one by
 * one. It either hands every view to the private constructor or throws, naming the first id it
 * could not find. The fields are final and assigned once, so a binding reflects the tree it was
 * bound to and is not refreshed if views are later removed.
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
import androidx.media3.exoplayer.video.VideoDecoderGLSurfaceView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentPrepareVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final CardView cardViewWithImage;

    @NonNull
    public final TextView creatingPhoto;

    @NonNull
    public final GifImageView gifView;

    @NonNull
    public final ImageView imagePrepare;

    /**
     * Declared as VideoDecoderGLSurfaceView, so the view under this id must be that class or a
     * subclass; otherwise the assignment in bind fails with a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final VideoDecoderGLSurfaceView imageReady;

    @NonNull
    public final TextView pleaseWait;

    @NonNull
    public final AppCompatButton recreate;

    @NonNull
    public final AppCompatButton save;

    @NonNull
    public final ImageView sendButton;

    @NonNull
    public final ConstraintLayout whiteBottom;

    /**
     * Argument order must match the call at the end of bind. Several parameters share a type, such
     * as the three ImageViews and the two AppCompatButtons, so swapping two of them would still
     * compile and silently bind the wrong views.
     */
    private FragmentPrepareVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull CardView cardViewWithImage, @NonNull TextView creatingPhoto, @NonNull GifImageView gifView, @NonNull ImageView imagePrepare, @NonNull VideoDecoderGLSurfaceView imageReady, @NonNull TextView pleaseWait, @NonNull AppCompatButton recreate, @NonNull AppCompatButton save, @NonNull ImageView sendButton, @NonNull ConstraintLayout whiteBottom) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cardViewWithImage = cardViewWithImage;
        this.creatingPhoto = creatingPhoto;
        this.gifView = gifView;
        this.imagePrepare = imagePrepare;
        this.imageReady = imageReady;
        this.pleaseWait = pleaseWait;
        this.recreate = recreate;
        this.save = save;
        this.sendButton = sendButton;
        this.whiteBottom = whiteBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrepareVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrepareVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate returns the new root rather than the parent.
        // Attaching is done afterwards by addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_prepare_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrepareVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup records its id before searching, so breaking out leaves id pointing at
        // exactly the view that failed. Later ids are never checked, so a layout missing both save
        // and sendButton reports only save.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cardViewWithImage;
            CardView cardViewWithImage = ViewBindings.findChildViewById(rootView, id);
            if (cardViewWithImage == null) {
                break missingId;
            }

            id = R.id.creating_photo;
            TextView creatingPhoto = ViewBindings.findChildViewById(rootView, id);
            if (creatingPhoto == null) {
                break missingId;
            }

            id = R.id.gifView;
            GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView == null) {
                break missingId;
            }

            id = R.id.imagePrepare;
            ImageView imagePrepare = ViewBindings.findChildViewById(rootView, id);
            if (imagePrepare == null) {
                break missingId;
            }

            id = R.id.imageReady;
            VideoDecoderGLSurfaceView imageReady = ViewBindings.findChildViewById(rootView, id);
            if (imageReady == null) {
                break missingId;
            }

            id = R.id.please_wait;
            TextView pleaseWait = ViewBindings.findChildViewById(rootView, id);
            if (pleaseWait == null) {
                break missingId;
            }

            id = R.id.recreate;
            AppCompatButton recreate = ViewBindings.findChildViewById(rootView, id);
            if (recreate == null) {
                break missingId;
            }

            id = R.id.save;
            AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.send_button;
            ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.white_bottom;
            ConstraintLayout whiteBottom = ViewBindings.findChildViewById(rootView, id);
            if (whiteBottom == null) {
                break missingId;
            }

            // Only reached after all eleven lookups returned non-null, which is what lets every
            // field carry @NonNull.
            return new FragmentPrepareVideoBinding((ConstraintLayout) rootView, backButton,
                    cardViewWithImage, creatingPhoto, gifView, imagePrepare, imageReady, pleaseWait,
                    recreate, save, sendButton, whiteBottom);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the
        // NullPointerException message names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
