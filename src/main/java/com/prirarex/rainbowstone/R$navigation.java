/*
 * Holds one constant naming the navigation graph as a fixed int.
 */
package com.prirarex.rainbowstone;

public final class R$navigation {
  public static final int mobile_navigation = 2131755008;

  private R$navigation() {
  }
}
