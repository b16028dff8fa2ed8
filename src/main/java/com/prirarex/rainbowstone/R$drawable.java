/*
 * Holds one int constant per drawable name, so that code can refer to a drawable by field instead
 * of by a bare number. The values are fixed literals, not computed. They climb from top to bottom
 * in the same order as the names sorted character by character, with some numbers skipped between
 * neighbours. Every field is a compile-time constant, so Java copies its value into each class
 * that reads it when that class is built; a number changed here reaches only classes built again
 * afterwards.
 */
package com.prirarex.rainbowstone;

public final class R$drawable {
  /**
   * The first entry, 2131230846, is the lowest value in this class; avd_hide_password and
   * avd_show_password follow at 2131230847 and 2131230848. The run continues one by one through
   * bg_white_top_radius_12 at 2131230867.
   */
  public static final int avd_connect_check = 2131230846;

  public static final int avd_hide_password = 2131230847;

  public static final int avd_show_password = 2131230848;

  public static final int bg_amap_seach_button = 2131230849;

  public static final int bg_amap_seach_top = 2131230850;

  public static final int bg_amap_seach_top_bg = 2131230851;

  public static final int bg_amap_searsh_bottom_current_speed = 2131230852;

  public static final int bg_bike_setting_nfc_foot = 2131230853;

  public static final int bg_blue_fillet = 2131230854;

  public static final int bg_button = 2131230855;

  public static final int bg_country_button = 2131230856;

  public static final int bg_dialog_fillet = 2131230857;

  public static final int bg_grey_fillet = 2131230858;

  public static final int bg_home_device_close_door_bg = 2131230859;

  public static final int bg_home_device_fortify_close = 2131230860;

  public static final int bg_home_device_fortify_open = 2131230861;

  public static final int bg_home_device_open_door_bg = 2131230862;

  public static final int bg_home_device_seek_open = 2131230863;

  public static final int bg_home_device_start_close = 2131230864;

  public static final int bg_home_device_start_open = 2131230865;

  public static final int bg_home_device_switch_checkbox = 2131230866;

  public static final int bg_white_top_radius_12 = 2131230867;

  /**
   * Here the run breaks: bg_white_top_radius_12 ends at 2131230867 and this entry starts at
   * 2131230876, so the numbers between them are not named in this class.
   */
  public static final int connect_progress = 2131230876;

  public static final int design_eye = 2131230877;

  public static final int design_ic_visibility = 2131230879;

  public static final int design_ic_visibility_off = 2131230880;

  public static final int edittext_bottom_line = 2131230883;

  public static final int ib_back_effect = 2131230886;

  public static final int ic_account_icon = 2131230887;

  public static final int ic_amap_loaction_botton_dw = 2131230888;

  public static final int ic_amap_location_btn = 2131230889;

  public static final int ic_amap_location_gps_n = 2131230890;

  public static final int ic_amap_location_gps_y = 2131230891;

  public static final int ic_amap_search_adapter_address_right = 2131230892;

  public static final int ic_amap_searsh_detele = 2131230893;

  public static final int ic_amap_searsh_left = 2131230894;

  public static final int ic_arrow_back = 2131230895;

  public static final int ic_arrow_forward = 2131230897;

  public static final int ic_arrow_right = 2131230898;

  public static final int ic_back = 2131230899;

  public static final int ic_bike_test_status_error = 2131230900;

  public static final int ic_bike_test_status_pass = 2131230901;

  public static final int ic_check = 2131230908;

  public static final int ic_close = 2131230911;

  public static final int ic_closed_eye = 2131230912;

  public static final int ic_country_image = 2131230913;

  /**
   * ic_delete_button also appears in R$mipmap with the value 2131689480. The two fields share a
   * name but not a number (2131230914 here), so the class written before the name decides which
   * one a caller gets.
   */
  public static final int ic_delete_button = 2131230914;

  public static final int ic_devices_version_pass = 2131230915;

  public static final int ic_empty_data = 2131230916;

  public static final int ic_fragment_mine_cwfk = 2131230917;

  public static final int ic_fragment_mine_xxmd = 2131230918;

  public static final int ic_fragment_mine_xxzx = 2131230919;

  public static final int ic_hollow_circle = 2131230920;

  public static final int ic_home = 2131230921;

  public static final int ic_home_action_battery_info = 2131230922;

  public static final int ic_home_action_driving_record = 2131230923;

  public static final int ic_home_action_map = 2131230924;

  public static final int ic_home_action_more = 2131230925;

  public static final int ic_home_action_setting = 2131230926;

  public static final int ic_home_checked = 2131230927;

  public static final int ic_home_device_ble_offline = 2131230928;

  public static final int ic_home_device_ble_online = 2131230929;

  public static final int ic_home_device_info = 2131230930;

  public static final int ic_home_device_net_offline = 2131230931;

  public static final int ic_home_device_net_online = 2131230932;

  public static final int ic_home_device_seek_close = 2131230933;

  public static final int ic_home_device_swipe_card_background = 2131230934;

  public static final int ic_home_device_switch = 2131230935;

  public static final int ic_home_device_switch_checked = 2131230936;

  public static final int ic_home_device_switch_uncheck = 2131230937;

  public static final int ic_home_devices_openzs_close = 2131230938;

  public static final int ic_home_right_more = 2131230939;

  public static final int ic_home_uncheck = 2131230940;

  public static final int ic_laucnher_fg = 2131230942;

  public static final int ic_launcher_background = 2131230943;

  public static final int ic_launcher_bg = 2131230944;

  public static final int ic_launcher_foreground = 2131230945;

  public static final int ic_mall = 2131230949;

  public static final int ic_mall_checked = 2131230950;

  public static final int ic_mall_uncheck = 2131230951;

  public static final int ic_mine = 2131230952;

  public static final int ic_mine_background = 2131230953;

  public static final int ic_mine_checked = 2131230954;

  public static final int ic_mine_uncheck = 2131230955;

  public static final int ic_navi_personal = 2131230960;

  public static final int ic_navigate_before_black_36dp = 2131230961;

  public static final int ic_navigate_before_black_36dp_pressed = 2131230962;

  public static final int ic_nfc_card_add = 2131230963;

  public static final int ic_nfc_card_edit = 2131230964;

  public static final int ic_opened_eye = 2131230965;

  public static final int ic_password_eye = 2131230966;

  /**
   * ic_power_100 comes before ic_power_20 in both position and value (2131230967 against
   * 2131230968). The order compares characters, and '1' sorts before '2'; it does not compare the
   * numbers 100 and 20.
   */
  public static final int ic_power_100 = 2131230967;

  public static final int ic_power_20 = 2131230968;

  public static final int ic_power_40 = 2131230969;

  public static final int ic_power_60 = 2131230970;

  public static final int ic_power_80 = 2131230971;

  public static final int ic_scan = 2131230972;

  public static final int ic_select_all = 2131230974;

  public static final int ic_setting = 2131230975;

  public static final int ic_share_copy = 2131230976;

  public static final int ic_share_more = 2131230977;

  public static final int ic_share_short_message = 2131230978;

  /**
   * The largest jump in the file: ic_share_short_message ends at 2131230978 and progress_scale
   * starts at 2131231050, 72 higher.
   */
  public static final int progress_scale = 2131231050;

  public static final int shape_bottom_sheet_background = 2131231051;

  public static final int shape_divider = 2131231052;

  public static final int shape_divider_dp16 = 2131231053;

  public static final int text_underline = 2131231059;

  /**
   * The private constructor, with the class marked final, keeps the type from being instantiated
   * or extended from outside. That leaves it as a holder of static constants only.
   */
  private R$drawable() {
  }
}
