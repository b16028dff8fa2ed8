/*
 * Binds a layout made of a card, a nested title bar, several ConstraintLayout rows, text views and
 * arrow icons. inflate builds the tree from R.layout.activity_account_setting and passes its root
 * to bind, which performs nineteen lookups in alphabetical order of id name and throws a
 * NullPointerException naming the first id it cannot find. Field names do not mirror the ids, so
 * the field comments give the mapping that bind sets up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;

public final class ListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.cv_nick_name.
     */
    public final CardView cardView;

    public final AppCompatImageView iconFour;

    /**
     * The four icons come from R.id.iv_age_arrow, iv_nick_name_arrow, iv_sex_arrow and
     * iv_time_arrow, assigned to iconOne through iconFour in that order, not in declaration order.
     */
    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconThree;

    public final AppCompatImageView iconTwo;

    /**
     * Nested binding over the child with R.id.title; its own views are reached through it.
     */
    public final TitleBarBinding titleBlock;

    /**
     * labelOne/valueOne, labelTwo/valueTwo and labelThree/valueThree hold the tv_nick_name, tv_sex
     * and tv_time title and value views respectively.
     */
    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText hold the tv_age_title and tv_age_value views.
     */
    public final AppCompatTextView titleText;

    public final AppCompatTextView valueOne;

    public final AppCompatTextView valueThree;

    public final AppCompatTextView valueTwo;

    /**
     * rowFive comes from R.id.tv_view; rowOne to rowFour come from tv_age_view, tv_nick_name_view,
     * tv_sex_view and tv_time_view in that order.
     */
    public final ConstraintLayout rowFive;

    public final ConstraintLayout rowFour;

    public final ConstraintLayout rowOne;

    public final ConstraintLayout rowThree;

    public final ConstraintLayout rowTwo;

    /**
     * Eight parameters are AppCompatTextView and six are ConstraintLayout, so a swapped argument
     * in bind compiles yet binds the wrong view; keep this order and the call in bind in step.
     */
    public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
            @NonNull TitleBarBinding titleBlock, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout rowOne,
            @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView valueOne,
            @NonNull ConstraintLayout rowTwo, @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView valueTwo, @NonNull ConstraintLayout rowThree,
            @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView valueThree,
            @NonNull ConstraintLayout rowFour, @NonNull ConstraintLayout rowFive) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.titleBlock = titleBlock;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rowOne = rowOne;
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.rowTwo = rowTwo;
        this.labelTwo = labelTwo;
        this.valueTwo = valueTwo;
        this.rowThree = rowThree;
        this.labelThree = labelThree;
        this.valueThree = valueThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the exception after the block can name the id that
        // failed.
        int id;
        // Labeled block used as one failure exit: each null check breaks to the throw, and only a
        // full run reaches the return inside.
        missingId: {
            id = R.id.cv_nick_name;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_age_arrow;
            AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.iv_nick_name_arrow;
            AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.iv_sex_arrow;
            AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.iv_time_arrow;
            AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.title;
            View titleBlock = ViewBindings.findChildViewById(rootView, id);
            if (titleBlock == null) {
                break missingId;
            }
            // The null check above comes first, so an absent title view gets this method's
            // message; anything TitleBarBinding.bind throws passes through uncaught, and later
            // lookups do not run.
            TitleBarBinding binding_titleBlock = TitleBarBinding.bind(titleBlock);

            id = R.id.tv_age_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_age_value;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_age_view;
            ConstraintLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.tv_nick_name_title;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.tv_nick_name_value;
            AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.tv_nick_name_view;
            ConstraintLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.tv_sex_title;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.tv_sex_value;
            AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.tv_sex_view;
            ConstraintLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.tv_time_title;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.tv_time_value;
            AppCompatTextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.tv_time_view;
            ConstraintLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all nineteen required views were found.
            id = R.id.tv_view;
            ConstraintLayout rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            // Arguments are positional in the constructor's parameter order, which groups each
            // row's title, value and row view together, unlike the field order.
            return new ListItemBinding((ConstraintLayout) rootView, cardView, iconOne, iconTwo, iconThree,
                    iconFour, binding_titleBlock, titleText, subtitleText, rowOne, labelOne, valueOne,
                    rowTwo, labelTwo, valueTwo, rowThree, labelThree, valueThree, rowFour, rowFive);
        }
        // Lookup order decides the report: for a layout lacking both iv_sex_arrow and
        // tv_time_value, the message names iv_sex_arrow, whose check runs first; getResourceName
        // supplies its full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the new root; a given parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException; binding below runs after the view is added.
            parent.addView(root);
        }
        return ListItemBinding.bind(root);
    }
}
