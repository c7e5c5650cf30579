/*
 * Gives typed access to the views of the tutorial layout: TextViews, ImageViews, a CardView, an
 * EditText, several ConstraintLayouts and one plain View. Both inflate overloads inflate the
 * layout detached and pass the root to bind. bind looks up twenty-five children by id in field
 * order and throws on the first one that is missing. The root itself is bound twice, as the
 * private rootView returned by getRoot and as the public testconstraint field, so both names refer
 * to the same ConstraintLayout.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so holding one means all twenty-five looked-up views were present
 * when it was created.
 */
public final class FragmentTutorialAiGeekBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addphotoTutorial;

    @NonNull
    public final TextView chooseStyleTutorialBottom;

    @NonNull
    public final TextView chooseStyleTutorialTextBottom;

    @NonNull
    public final ImageView clearImageTutorial;

    @NonNull
    public final ImageView clearTextTutorial;

    @NonNull
    public final ConstraintLayout constrTutorial;

    @NonNull
    public final ConstraintLayout dividerMiddleTutorial;

    /**
     * The id must resolve to an EditText or subclass; any other view type makes the typed
     * assignment in bind throw ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final EditText editTextTextTutorial;

    @NonNull
    public final ConstraintLayout hidingFrame;

    @NonNull
    public final ImageView imageView4Tutorial;

    @NonNull
    public final ImageView imageView5Tutorial;

    @NonNull
    public final CardView loadedCardTutorial;

    @NonNull
    public final ImageView loadedImageTutorial;

    @NonNull
    public final ImageView menuMessageBottom;

    @NonNull
    public final ImageView menuMessagePhoto;

    @NonNull
    public final ConstraintLayout openGalleryTutorial;

    @NonNull
    public final TextView optionalTutorial;

    @NonNull
    public final TextView photoTutorial;

    @NonNull
    public final TextView photoTutorialText;

    @NonNull
    public final TextView randomizerTextTutorial;

    @NonNull
    public final ImageView randomizerTutorial;

    /**
     * Refers to the same object as rootView, so changes made through testconstraint, such as
     * visibility or padding, also apply to the view returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout testconstraint;

    @NonNull
    public final TextView textView18Tutorial;

    /**
     * Typed as plain View, so any widget class under this id binds; callers that need
     * button-specific methods must cast it themselves.
     */
    @NonNull
    public final View tutorialButton;

    @NonNull
    public final TextView typeTutorial;

    @NonNull
    public final ConstraintLayout useCameraTutorial;

    /**
     * Parameter order must match the constructor call at the end of bind. With many TextView,
     * ImageView and ConstraintLayout parameters, swapping two of the same type would compile and
     * silently mix up the fields.
     */
    private FragmentTutorialAiGeekBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addphotoTutorial, @NonNull TextView chooseStyleTutorialBottom, @NonNull TextView chooseStyleTutorialTextBottom, @NonNull ImageView clearImageTutorial, @NonNull ImageView clearTextTutorial, @NonNull ConstraintLayout constrTutorial, @NonNull ConstraintLayout dividerMiddleTutorial, @NonNull EditText editTextTextTutorial, @NonNull ConstraintLayout hidingFrame, @NonNull ImageView imageView4Tutorial, @NonNull ImageView imageView5Tutorial, @NonNull CardView loadedCardTutorial, @NonNull ImageView loadedImageTutorial, @NonNull ImageView menuMessageBottom, @NonNull ImageView menuMessagePhoto, @NonNull ConstraintLayout openGalleryTutorial, @NonNull TextView optionalTutorial, @NonNull TextView photoTutorial, @NonNull TextView photoTutorialText, @NonNull TextView randomizerTextTutorial, @NonNull ImageView randomizerTutorial, @NonNull ConstraintLayout testconstraint, @NonNull TextView textView18Tutorial, @NonNull View tutorialButton, @NonNull TextView typeTutorial, @NonNull ConstraintLayout useCameraTutorial) {
        this.rootView = rootView;
        this.addphotoTutorial = addphotoTutorial;
        this.chooseStyleTutorialBottom = chooseStyleTutorialBottom;
        this.chooseStyleTutorialTextBottom = chooseStyleTutorialTextBottom;
        this.clearImageTutorial = clearImageTutorial;
        this.clearTextTutorial = clearTextTutorial;
        this.constrTutorial = constrTutorial;
        this.dividerMiddleTutorial = dividerMiddleTutorial;
        this.editTextTextTutorial = editTextTextTutorial;
        this.hidingFrame = hidingFrame;
        this.imageView4Tutorial = imageView4Tutorial;
        this.imageView5Tutorial = imageView5Tutorial;
        this.loadedCardTutorial = loadedCardTutorial;
        this.loadedImageTutorial = loadedImageTutorial;
        this.menuMessageBottom = menuMessageBottom;
        this.menuMessagePhoto = menuMessagePhoto;
        this.openGalleryTutorial = openGalleryTutorial;
        this.optionalTutorial = optionalTutorial;
        this.photoTutorial = photoTutorial;
        this.photoTutorialText = photoTutorialText;
        this.randomizerTextTutorial = randomizerTextTutorial;
        this.randomizerTutorial = randomizerTutorial;
        this.testconstraint = testconstraint;
        this.textView18Tutorial = textView18Tutorial;
        this.tutorialButton = tutorialButton;
        this.typeTutorial = typeTutorial;
        this.useCameraTutorial = useCameraTutorial;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance as testconstraint.
        return rootView;
    }

    @NonNull
    public static FragmentTutorialAiGeekBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater builds no layout parameters for the root from its XML
        // attributes, and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialAiGeekBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when attachToParent is true, because LayoutInflater would then
        // return the parent instead of the inflated root and bind would search from the wrong
        // view; passing parent still lets the root take layout parameters from it.
        View root = inflater.inflate(R.layout.fragment_tutorial_ai_geek, parent, false);
        // Callers asking to attach must supply a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTutorialAiGeekBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Every lookup writes its id before searching and breaks at the first miss, so id names
        // exactly one failing view. If both hidingFrame and typeTutorial are absent, only
        // hidingFrame is reported and the rest are never searched.
        missingId: {
            id = R.id.addphotoTutorial;
            TextView addphotoTutorial = ViewBindings.findChildViewById(rootView, id);
            if (addphotoTutorial == null) {
                break missingId;
            }

            id = R.id.chooseStyleTutorialBottom;
            TextView chooseStyleTutorialBottom = ViewBindings.findChildViewById(rootView, id);
            if (chooseStyleTutorialBottom == null) {
                break missingId;
            }

            id = R.id.chooseStyleTutorialTextBottom;
            TextView chooseStyleTutorialTextBottom = ViewBindings.findChildViewById(rootView, id);
            if (chooseStyleTutorialTextBottom == null) {
                break missingId;
            }

            id = R.id.clear_imageTutorial;
            ImageView clearImageTutorial = ViewBindings.findChildViewById(rootView, id);
            if (clearImageTutorial == null) {
                break missingId;
            }

            id = R.id.clear_textTutorial;
            ImageView clearTextTutorial = ViewBindings.findChildViewById(rootView, id);
            if (clearTextTutorial == null) {
                break missingId;
            }

            id = R.id.constrTutorial;
            ConstraintLayout constrTutorial = ViewBindings.findChildViewById(rootView, id);
            if (constrTutorial == null) {
                break missingId;
            }

            id = R.id.dividerMiddleTutorial;
            ConstraintLayout dividerMiddleTutorial = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddleTutorial == null) {
                break missingId;
            }

            id = R.id.editTextTextTutorial;
            // The declared local type forces a runtime cast of the found view, so a view of
            // another class under this id throws ClassCastException here rather than reaching the
            // missing-view path.
            EditText editTextTextTutorial = ViewBindings.findChildViewById(rootView, id);
            if (editTextTextTutorial == null) {
                break missingId;
            }

            id = R.id.hidingFrame;
            ConstraintLayout hidingFrame = ViewBindings.findChildViewById(rootView, id);
            if (hidingFrame == null) {
                break missingId;
            }

            id = R.id.imageView4Tutorial;
            ImageView imageView4Tutorial = ViewBindings.findChildViewById(rootView, id);
            if (imageView4Tutorial == null) {
                break missingId;
            }

            id = R.id.imageView5Tutorial;
            ImageView imageView5Tutorial = ViewBindings.findChildViewById(rootView, id);
            if (imageView5Tutorial == null) {
                break missingId;
            }

            id = R.id.loaded_cardTutorial;
            CardView loadedCardTutorial = ViewBindings.findChildViewById(rootView, id);
            if (loadedCardTutorial == null) {
                break missingId;
            }

            id = R.id.loadedImageTutorial;
            ImageView loadedImageTutorial = ViewBindings.findChildViewById(rootView, id);
            if (loadedImageTutorial == null) {
                break missingId;
            }

            id = R.id.menuMessageBottom;
            ImageView menuMessageBottom = ViewBindings.findChildViewById(rootView, id);
            if (menuMessageBottom == null) {
                break missingId;
            }

            id = R.id.menuMessagePhoto;
            ImageView menuMessagePhoto = ViewBindings.findChildViewById(rootView, id);
            if (menuMessagePhoto == null) {
                break missingId;
            }

            id = R.id.open_galleryTutorial;
            ConstraintLayout openGalleryTutorial = ViewBindings.findChildViewById(rootView, id);
            if (openGalleryTutorial == null) {
                break missingId;
            }

            id = R.id.optionalTutorial;
            TextView optionalTutorial = ViewBindings.findChildViewById(rootView, id);
            if (optionalTutorial == null) {
                break missingId;
            }

            id = R.id.photoTutorial;
            TextView photoTutorial = ViewBindings.findChildViewById(rootView, id);
            if (photoTutorial == null) {
                break missingId;
            }

            id = R.id.photoTutorialText;
            TextView photoTutorialText = ViewBindings.findChildViewById(rootView, id);
            if (photoTutorialText == null) {
                break missingId;
            }

            id = R.id.randomizer_textTutorial;
            TextView randomizerTextTutorial = ViewBindings.findChildViewById(rootView, id);
            if (randomizerTextTutorial == null) {
                break missingId;
            }

            // randomizerTutorial is the last lookup before the root cast, so a missing randomizer
            // view is still reported even when the root is not a ConstraintLayout.
            id = R.id.randomizerTutorial;
            ImageView randomizerTutorial = ViewBindings.findChildViewById(rootView, id);
            if (randomizerTutorial == null) {
                break missingId;
            }

            // The root layout itself is the testconstraint view.
            ConstraintLayout testconstraint = (ConstraintLayout) rootView;

            // The testconstraint cast just above needs no null check. It does throw
            // ClassCastException for a non-ConstraintLayout root, before textView18Tutorial and
            // the later ids are checked.
            id = R.id.textView18Tutorial;
            TextView textView18Tutorial = ViewBindings.findChildViewById(rootView, id);
            if (textView18Tutorial == null) {
                break missingId;
            }

            // Any View subclass satisfies this lookup, so only a missing id, not a changed widget
            // type, can fail it.
            id = R.id.tutorialButton;
            View tutorialButton = ViewBindings.findChildViewById(rootView, id);
            if (tutorialButton == null) {
                break missingId;
            }

            id = R.id.typeTutorial;
            TextView typeTutorial = ViewBindings.findChildViewById(rootView, id);
            if (typeTutorial == null) {
                break missingId;
            }

            id = R.id.use_cameraTutorial;
            // Last lookup; once it passes, all twenty-five ids have been found.
            ConstraintLayout useCameraTutorial = ViewBindings.findChildViewById(rootView, id);
            if (useCameraTutorial == null) {
                break missingId;
            }

            // The root is cast again here and passed twice, once as rootView and once as
            // testconstraint, which is why both fields hold the same object.
            return new FragmentTutorialAiGeekBinding((ConstraintLayout) rootView, addphotoTutorial,
                    chooseStyleTutorialBottom, chooseStyleTutorialTextBottom, clearImageTutorial,
                    clearTextTutorial, constrTutorial, dividerMiddleTutorial, editTextTextTutorial,
                    hidingFrame, imageView4Tutorial, imageView5Tutorial, loadedCardTutorial,
                    loadedImageTutorial, menuMessageBottom, menuMessagePhoto, openGalleryTutorial,
                    optionalTutorial, photoTutorial, photoTutorialText, randomizerTextTutorial,
                    randomizerTutorial, testconstraint, textView18Tutorial, tutorialButton,
                    typeTutorial, useCameraTutorial);
        }
        // getResourceName maps the failing id to its package:type/entry name, so the thrown
        // NullPointerException message names the missing view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
