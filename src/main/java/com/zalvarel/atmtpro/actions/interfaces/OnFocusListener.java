/*
 * Declares a single callback, onFocused, that takes no arguments and returns nothing.
 */
package com.zalvarel.atmtpro.actions.interfaces;

public interface OnFocusListener {
    public void onFocused();
}
