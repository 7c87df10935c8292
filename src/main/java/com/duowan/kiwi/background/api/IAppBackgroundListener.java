/*
 * Callback for background changes; true means moving to background.
 */
package com.duowan.kiwi.background.api;

public interface IAppBackgroundListener {
    void onAppBackground(boolean toBackground);
}
