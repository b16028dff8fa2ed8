/*
 * Assigns a fixed int to each mipmap name, from amap_location_battery at 2131689472 to start at
 * 2131689510. Unlike the drawable and layout classes, these 39 values run without a gap, each
 * entry one above the previous, in the names' character order.
 */
package com.prirarex.rainbowstone;

public final class R$mipmap {
  public static final int amap_location_battery = 2131689472;

  public static final int end = 2131689473;

  public static final int ic_add_nfc = 2131689474;

  public static final int ic_add_nfc_new = 2131689475;

  public static final int ic_amap_location = 2131689476;

  public static final int ic_banner_default = 2131689477;

  public static final int ic_bike_test_record = 2131689478;

  public static final int ic_default_avatar = 2131689479;

  /**
   * Several names here, such as ic_delete_button, ic_select_all and ic_mine_background, also exist
   * in R$drawable with other numbers. Callers therefore pick the resource by the class they name,
   * not by the field name alone.
   */
  public static final int ic_delete_button = 2131689480;

  public static final int ic_device_empty_background = 2131689481;

  public static final int ic_device_searching = 2131689482;

  public static final int ic_home_device_default = 2131689483;

  public static final int ic_home_device_default_old = 2131689484;

  public static final int ic_home_device_fortify_close = 2131689485;

  public static final int ic_home_device_fortify_offline = 2131689486;

  public static final int ic_home_device_fortify_open = 2131689487;

  public static final int ic_home_device_fortify_open_pressed = 2131689488;

  public static final int ic_home_device_seek_close = 2131689489;

  public static final int ic_home_device_seek_offline = 2131689490;

  public static final int ic_home_device_seek_open = 2131689491;

  public static final int ic_home_device_seek_open_pressed = 2131689492;

  public static final int ic_home_device_start_close = 2131689493;

  public static final int ic_home_device_start_offline = 2131689494;

  public static final int ic_home_device_start_open = 2131689495;

  public static final int ic_home_device_start_open_pressed = 2131689496;

  public static final int ic_home_devices_openzs_close = 2131689497;

  public static final int ic_home_devices_openzs_offline = 2131689498;

  public static final int ic_launcher = 2131689499;

  public static final int ic_launcher_old_j = 2131689500;

  public static final int ic_launcher_old_p = 2131689501;

  public static final int ic_mine_background = 2131689502;

  public static final int ic_msg_checked = 2131689503;

  public static final int ic_msg_unchecked = 2131689504;

  public static final int ic_select_all = 2131689505;

  /**
   * icon_ entries follow all ic_ entries because '_' sorts before 'o'. That puts ic_select_all at
   * 2131689505, just below icon_close_door_default at 2131689506.
   */
  public static final int icon_close_door_default = 2131689506;

  public static final int icon_close_door_select = 2131689507;

  public static final int icon_open_door_default = 2131689508;

  public static final int icon_open_door_select = 2131689509;

  public static final int start = 2131689510;

  private R$mipmap() {
  }
}
