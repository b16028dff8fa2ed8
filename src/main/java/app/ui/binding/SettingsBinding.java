/*
 * Binds the activity_settings layout's root and fifty-two of its views to typed final fields, so
 * screen code can reach its containers, icons, cards, labels, switch and title bar directly. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * and turns the title child into a nested TitleBarBinding. Lookups, field declarations and
 * constructor parameters all follow the alphabetical order of the id names. Any failed lookup ends
 * bind with an exception naming that id, so a returned instance has every field set.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.widgets.SwitchButton;

public final class SettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so another root
   * type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Card found under card_permission, the first id bind looks up.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  /**
   * firstSection to twelfthSection hold, in order, the containers under cl_about,
   * cl_account_security, cl_auto_boot, cl_background_running, cl_battery, cl_clean_cache,
   * cl_local, cl_message_push, cl_network_diagnosis, cl_notification_permission,
   * cl_privacy_settings and cl_privacy_settings_manager.
   */
  @NonNull
  public final ConstraintLayout firstSection;

  @NonNull
  public final ConstraintLayout secondSection;

  @NonNull
  public final ConstraintLayout thirdSection;

  @NonNull
  public final ConstraintLayout fourthSection;

  @NonNull
  public final ConstraintLayout fifthSection;

  @NonNull
  public final ConstraintLayout sixthSection;

  @NonNull
  public final ConstraintLayout seventhSection;

  @NonNull
  public final ConstraintLayout eighthSection;

  @NonNull
  public final ConstraintLayout ninthSection;

  @NonNull
  public final ConstraintLayout tenthSection;

  @NonNull
  public final ConstraintLayout eleventhSection;

  @NonNull
  public final ConstraintLayout twelfthSection;

  /**
   * Image view found under cl_privacy_settings_manager_image; despite the cl_ prefix of its id,
   * bind expects an AppCompatImageView here.
   */
  @NonNull
  public final AppCompatImageView sectionIcon;

  /**
   * Container found under cl_voice, the last of the cl_ ids.
   */
  @NonNull
  public final ConstraintLayout contentSection;

  /**
   * Despite the tv prefix, these eleven fields are image views, bound in field order to
   * iv_auto_boot, iv_background_running, iv_battery, iv_into1, iv_into3, iv_into4, iv_into5,
   * iv_into6, iv_into7, iv_local and iv_notification_permission.
   */
  @NonNull
  public final AppCompatImageView tvEightth;

  @NonNull
  public final AppCompatImageView tvEleventh;

  @NonNull
  public final AppCompatImageView tvFifth;

  @NonNull
  public final AppCompatImageView tvFourth;

  @NonNull
  public final AppCompatImageView tvNineth;

  @NonNull
  public final AppCompatImageView tvOne;

  @NonNull
  public final AppCompatImageView tvSix;

  @NonNull
  public final AppCompatImageView tvTen;

  @NonNull
  public final AppCompatImageView tvThree;

  @NonNull
  public final AppCompatImageView tvTwelve;

  @NonNull
  public final AppCompatImageView tvTwo;

  /**
   * tvViewEightth, tvViewEleventh, tvViewFifth, tvViewFourth and tvViewNineth are cards, bound to
   * mc2, mc3, mc4, mc_account_security and mc_logout respectively.
   */
  @NonNull
  public final MaterialCardView tvViewEightth;

  @NonNull
  public final MaterialCardView tvViewEleventh;

  @NonNull
  public final MaterialCardView tvViewFifth;

  @NonNull
  public final MaterialCardView tvViewFourth;

  @NonNull
  public final MaterialCardView tvViewNineth;

  /**
   * Text view found under mtv_auto_boot_value.
   */
  @NonNull
  public final MaterialTextView tvWatchAd;

  /**
   * Bound to mtv_battery_value, while tvViewEightthTitle comes from mtv_cache_size; the Sub and
   * Title pairs hold whatever the next ids in lookup order name.
   */
  @NonNull
  public final MaterialTextView tvViewEightthSub;

  @NonNull
  public final MaterialTextView tvViewEightthTitle;

  /**
   * tvViewEleventhSub and tvViewEleventhTitle hold the views under mtv_local_value and
   * mtv_notification_permission_value.
   */
  @NonNull
  public final MaterialTextView tvViewEleventhSub;

  @NonNull
  public final MaterialTextView tvViewEleventhTitle;

  /**
   * The only SwitchButton in this binding, the app's own widget class, found under switch_voice.
   */
  @NonNull
  public final SwitchButton tvViewSevenSwitch;

  /**
   * tvViewFifthSub, tvViewFifthTitle, tvViewFourthSub and tvViewFourthTitle hold the text views
   * under text_about, text_app_message_push, text_clear_cache and text_logout.
   */
  @NonNull
  public final MaterialTextView tvViewFifthSub;

  @NonNull
  public final MaterialTextView tvViewFifthTitle;

  @NonNull
  public final MaterialTextView tvViewFourthSub;

  @NonNull
  public final MaterialTextView tvViewFourthTitle;

  /**
   * tvViewNinethSub through tvViewSixTitle map to text_network_diagnosis,
   * text_setting_background_operation_management, text_setting_boot_auto_start,
   * text_setting_ignore_battery_optimization, text_setting_local_Language and
   * text_setting_system_notification_permissions.
   */
  @NonNull
  public final MaterialTextView tvViewNinethSub;

  @NonNull
  public final MaterialTextView tvViewNinethTitle;

  @NonNull
  public final MaterialTextView tvViewOneSub;

  @NonNull
  public final MaterialTextView tvViewOneTitle;

  @NonNull
  public final MaterialTextView tvViewSixSub;

  @NonNull
  public final MaterialTextView tvViewSixTitle;

  /**
   * Text view found under text_voice.
   */
  @NonNull
  public final MaterialTextView tvViewTenSub;

  /**
   * Nested binding built by TitleBarBinding.bind from the title view; it sits among the text
   * fields because its id, title, falls there alphabetically.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Bound to title_account_security; tvViewTwelveSub and tvViewTwelveTitle come from
   * title_privacy_setting and title_privacy_setting_manager.
   */
  @NonNull
  public final MaterialTextView tvViewTenTitle;

  @NonNull
  public final MaterialTextView tvViewTwelveSub;

  @NonNull
  public final MaterialTextView tvViewTwelveTitle;

  /**
   * Parameters are positional and many share a type, so swapping two MaterialTextView or
   * AppCompatImageView arguments still compiles but binds fields to the wrong views; bind passes
   * them in field declaration order.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardRoot,
      @NonNull ConstraintLayout firstSection, @NonNull ConstraintLayout secondSection,
      @NonNull ConstraintLayout thirdSection, @NonNull ConstraintLayout fourthSection,
      @NonNull ConstraintLayout fifthSection, @NonNull ConstraintLayout sixthSection,
      @NonNull ConstraintLayout seventhSection, @NonNull ConstraintLayout eighthSection,
      @NonNull ConstraintLayout ninthSection, @NonNull ConstraintLayout tenthSection,
      @NonNull ConstraintLayout eleventhSection, @NonNull ConstraintLayout twelfthSection,
      @NonNull AppCompatImageView sectionIcon, @NonNull ConstraintLayout contentSection,
      @NonNull AppCompatImageView tvEightth, @NonNull AppCompatImageView tvEleventh,
      @NonNull AppCompatImageView tvFifth, @NonNull AppCompatImageView tvFourth,
      @NonNull AppCompatImageView tvNineth, @NonNull AppCompatImageView tvOne,
      @NonNull AppCompatImageView tvSix, @NonNull AppCompatImageView tvTen,
      @NonNull AppCompatImageView tvThree, @NonNull AppCompatImageView tvTwelve,
      @NonNull AppCompatImageView tvTwo, @NonNull MaterialCardView tvViewEightth,
      @NonNull MaterialCardView tvViewEleventh, @NonNull MaterialCardView tvViewFifth,
      @NonNull MaterialCardView tvViewFourth, @NonNull MaterialCardView tvViewNineth,
      @NonNull MaterialTextView tvWatchAd, @NonNull MaterialTextView tvViewEightthSub,
      @NonNull MaterialTextView tvViewEightthTitle, @NonNull MaterialTextView tvViewEleventhSub,
      @NonNull MaterialTextView tvViewEleventhTitle, @NonNull SwitchButton tvViewSevenSwitch,
      @NonNull MaterialTextView tvViewFifthSub, @NonNull MaterialTextView tvViewFifthTitle,
      @NonNull MaterialTextView tvViewFourthSub, @NonNull MaterialTextView tvViewFourthTitle,
      @NonNull MaterialTextView tvViewNinethSub, @NonNull MaterialTextView tvViewNinethTitle,
      @NonNull MaterialTextView tvViewOneSub, @NonNull MaterialTextView tvViewOneTitle,
      @NonNull MaterialTextView tvViewSixSub, @NonNull MaterialTextView tvViewSixTitle,
      @NonNull MaterialTextView tvViewTenSub, @NonNull TitleBarBinding titleBar,
      @NonNull MaterialTextView tvViewTenTitle, @NonNull MaterialTextView tvViewTwelveSub,
      @NonNull MaterialTextView tvViewTwelveTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.sixthSection = sixthSection;
    this.seventhSection = seventhSection;
    this.eighthSection = eighthSection;
    this.ninthSection = ninthSection;
    this.tenthSection = tenthSection;
    this.eleventhSection = eleventhSection;
    this.twelfthSection = twelfthSection;
    this.sectionIcon = sectionIcon;
    this.contentSection = contentSection;
    this.tvEightth = tvEightth;
    this.tvEleventh = tvEleventh;
    this.tvFifth = tvFifth;
    this.tvFourth = tvFourth;
    this.tvNineth = tvNineth;
    this.tvOne = tvOne;
    this.tvSix = tvSix;
    this.tvTen = tvTen;
    this.tvThree = tvThree;
    this.tvTwelve = tvTwelve;
    this.tvTwo = tvTwo;
    this.tvViewEightth = tvViewEightth;
    this.tvViewEleventh = tvViewEleventh;
    this.tvViewFifth = tvViewFifth;
    this.tvViewFourth = tvViewFourth;
    this.tvViewNineth = tvViewNineth;
    this.tvWatchAd = tvWatchAd;
    this.tvViewEightthSub = tvViewEightthSub;
    this.tvViewEightthTitle = tvViewEightthTitle;
    this.tvViewEleventhSub = tvViewEleventhSub;
    this.tvViewEleventhTitle = tvViewEleventhTitle;
    this.tvViewSevenSwitch = tvViewSevenSwitch;
    this.tvViewFifthSub = tvViewFifthSub;
    this.tvViewFifthTitle = tvViewFifthTitle;
    this.tvViewFourthSub = tvViewFourthSub;
    this.tvViewFourthTitle = tvViewFourthTitle;
    this.tvViewNinethSub = tvViewNinethSub;
    this.tvViewNinethTitle = tvViewNinethTitle;
    this.tvViewOneSub = tvViewOneSub;
    this.tvViewOneTitle = tvViewOneTitle;
    this.tvViewSixSub = tvViewSixSub;
    this.tvViewSixTitle = tvViewSixTitle;
    this.tvViewTenSub = tvViewTenSub;
    this.titleBar = titleBar;
    this.tvViewTenTitle = tvViewTenTitle;
    this.tvViewTwelveSub = tvViewTwelveSub;
    this.tvViewTwelveTitle = tvViewTwelveTitle;
  }

  /**
   * Returns the root stored at construction, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching is wanted, so parent still supplies layout params but the
    // layout's own root, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup assigns id before searching, and every failed check breaks out of this labelled
    // block, so after it id still names the first view in lookup order that was not found; the
    // block is left normally only through the return.
    missingId: {
      id = R.id.card_permission;
      // findChildViewById returns null when no descendant of rootView carries the id; the result's
      // class is checked when it is assigned, so a view of another type under the id throws
      // ClassCastException rather than taking the missing-id path.
      MaterialCardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.cl_about;
      ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.cl_account_security;
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.cl_auto_boot;
      ConstraintLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.cl_background_running;
      ConstraintLayout fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = R.id.cl_battery;
      ConstraintLayout fifthSection = ViewBindings.findChildViewById(rootView, id);
      if (fifthSection == null) {
        break missingId;
      }

      id = R.id.cl_clean_cache;
      ConstraintLayout sixthSection = ViewBindings.findChildViewById(rootView, id);
      if (sixthSection == null) {
        break missingId;
      }

      id = R.id.cl_local;
      ConstraintLayout seventhSection = ViewBindings.findChildViewById(rootView, id);
      if (seventhSection == null) {
        break missingId;
      }

      id = R.id.cl_message_push;
      ConstraintLayout eighthSection = ViewBindings.findChildViewById(rootView, id);
      if (eighthSection == null) {
        break missingId;
      }

      id = R.id.cl_network_diagnosis;
      ConstraintLayout ninthSection = ViewBindings.findChildViewById(rootView, id);
      if (ninthSection == null) {
        break missingId;
      }

      id = R.id.cl_notification_permission;
      ConstraintLayout tenthSection = ViewBindings.findChildViewById(rootView, id);
      if (tenthSection == null) {
        break missingId;
      }

      id = R.id.cl_privacy_settings;
      ConstraintLayout eleventhSection = ViewBindings.findChildViewById(rootView, id);
      if (eleventhSection == null) {
        break missingId;
      }

      id = R.id.cl_privacy_settings_manager;
      ConstraintLayout twelfthSection = ViewBindings.findChildViewById(rootView, id);
      if (twelfthSection == null) {
        break missingId;
      }

      // Assigned as AppCompatImageView, so the view under this id must be an image view even
      // though its siblings with cl_ ids are containers.
      id = R.id.cl_privacy_settings_manager_image;
      AppCompatImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = R.id.cl_voice;
      ConstraintLayout contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
        break missingId;
      }

      id = R.id.iv_auto_boot;
      AppCompatImageView tvEightth = ViewBindings.findChildViewById(rootView, id);
      if (tvEightth == null) {
        break missingId;
      }

      id = R.id.iv_background_running;
      AppCompatImageView tvEleventh = ViewBindings.findChildViewById(rootView, id);
      if (tvEleventh == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      AppCompatImageView tvFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.iv_into1;
      AppCompatImageView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.iv_into3;
      AppCompatImageView tvNineth = ViewBindings.findChildViewById(rootView, id);
      if (tvNineth == null) {
        break missingId;
      }

      id = R.id.iv_into4;
      AppCompatImageView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.iv_into5;
      AppCompatImageView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.iv_into6;
      AppCompatImageView tvTen = ViewBindings.findChildViewById(rootView, id);
      if (tvTen == null) {
        break missingId;
      }

      id = R.id.iv_into7;
      AppCompatImageView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.iv_local;
      AppCompatImageView tvTwelve = ViewBindings.findChildViewById(rootView, id);
      if (tvTwelve == null) {
        break missingId;
      }

      id = R.id.iv_notification_permission;
      AppCompatImageView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.mc2;
      MaterialCardView tvViewEightth = ViewBindings.findChildViewById(rootView, id);
      if (tvViewEightth == null) {
        break missingId;
      }

      id = R.id.mc3;
      MaterialCardView tvViewEleventh = ViewBindings.findChildViewById(rootView, id);
      if (tvViewEleventh == null) {
        break missingId;
      }

      id = R.id.mc4;
      MaterialCardView tvViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFifth == null) {
        break missingId;
      }

      id = R.id.mc_account_security;
      MaterialCardView tvViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFourth == null) {
        break missingId;
      }

      id = R.id.mc_logout;
      MaterialCardView tvViewNineth = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNineth == null) {
        break missingId;
      }

      id = R.id.mtv_auto_boot_value;
      MaterialTextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      id = R.id.mtv_battery_value;
      MaterialTextView tvViewEightthSub = ViewBindings.findChildViewById(rootView, id);
      if (tvViewEightthSub == null) {
        break missingId;
      }

      id = R.id.mtv_cache_size;
      MaterialTextView tvViewEightthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewEightthTitle == null) {
        break missingId;
      }

      id = R.id.mtv_local_value;
      MaterialTextView tvViewEleventhSub = ViewBindings.findChildViewById(rootView, id);
      if (tvViewEleventhSub == null) {
        break missingId;
      }

      id = R.id.mtv_notification_permission_value;
      MaterialTextView tvViewEleventhTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewEleventhTitle == null) {
        break missingId;
      }

      // Must be the app's SwitchButton class or a subclass, since the assignment checks that type.
      id = R.id.switch_voice;
      SwitchButton tvViewSevenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSevenSwitch == null) {
        break missingId;
      }

      id = R.id.text_about;
      MaterialTextView tvViewFifthSub = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFifthSub == null) {
        break missingId;
      }

      id = R.id.text_app_message_push;
      MaterialTextView tvViewFifthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFifthTitle == null) {
        break missingId;
      }

      id = R.id.text_clear_cache;
      MaterialTextView tvViewFourthSub = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFourthSub == null) {
        break missingId;
      }

      id = R.id.text_logout;
      MaterialTextView tvViewFourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFourthTitle == null) {
        break missingId;
      }

      id = R.id.text_network_diagnosis;
      MaterialTextView tvViewNinethSub = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNinethSub == null) {
        break missingId;
      }

      id = R.id.text_setting_background_operation_management;
      MaterialTextView tvViewNinethTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNinethTitle == null) {
        break missingId;
      }

      id = R.id.text_setting_boot_auto_start;
      MaterialTextView tvViewOneSub = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOneSub == null) {
        break missingId;
      }

      id = R.id.text_setting_ignore_battery_optimization;
      MaterialTextView tvViewOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOneTitle == null) {
        break missingId;
      }

      id = R.id.text_setting_local_Language;
      MaterialTextView tvViewSixSub = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSixSub == null) {
        break missingId;
      }

      id = R.id.text_setting_system_notification_permissions;
      MaterialTextView tvViewSixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSixTitle == null) {
        break missingId;
      }

      id = R.id.text_voice;
      MaterialTextView tvViewTenSub = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTenSub == null) {
        break missingId;
      }

      // Unlike every other lookup here, this id constant is read from the Material library's R
      // class, so the layout's title view must carry the id that constant resolves to.
      id = com.google.android.material.R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // TitleBarBinding.bind runs before the three remaining lookups, so a failure inside it
      // surfaces before title_account_security and the two privacy-setting ids are checked.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.title_account_security;
      MaterialTextView tvViewTenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTenTitle == null) {
        break missingId;
      }

      id = R.id.title_privacy_setting;
      MaterialTextView tvViewTwelveSub = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTwelveSub == null) {
        break missingId;
      }

      id = R.id.title_privacy_setting_manager;
      MaterialTextView tvViewTwelveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTwelveTitle == null) {
        break missingId;
      }

      // Reached only when all fifty-two lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new SettingsBinding((ConstraintLayout) rootView, cardRoot, firstSection,
          secondSection, thirdSection, fourthSection, fifthSection, sixthSection, seventhSection,
          eighthSection, ninthSection, tenthSection, eleventhSection, twelfthSection, sectionIcon,
          contentSection, tvEightth, tvEleventh, tvFifth, tvFourth, tvNineth, tvOne, tvSix, tvTen,
          tvThree, tvTwelve, tvTwo, tvViewEightth, tvViewEleventh, tvViewFifth, tvViewFourth,
          tvViewNineth, tvWatchAd, tvViewEightthSub, tvViewEightthTitle, tvViewEleventhSub,
          tvViewEleventhTitle, tvViewSevenSwitch, tvViewFifthSub, tvViewFifthTitle,
          tvViewFourthSub, tvViewFourthTitle, tvViewNinethSub, tvViewNinethTitle, tvViewOneSub,
          tvViewOneTitle, tvViewSixSub, tvViewSixTitle, tvViewTenSub, binding_titleBar,
          tvViewTenTitle, tvViewTwelveSub, tvViewTwelveTitle);
    }
    // getResourceName gives the package-qualified name, so if only text_logout were absent, id
    // would hold that id and the message would end in the package followed by :id/text_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
