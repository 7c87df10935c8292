/*
 * Receives callbacks for a short press and a long press of Home.
 */
package com.duowan.biz.util.homewatcher;

public interface OnHomePressedListener {
    void onHomePressed();
    void onHomeLongPressed();
}
