/*
 * Interface with one inject method taking an NFCManagerActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface NFCManagerActivityInjector {
    void inject(NFCManagerActivity obj);
}
