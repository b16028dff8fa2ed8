/*
 * Holds typed references to the views of the activity_privacy_settings layout: five images,
 * several groups of layout, text and card views keyed by privacy_setting and privacy_settings ids,
 * and a nested TitleBarBinding. inflate builds the layout and passes its root to bind. bind looks
 * up all 31 children by id in a fixed order, stops at the first one missing with a
 * NullPointerException naming it, and otherwise hands them all to the constructor. The field names
 * do not say which id feeds each field, so the mapping is noted on the fields below.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirarex.rainbowstone.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailCardBinding2 implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout only after all 31 lookups succeed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * imageOne to imageFive come from iv_into1 to iv_into5 in order; CardItemBinding also reads
     * the first two of these ids.
     */
    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatImageView imageFour;

    @NonNull
    public final AppCompatImageView imageFive;

    /**
     * layoutOne is privacy_setting_camear, and textOne, textTwo and textThree are its _content,
     * _name and _status ids, in that order.
     */
    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final MaterialTextView textOne;

    @NonNull
    public final MaterialTextView textTwo;

    @NonNull
    public final MaterialTextView textThree;

    /**
     * cardOne is privacy_setting_camear_view. cardTwo is privacy_setting_file_store_view, whose id
     * uses setting, while the file-store layout and texts further down use settings.
     */
    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    /**
     * layoutTwo is privacy_setting_microphone; textFour to textSix are its _content, _name and
     * _status ids, and cardThree is its _view id.
     */
    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final MaterialTextView textFour;

    @NonNull
    public final MaterialTextView textFive;

    @NonNull
    public final MaterialTextView textSix;

    @NonNull
    public final MaterialCardView cardThree;

    /**
     * layoutThree is the bare privacy_settings id. layoutFour is privacy_settings_address, with
     * textSeven to textNine as its _content, _name and _status ids and cardFour as its _view id.
     */
    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final ConstraintLayout layoutFour;

    @NonNull
    public final MaterialTextView textSeven;

    @NonNull
    public final MaterialTextView textEight;

    @NonNull
    public final MaterialTextView textNine;

    @NonNull
    public final MaterialCardView cardFour;

    /**
     * textTen to textTwelve are privacy_settings_blue_content, _name and _status. No layout field
     * is read for this group, and cardFive comes from privacy_settings_privacy_blue.
     */
    @NonNull
    public final MaterialTextView textTen;

    @NonNull
    public final MaterialTextView textEleven;

    @NonNull
    public final MaterialTextView textTwelve;

    /**
     * layoutFive is privacy_settings_file_store, with textThirteen to textFifteen as its _content,
     * _name and _status ids.
     */
    @NonNull
    public final ConstraintLayout layoutFive;

    @NonNull
    public final MaterialTextView textThirteen;

    @NonNull
    public final MaterialTextView textFourteen;

    @NonNull
    public final MaterialTextView textFifteen;

    @NonNull
    public final MaterialCardView cardFive;

    /**
     * A nested binding for the child with id title, built by TitleBarBinding.bind.
     */
    @NonNull
    public final TitleBarBinding title;

    /**
     * The parameters follow the order in which bind looks the views up. With 32 arguments of only
     * a few distinct types, two swapped arguments of the same type still compile, so this list
     * must stay matched to the call at the end of bind.
     */
    public DetailCardBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive,
            @NonNull ConstraintLayout layoutOne, @NonNull MaterialTextView textOne,
            @NonNull MaterialTextView textTwo, @NonNull MaterialTextView textThree,
            @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
            @NonNull ConstraintLayout layoutTwo, @NonNull MaterialTextView textFour,
            @NonNull MaterialTextView textFive, @NonNull MaterialTextView textSix,
            @NonNull MaterialCardView cardThree, @NonNull ConstraintLayout layoutThree,
            @NonNull ConstraintLayout layoutFour, @NonNull MaterialTextView textSeven,
            @NonNull MaterialTextView textEight, @NonNull MaterialTextView textNine,
            @NonNull MaterialCardView cardFour, @NonNull MaterialTextView textTen,
            @NonNull MaterialTextView textEleven, @NonNull MaterialTextView textTwelve,
            @NonNull ConstraintLayout layoutFive, @NonNull MaterialTextView textThirteen,
            @NonNull MaterialTextView textFourteen, @NonNull MaterialTextView textFifteen,
            @NonNull MaterialCardView cardFive, @NonNull TitleBarBinding title) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.layoutOne = layoutOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.layoutTwo = layoutTwo;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.cardThree = cardThree;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.cardFour = cardFour;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.layoutFive = layoutFive;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.cardFive = cardFive;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root takes no layout params from one and is left
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so bind gets the
        // inflated root itself.
        View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailCardBinding2 bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id to id before searching, so a break out of this labelled block
        // leaves id naming the missing view.
        missingId: {
            // Ids are checked in alphabetical order of their names, from iv_into1 to title, and
            // that order decides which id the exception names when several are missing.
            id = R.id.iv_into1;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.iv_into2;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.iv_into3;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.iv_into4;
            AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.iv_into5;
            AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            // From here the lookups follow the id names rather than the field numbers, so fields
            // from different groups are read next to each other.
            id = R.id.privacy_setting_camear;
            ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.privacy_setting_camear_content;
            MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.privacy_setting_camear_name;
            MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.privacy_setting_camear_status;
            MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.privacy_setting_camear_view;
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            // cardTwo is read between the camear and microphone groups because its id begins
            // privacy_setting_, which sorts before privacy_settings.
            id = R.id.privacy_setting_file_store_view;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.privacy_setting_microphone;
            ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.privacy_setting_microphone_content;
            MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.privacy_setting_microphone_name;
            MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.privacy_setting_microphone_status;
            MaterialTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.privacy_setting_microphone_view;
            MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            // privacy_settings sorts before all its longer relatives, so layoutThree is read
            // before the address group.
            id = R.id.privacy_settings;
            ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.privacy_settings_address;
            ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
            if (layoutFour == null) {
                break missingId;
            }

            id = R.id.privacy_settings_address_content;
            MaterialTextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.privacy_settings_address_name;
            MaterialTextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = R.id.privacy_settings_address_status;
            MaterialTextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = R.id.privacy_settings_address_view;
            MaterialCardView cardFour = ViewBindings.findChildViewById(rootView, id);
            if (cardFour == null) {
                break missingId;
            }

            // This group has no layout lookup: its three texts are read here, and its card is read
            // much later under privacy_settings_privacy_blue.
            id = R.id.privacy_settings_blue_content;
            MaterialTextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            id = R.id.privacy_settings_blue_name;
            MaterialTextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }

            id = R.id.privacy_settings_blue_status;
            MaterialTextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }

            id = R.id.privacy_settings_file_store;
            ConstraintLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
            if (layoutFive == null) {
                break missingId;
            }

            id = R.id.privacy_settings_file_store_content;
            MaterialTextView textThirteen = ViewBindings.findChildViewById(rootView, id);
            if (textThirteen == null) {
                break missingId;
            }

            id = R.id.privacy_settings_file_store_name;
            MaterialTextView textFourteen = ViewBindings.findChildViewById(rootView, id);
            if (textFourteen == null) {
                break missingId;
            }

            id = R.id.privacy_settings_file_store_status;
            MaterialTextView textFifteen = ViewBindings.findChildViewById(rootView, id);
            if (textFifteen == null) {
                break missingId;
            }

            id = R.id.privacy_settings_privacy_blue;
            MaterialCardView cardFive = ViewBindings.findChildViewById(rootView, id);
            if (cardFive == null) {
                break missingId;
            }

            // title is the last id in the order, so a missing title is reported only when all 30
            // earlier views exist.
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Only the presence of the title child is checked here; its contents are left to
            // TitleBarBinding.bind.
            TitleBarBinding binding_title = TitleBarBinding.bind(title);

            // The arguments are passed in lookup order, matching the constructor. The cast can
            // throw ClassCastException only after every child was found.
            return new DetailCardBinding2((ConstraintLayout) rootView, imageOne, imageTwo, imageThree, imageFour,
                    imageFive, layoutOne, textOne, textTwo, textThree, cardOne, cardTwo, layoutTwo, textFour,
                    textFive, textSix, cardThree, layoutThree, layoutFour, textSeven, textEight, textNine,
                    cardFour, textTen, textEleven, textTwelve, layoutFive, textThirteen, textFourteen,
                    textFifteen, cardFive, binding_title);
        }
        // If every view up to privacy_settings_address_status exists but
        // privacy_settings_address_view does not, id holds that value, and the message ends with
        // id/privacy_settings_address_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
