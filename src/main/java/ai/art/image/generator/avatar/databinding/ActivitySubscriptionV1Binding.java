/*
 * Holds direct references to the views of the activity_subscription_v1 layout, so callers read
 * them as fields instead of looking them up again. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up each view by id under that root and hands them all to the
 * private constructor in one call. The first required view that is not found ends the lookups, and
 * bind throws a NullPointerException naming that view's resource id. Five views are looked up
 * without a check, so their fields may be null when the inflated layout lacks them.
 */
package ai.art.image.generator.avatar.databinding;

import ai.art.image.generator.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySubscriptionV1Binding implements ViewBinding {
    /**
     * The layout's outermost view, returned by getRoot. bind casts it to ConstraintLayout, so the
     * layout's root element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton appCompatImageButton;

    @NonNull
    public final ImageView backroundText;

    @NonNull
    public final AppCompatButton buttonContinue;

    @NonNull
    public final ConstraintLayout closeButtonSubscription;

    /**
     * Nullable because bind stores whatever the lookup returns without checking it. Callers must
     * test this field for null before use.
     */
    @Nullable
    public final ConstraintLayout constraintLayout6;

    @NonNull
    public final ConstraintLayout coverConstraint;

    @NonNull
    public final TextView firstDivider;

    @NonNull
    public final GifImageView gifView;

    @NonNull
    public final ImageView hidingFrame;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final KonfettiView konfettiView;

    /**
     * Receives the same object as rootView, because bind passes its cast root for this argument.
     * Reading main and calling getRoot therefore give the same view.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView monthBottomText;

    @NonNull
    public final ConstraintLayout networkFrame;

    @NonNull
    public final TextView privacePolicy;

    @NonNull
    public final TextView proOffer;

    @NonNull
    public final TextView restore;

    /**
     * Like row2, textView8 and textsLayout, this may be null when the inflated layout has no view
     * with this id.
     */
    @Nullable
    public final LinearLayout row1;

    @Nullable
    public final LinearLayout row2;

    @NonNull
    public final ImageView starBottom;

    @NonNull
    public final ImageView starTop;

    @NonNull
    public final ConstraintLayout termsContainer;

    @NonNull
    public final TextView termsOfUse;

    @NonNull
    public final TextView textSubDescription;

    @NonNull
    public final TextView textTimerMilisec;

    @NonNull
    public final TextView textTimerMin;

    @NonNull
    public final TextView textTimerSec;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView7;

    /**
     * Looked up in bind without a null check, so it may be null.
     */
    @Nullable
    public final TextView textView8;

    @NonNull
    public final TextView textViewSecond;

    /**
     * Looked up in bind without a null check, so it may be null.
     */
    @Nullable
    public final ConstraintLayout textsLayout;

    @NonNull
    public final ConstraintLayout timerLayout;

    @NonNull
    public final ImageView timerMilisecView;

    @NonNull
    public final ImageView timerMinView;

    @NonNull
    public final ImageView timerSecView;

    @NonNull
    public final ConstraintLayout topSubscription;

    /**
     * The parameters are in the same order as the fields. bind must pass its arguments in exactly
     * this order, because many neighbouring parameters share a type and a swap would still
     * compile.
     */
    private ActivitySubscriptionV1Binding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatImageButton appCompatImageButton,
                                          @NonNull ImageView backroundText,
                                          @NonNull AppCompatButton buttonContinue,
                                          @NonNull ConstraintLayout closeButtonSubscription,
                                          @Nullable ConstraintLayout constraintLayout6,
                                          @NonNull ConstraintLayout coverConstraint,
                                          @NonNull TextView firstDivider,
                                          @NonNull GifImageView gifView,
                                          @NonNull ImageView hidingFrame,
                                          @NonNull ImageView imageTop,
                                          @NonNull KonfettiView konfettiView,
                                          @NonNull ConstraintLayout main,
                                          @NonNull TextView monthBottomText,
                                          @NonNull ConstraintLayout networkFrame,
                                          @NonNull TextView privacePolicy,
                                          @NonNull TextView proOffer,
                                          @NonNull TextView restore,
                                          @Nullable LinearLayout row1,
                                          @Nullable LinearLayout row2,
                                          @NonNull ImageView starBottom,
                                          @NonNull ImageView starTop,
                                          @NonNull ConstraintLayout termsContainer,
                                          @NonNull TextView termsOfUse,
                                          @NonNull TextView textSubDescription,
                                          @NonNull TextView textTimerMilisec,
                                          @NonNull TextView textTimerMin,
                                          @NonNull TextView textTimerSec,
                                          @NonNull TextView textView11,
                                          @NonNull TextView textView7,
                                          @Nullable TextView textView8,
                                          @NonNull TextView textViewSecond,
                                          @Nullable ConstraintLayout textsLayout,
                                          @NonNull ConstraintLayout timerLayout,
                                          @NonNull ImageView timerMilisecView,
                                          @NonNull ImageView timerMinView,
                                          @NonNull ImageView timerSecView,
                                          @NonNull ConstraintLayout topSubscription) {
        // Stores each reference as given. No lookups or checks happen here; bind has already done
        // them.
        this.rootView = rootView;
        this.appCompatImageButton = appCompatImageButton;
        this.backroundText = backroundText;
        this.buttonContinue = buttonContinue;
        this.closeButtonSubscription = closeButtonSubscription;
        this.constraintLayout6 = constraintLayout6;
        this.coverConstraint = coverConstraint;
        this.firstDivider = firstDivider;
        this.gifView = gifView;
        this.hidingFrame = hidingFrame;
        this.imageTop = imageTop;
        this.konfettiView = konfettiView;
        this.main = main;
        this.monthBottomText = monthBottomText;
        this.networkFrame = networkFrame;
        this.privacePolicy = privacePolicy;
        this.proOffer = proOffer;
        this.restore = restore;
        this.row1 = row1;
        this.row2 = row2;
        this.starBottom = starBottom;
        this.starTop = starTop;
        this.termsContainer = termsContainer;
        this.termsOfUse = termsOfUse;
        this.textSubDescription = textSubDescription;
        this.textTimerMilisec = textTimerMilisec;
        this.textTimerMin = textTimerMin;
        this.textTimerSec = textTimerSec;
        this.textView11 = textView11;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textViewSecond = textViewSecond;
        this.textsLayout = textsLayout;
        this.timerLayout = timerLayout;
        this.timerMilisecView = timerMilisecView;
        this.timerMinView = timerMinView;
        this.timerSecView = timerSecView;
        this.topSubscription = topSubscription;
    }

    /**
     * Satisfies ViewBinding, so generic code can reach the top view, for example to hand it to
     * setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching. Example: inflate(inflater) gives the
     * same result as inflate(inflater, null, false).
     */
    @NonNull
    public static ActivitySubscriptionV1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call. When attachToParent is true, parent must be
     * non-null, because it receives the new root through addView.
     */
    @NonNull
    public static ActivitySubscriptionV1Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than parent. A
        // non-null parent is still used to build the root's layout params, and the attaching is
        // done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_subscription_v1, parent, false);
        // Adding the view only on request lets a caller that attaches views itself pass false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so a missing required view
        // fails here too.
        return bind(root);
    }

    /**
     * Binds a view tree that has already been inflated. rootView must be a ConstraintLayout, or
     * the cast below throws ClassCastException.
     */
    @NonNull
    public static ActivitySubscriptionV1Binding bind(@NonNull View rootView) {
        // Holds the id of the required view being looked up. After a break it still holds the id
        // that failed, so the error message below can name it.
        int id;
        // Every required lookup leaves this labelled block by break as soon as it returns null.
        // Control then skips the return and reaches the throw. Lookups run in field order, so the
        // first missing required view is the one reported.
        missingId: {
            // Each required lookup stores its id in id before searching. The break that follows
            // therefore always sees the id that was not found.
            id = R.id.appCompatImageButton;
            AppCompatImageButton appCompatImageButton = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageButton == null) {
                break missingId;
            }

            // Example: if this lookup returns null, id is R.id.backround_text when the break runs,
            // and the message names that resource.
            id = R.id.backround_text;
            ImageView backroundText = ViewBindings.findChildViewById(rootView, id);
            if (backroundText == null) {
                break missingId;
            }

            id = R.id.buttonContinue;
            AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.closeButtonSubscription;
            ConstraintLayout closeButtonSubscription = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonSubscription == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants
            ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout6);

            id = R.id.coverConstraint;
            ConstraintLayout coverConstraint = ViewBindings.findChildViewById(rootView, id);
            if (coverConstraint == null) {
                break missingId;
            }

            id = R.id.first_divider;
            TextView firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.gifView;
            GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView == null) {
                break missingId;
            }

            id = R.id.hiding_frame;
            ImageView hidingFrame = ViewBindings.findChildViewById(rootView, id);
            if (hidingFrame == null) {
                break missingId;
            }

            id = R.id.image_top;
            ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }

            id = R.id.konfettiView;
            KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
            if (konfettiView == null) {
                break missingId;
            }

            // The same cast root is used both as the argument for main and as rootView in the
            // constructor call. The cast happens only once all the required lookups before it have
            // passed.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.monthBottomText;
            TextView monthBottomText = ViewBindings.findChildViewById(rootView, id);
            if (monthBottomText == null) {
                break missingId;
            }

            id = R.id.networkFrame;
            ConstraintLayout networkFrame = ViewBindings.findChildViewById(rootView, id);
            if (networkFrame == null) {
                break missingId;
            }

            id = R.id.privace_policy;
            TextView privacePolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacePolicy == null) {
                break missingId;
            }

            id = R.id.pro_offer;
            TextView proOffer = ViewBindings.findChildViewById(rootView, id);
            if (proOffer == null) {
                break missingId;
            }

            id = R.id.restore;
            TextView restore = ViewBindings.findChildViewById(rootView, id);
            if (restore == null) {
                break missingId;
            }

            // No check follows this lookup or the next, so a missing row leaves null in the field
            // rather than failing the bind.
            LinearLayout row1 = ViewBindings.findChildViewById(rootView, R.id.row1);

            LinearLayout row2 = ViewBindings.findChildViewById(rootView, R.id.row2);

            id = R.id.star_bottom;
            ImageView starBottom = ViewBindings.findChildViewById(rootView, id);
            if (starBottom == null) {
                break missingId;
            }

            id = R.id.star_top;
            ImageView starTop = ViewBindings.findChildViewById(rootView, id);
            if (starTop == null) {
                break missingId;
            }

            id = R.id.terms_container;
            ConstraintLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
            if (termsContainer == null) {
                break missingId;
            }

            id = R.id.terms_of_use;
            TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUse == null) {
                break missingId;
            }

            id = R.id.textSubDescription;
            TextView textSubDescription = ViewBindings.findChildViewById(rootView, id);
            if (textSubDescription == null) {
                break missingId;
            }

            id = R.id.text_timer_milisec;
            TextView textTimerMilisec = ViewBindings.findChildViewById(rootView, id);
            if (textTimerMilisec == null) {
                break missingId;
            }

            id = R.id.text_timer_min;
            TextView textTimerMin = ViewBindings.findChildViewById(rootView, id);
            if (textTimerMin == null) {
                break missingId;
            }

            id = R.id.text_timer_sec;
            TextView textTimerSec = ViewBindings.findChildViewById(rootView, id);
            if (textTimerSec == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // Optional like row1 and row2: the lookup result is passed on as it is, even when it
            // is null.
            TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.textView8);

            id = R.id.text_view_second;
            TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (textViewSecond == null) {
                break missingId;
            }

            // Optional as well. A null here reaches the constructor unchanged and becomes the
            // textsLayout field.
            ConstraintLayout textsLayout = ViewBindings.findChildViewById(rootView, R.id.texts_layout);

            id = R.id.timerLayout;
            ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
            if (timerLayout == null) {
                break missingId;
            }

            id = R.id.timer_milisec_view;
            ImageView timerMilisecView = ViewBindings.findChildViewById(rootView, id);
            if (timerMilisecView == null) {
                break missingId;
            }

            id = R.id.timer_min_view;
            ImageView timerMinView = ViewBindings.findChildViewById(rootView, id);
            if (timerMinView == null) {
                break missingId;
            }

            id = R.id.timer_sec_view;
            ImageView timerSecView = ViewBindings.findChildViewById(rootView, id);
            if (timerSecView == null) {
                break missingId;
            }

            // This is the last required check. Passing it means every @NonNull argument below is
            // known to be non-null.
            id = R.id.top_subscription;
            ConstraintLayout topSubscription = ViewBindings.findChildViewById(rootView, id);
            if (topSubscription == null) {
                break missingId;
            }

            // Reached only when no break fired. root goes in the main position, which makes main
            // and rootView the same view.
            return new ActivitySubscriptionV1Binding((ConstraintLayout) rootView, appCompatImageButton,
                    backroundText, buttonContinue, closeButtonSubscription, constraintLayout6,
                    coverConstraint, firstDivider, gifView, hidingFrame, imageTop, konfettiView, root,
                    monthBottomText, networkFrame, privacePolicy, proOffer, restore, row1, row2,
                    starBottom, starTop, termsContainer, termsOfUse, textSubDescription,
                    textTimerMilisec, textTimerMin, textTimerSec, textView11, textView7, textView8,
                    textViewSecond, textsLayout, timerLayout, timerMilisecView, timerMinView,
                    timerSecView, topSubscription);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown here instead of a binding being returned with null
        // required fields. This way a layout that lacks a required view fails as soon as bind
        // runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
