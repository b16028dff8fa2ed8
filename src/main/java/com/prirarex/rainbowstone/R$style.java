/*
 * Gives each style name a fixed int, ascending down the file with gaps, for callers to use in
 * place of raw numbers; the values are compile-time constants copied into reading classes.
 */
package com.prirarex.rainbowstone;

public final class R$style {
  public static final int BottomSheetDialog = 2131951897;

  public static final int CenterLoading = 2131951901;

  public static final int ContentLoadingProgress = 2131951902;

  public static final int CustomDialogTheme = 2131951903;

  public static final int DialogTheme = 2131951904;

  public static final int FadeInPopWin = 2131951905;

  public static final int MaterialButton_Verification = 2131951926;

  public static final int ProgressBar_Scale = 2131951941;

  public static final int RoundedStyle = 2131951942;

  public static final int TextInputHint = 2131952133;

  public static final int TextInputLayout_Normal = 2131952134;

  public static final int TextInputLayout_Password = 2131952135;

  public static final int Theme_PrirarexTravel = 2131952238;

  public static final int Theme_PrirarexTravel_AppBarOverlay = 2131952239;

  public static final int Theme_PrirarexTravel_NoActionBar = 2131952240;

  public static final int Theme_PrirarexTravel_PopupOverlay = 2131952241;

  /**
   * Lowercase names come after every capitalised one because uppercase letters sort first, so
   * bottomSheetStyleWrapper jumps from 2131952241 to 2131952725.
   */
  public static final int bottomSheetStyleWrapper = 2131952725;

  public static final int buttonBack = 2131952726;

  private R$style() {
  }
}
