/*
 * Maps each layout name to a fixed int, one public constant per name, so callers pass a field
 * rather than a raw number. The values rise down the file in the order the names sort character by
 * character, with a few gaps. Each field is a compile-time constant, so every class reading it
 * keeps its own copy of the number from when it was built. Only classes built again see a changed
 * value.
 */
package com.prirarex.rainbowstone;

public final class R$layout {
  /**
   * activity_about, at 2131492892, opens an unbroken run: each following entry is exactly one
   * higher than the one before, up to content_device_version at 2131492932, 41 entries in all.
   */
  public static final int activity_about = 2131492892;

  public static final int activity_account_setting = 2131492893;

  public static final int activity_add_device = 2131492894;

  /**
   * activity_amap sorts ahead of activity_amap_search_actcity and activity_amap_view because a
   * name that is a prefix of another comes first. That is why the three hold 2131492895,
   * 2131492896 and 2131492897 in that order.
   */
  public static final int activity_amap = 2131492895;

  public static final int activity_amap_search_actcity = 2131492896;

  public static final int activity_amap_view = 2131492897;

  public static final int activity_battery_info = 2131492898;

  public static final int activity_bike_add_share = 2131492899;

  public static final int activity_bike_info = 2131492900;

  public static final int activity_bike_settings = 2131492901;

  public static final int activity_bike_shared_list = 2131492902;

  public static final int activity_bike_shared_user_info = 2131492903;

  public static final int activity_bike_test = 2131492904;

  public static final int activity_bike_test_adapter = 2131492905;

  public static final int activity_device_info = 2131492906;

  public static final int activity_device_version = 2131492907;

  public static final int activity_faqfeedback = 2131492908;

  public static final int activity_faqfeedback_detail = 2131492909;

  public static final int activity_forgot_password = 2131492910;

  public static final int activity_login = 2131492911;

  public static final int activity_main = 2131492912;

  public static final int activity_message_center = 2131492913;

  public static final int activity_modify_device_info = 2131492914;

  public static final int activity_nfc_manager = 2131492915;

  public static final int activity_password_verification = 2131492916;

  public static final int activity_phone_number_info = 2131492917;

  public static final int activity_privacy_settings = 2131492918;

  public static final int activity_privacy_settings_manager = 2131492919;

  public static final int activity_register = 2131492920;

  public static final int activity_reset_password = 2131492921;

  public static final int activity_reset_phone_number = 2131492922;

  public static final int activity_security_setting = 2131492923;

  public static final int activity_sense_distance_setting = 2131492924;

  public static final int activity_settings = 2131492925;

  public static final int activity_sms_verification = 2131492926;

  public static final int activity_splash = 2131492927;

  public static final int activity_web_view = 2131492928;

  public static final int amap_location_end_view = 2131492929;

  public static final int amap_location_start_view = 2131492930;

  public static final int bottom_sheet_request_permissions = 2131492931;

  public static final int content_device_version = 2131492932;

  /**
   * After content_device_version at 2131492932, the numbers jump by 17 to 2131492949 here, so the
   * values between them belong to no field of this class.
   */
  public static final int dialog_add_device = 2131492949;

  public static final int dialog_bike_share_edit = 2131492950;

  public static final int dialog_bottom_add_nfc = 2131492951;

  public static final int dialog_bottom_list_sheet = 2131492952;

  public static final int dialog_bottom_list_sheet_map = 2131492953;

  public static final int dialog_bottom_two_item_sheet = 2131492954;

  public static final int dialog_center_loading = 2131492955;

  public static final int dialog_classic = 2131492956;

  public static final int dialog_country_picker = 2131492957;

  public static final int dialog_country_picker_adapter_item = 2131492958;

  public static final int dialog_country_picker_adapter_recyclerview = 2131492959;

  public static final int dialog_country_picker_adapter_textvew = 2131492960;

  public static final int dialog_device_name_edit = 2131492961;

  public static final int dialog_home_device_swipe = 2131492962;

  public static final int dialog_loading = 2131492963;

  public static final int dialog_locale_selector = 2131492964;

  public static final int dialog_nick_name_edit = 2131492965;

  public static final int dialog_pair_tips = 2131492966;

  public static final int dialog_show_log_off = 2131492967;

  public static final int dialog_show_user_agreement = 2131492968;

  /**
   * One number is skipped here: dialog_show_user_agreement holds 2131492968 and fragment_home
   * holds 2131492970, leaving 2131492969 unnamed.
   */
  public static final int fragment_home = 2131492970;

  public static final int fragment_mall = 2131492971;

  public static final int fragment_mine = 2131492972;

  public static final int item_bike_setting_iten_adapter = 2131492973;

  public static final int item_bike_setting_nfc = 2131492974;

  public static final int item_bike_setting_nfc_foot = 2131492975;

  public static final int item_device_share_info = 2131492976;

  public static final int item_dialog_bottom_sheet = 2131492977;

  public static final int item_dp_boolean = 2131492978;

  public static final int item_dp_char_type = 2131492979;

  public static final int item_dp_enter = 2131492980;

  public static final int item_dp_enum = 2131492981;

  public static final int item_dp_fault = 2131492982;

  public static final int item_dp_integer = 2131492983;

  public static final int item_dp_normal = 2131492984;

  public static final int item_dp_raw_type = 2131492985;

  public static final int item_fqafeedback_adapter_enum = 2131492986;

  public static final int item_home_action = 2131492987;

  public static final int item_home_banner = 2131492988;

  public static final int item_home_device = 2131492989;

  public static final int item_home_device_operation = 2131492990;

  public static final int item_home_device_swipe_card = 2131492991;

  public static final int item_home_list_action = 2131492992;

  public static final int item_home_list_switch = 2131492993;

  public static final int item_home_switch = 2131492994;

  public static final int item_lately_shared_users = 2131492995;

  public static final int item_message_center = 2131492996;

  public static final int item_search_address_content = 2131492997;

  public static final int item_search_device = 2131492998;

  /**
   * The prefix change from item_ to layout_ does not break the numbering. item_search_device holds
   * 2131492998, this field takes the next value, 2131492999, and layout_date_picker continues at
   * 2131493000.
   */
  public static final int layout_currency_list_empty = 2131492999;

  public static final int layout_date_picker = 2131493000;

  public static final int layout_device_content = 2131493001;

  public static final int layout_home_empty = 2131493002;

  public static final int layout_ota_new_version = 2131493003;

  public static final int layout_ota_newest = 2131493004;

  public static final int layout_ota_upgrading = 2131493005;

  public static final int layout_setting_item = 2131493006;

  public static final int layout_title = 2131493007;

  public static final int layout_title_home_device = 2131493008;

  /**
   * The last layout_ entry stops at 2131493008, and toast_view resumes 62 higher at 2131493070.
   * view_user_agreement follows at 2131493071 as the top value in the class.
   */
  public static final int toast_view = 2131493070;

  public static final int view_user_agreement = 2131493071;

  /**
   * The private constructor is the only constructor, so no instance can be made from outside, and
   * the class serves purely as a namespace for its constants.
   */
  private R$layout() {
  }
}
