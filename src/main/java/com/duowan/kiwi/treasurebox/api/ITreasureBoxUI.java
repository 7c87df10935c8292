/*
 * Exposes the treasure fragment and a hook to register interaction.
 */
package com.duowan.kiwi.treasurebox.api;

import androidx.fragment.app.Fragment;

public interface ITreasureBoxUI {
    Fragment getTreasureFragment();

    void registerInteraction();
}
