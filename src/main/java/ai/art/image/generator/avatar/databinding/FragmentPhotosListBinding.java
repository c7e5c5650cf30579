/*
 * Gives typed access to the four child views of the photos-list layout and to its ConstraintLayout
 * root. Both inflate overloads end in bind, which looks up every child by id and then either
 * builds the binding or throws. bind is the only caller of the private constructor, so a
 * constructed binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPhotosListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final RecyclerView recyclerLoad;

    @NonNull
    public final TextView textView23;

    private FragmentPhotosListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView5, @NonNull RecyclerView recyclerLoad, @NonNull TextView textView23) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.imageView5 = imageView5;
        this.recyclerLoad = recyclerLoad;
        this.textView23 = textView23;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotosListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater builds no layout parameters for the root from its XML
        // attributes, and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotosListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false because LayoutInflater would otherwise return the parent rather than
        // the new root, and bind would then search the wrong tree; the parent is still passed so
        // the root gets layout parameters from it.
        View root = inflater.inflate(R.layout.fragment_photos_list, parent, false);
        // Callers asking to attach must supply a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotosListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in field order and stop at the first miss. With imageView5 and textView23
        // both absent, id ends as imageView5's id and only that name is reported.
        missingId: {
            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.recyclerLoad;
            RecyclerView recyclerLoad = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLoad == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast requires the inflated root to
            // be a ConstraintLayout.
            return new FragmentPhotosListBinding((ConstraintLayout) rootView, constraintLayout3,
                    imageView5, recyclerLoad, textView23);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
