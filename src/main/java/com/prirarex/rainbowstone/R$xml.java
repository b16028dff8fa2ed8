/*
 * Holds two fixed int constants, one per xml resource name.
 */
package com.prirarex.rainbowstone;

public final class R$xml {
  public static final int file_paths = 2132082688;

  public static final int network_security_config = 2132082689;

  private R$xml() {
  }
}
