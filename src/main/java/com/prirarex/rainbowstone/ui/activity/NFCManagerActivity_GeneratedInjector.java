/*
 * Declares the injection entry point for an NFCManagerActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// NFC卡管理
public interface NFCManagerActivity_GeneratedInjector {
  void injectNFCManagerActivity(NFCManagerActivity nFCManagerActivity);
}
