/*
 * Empty marker interface with no methods, stored by BaseListAdapter as its listener.
 */
package com.prirarex.rainbowstone.widgets;

public interface ItemListener {}
