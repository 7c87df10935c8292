/*
 * Exposes the show's UI side: interaction registration and its fragment.
 */
package com.duowan.kiwi.gotv.api;

import androidx.fragment.app.Fragment;

public interface IGoTVUI {
    void registerInteraction();

    Fragment getFragment();
}
