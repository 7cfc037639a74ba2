/*
 * Declares one callback method, ok(), with no arguments or result.
 */
package com.talvenix.youbates.base;

public interface MemberShipDialogCallBack {
    void ok();
}
