/*
 * Pairs int arrays of attribute values with int index constants that name positions in those
 * arrays. Each array lists its values in ascending order, and each index constant X_name points
 * into array X. The indexes start at 0 and run without gaps, so the last index of an array is its
 * length minus one.
 */
package com.prirarex.rainbowstone;

public final class R$styleable {
  public static final int[] FlowLayout = {2130969146, 2130969168, 2130969265};

  /**
   * For example, FlowLayout_lineSpacing is 2, so FlowLayout[2] yields 2130969265. Reordering an
   * array without renumbering its index constants would make each index read a different value.
   */
  public static final int FlowLayout_is_line_center = 0;

  public static final int FlowLayout_itemSpacing = 1;

  public static final int FlowLayout_lineSpacing = 2;

  public static final int[] LineFlowLayout = {2130969058};

  public static final int LineFlowLayout_flow_line_count = 0;

  public static final int[] LoopView = {2130968723, 2130968743, 2130968945, 2130969139, 2130969263, 2130969732, 2130969785};

  public static final int LoopView_canLoop = 0;

  public static final int LoopView_centerTextColor = 1;

  public static final int LoopView_drawItemCount = 2;

  public static final int LoopView_initPosition = 3;

  public static final int LoopView_lineColor = 4;

  public static final int LoopView_textSize = 5;

  public static final int LoopView_topBottomTextColor = 6;

  /**
   * The 20 values here are consecutive, 2130969507 to 2130969526, and
   * SwitchButton_sb_uncheckcircle_width = 19 selects the last of them. The arrays are not
   * compile-time constants, but the index fields are, so their numbers are copied into reading
   * classes.
   */
  public static final int[] SwitchButton = {2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526};

  public static final int SwitchButton_sb_background = 0;

  public static final int SwitchButton_sb_border_width = 1;

  public static final int SwitchButton_sb_button_color = 2;

  public static final int SwitchButton_sb_checked = 3;

  public static final int SwitchButton_sb_checked_color = 4;

  public static final int SwitchButton_sb_checkedbutton_color = 5;

  public static final int SwitchButton_sb_checkline_color = 6;

  public static final int SwitchButton_sb_checkline_width = 7;

  public static final int SwitchButton_sb_effect_duration = 8;

  public static final int SwitchButton_sb_enable_effect = 9;

  public static final int SwitchButton_sb_shadow_color = 10;

  public static final int SwitchButton_sb_shadow_effect = 11;

  public static final int SwitchButton_sb_shadow_offset = 12;

  public static final int SwitchButton_sb_shadow_radius = 13;

  public static final int SwitchButton_sb_show_indicator = 14;

  public static final int SwitchButton_sb_uncheck_color = 15;

  public static final int SwitchButton_sb_uncheckbutton_color = 16;

  public static final int SwitchButton_sb_uncheckcircle_color = 17;

  public static final int SwitchButton_sb_uncheckcircle_radius = 18;

  public static final int SwitchButton_sb_uncheckcircle_width = 19;

  private R$styleable() {
  }
}
