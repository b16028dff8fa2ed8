/*
 * Holds the single menu constant, written in hexadecimal unlike its siblings.
 */
package com.prirarex.rainbowstone;

public final class R$menu {
  public static final int bottom_nav_menu = 0x7f0e0000;

  private R$menu() {
  }
}
