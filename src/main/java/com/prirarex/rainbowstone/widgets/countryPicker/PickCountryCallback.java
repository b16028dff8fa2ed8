/*
 * Receives the Country chosen from the picker's country rows.
 */
package com.prirarex.rainbowstone.widgets.countryPicker;

// 选择国家后的回调方法
public interface PickCountryCallback {
    void onPick(final Country country);
}
