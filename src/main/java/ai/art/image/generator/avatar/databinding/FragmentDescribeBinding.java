/*
 * Gives typed access to the views of the fragment_describe layout: an EditText and five
 * ImageViews. inflate builds the layout and passes its root to bind. bind looks up each required
 * view by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Only bind creates instances, so a binding always holds all six views.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fragment_describe layout: the typed description and the five cats.
 */
public final class FragmentDescribeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView firstCat;

    @NonNull
    public final ImageView secondCat;

    @NonNull
    public final ImageView thirdCat;

    @NonNull
    public final ImageView fourCat;

    @NonNull
    public final ImageView fiveCat;

    /**
     * Only stores references; the views stay owned by the layout's root.
     */
    private FragmentDescribeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText, @NonNull ImageView firstCat, @NonNull ImageView secondCat, @NonNull ImageView thirdCat, @NonNull ImageView fourCat, @NonNull ImageView fiveCat) {
        this.rootView = rootView;
        this.editText = editText;
        this.firstCat = firstCat;
        this.secondCat = secondCat;
        this.thirdCat = thirdCat;
        this.fourCat = fourCat;
        this.fiveCat = fiveCat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDescribeBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root's layout_ attributes are not applied and the caller must
        // attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and then added by hand, so bind receives the root
        // of fragment_describe even when attachToParent is true; a null parent with true throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_describe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDescribeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.editText;
            // findChildViewById searches the descendants of rootView but never rootView itself,
            // and it returns null for every id when rootView is not a ViewGroup.
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.firstCat;
            ImageView firstCat = ViewBindings.findChildViewById(rootView, id);
            if (firstCat == null) {
                break missingId;
            }

            id = R.id.secondCat;
            ImageView secondCat = ViewBindings.findChildViewById(rootView, id);
            if (secondCat == null) {
                break missingId;
            }

            id = R.id.thirdCat;
            ImageView thirdCat = ViewBindings.findChildViewById(rootView, id);
            if (thirdCat == null) {
                break missingId;
            }

            id = R.id.fourCat;
            ImageView fourCat = ViewBindings.findChildViewById(rootView, id);
            if (fourCat == null) {
                break missingId;
            }

            id = R.id.fiveCat;
            ImageView fiveCat = ViewBindings.findChildViewById(rootView, id);
            if (fiveCat == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new FragmentDescribeBinding((ConstraintLayout) rootView, editText, firstCat, secondCat, thirdCat, fourCat, fiveCat);
        }
        // This gives the full resource name, for example ai.art.image.generator.avatar:id/fourCat
        // when fourCat is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
