/*
 * Declares an empty final class; it defines no members or behavior.
 */
package com.prirarex.rainbowstone.ui.activity;

public final class ActivityModule {
}
