/*
 * Exposes the treasure box UI and the treasure box module through a pair of getters.
 */
package com.duowan.kiwi.treasurebox.api;

public interface ITreasureBoxComponent {
    ITreasureBoxUI getUI();

    ITreasureBoxModule getModule();
}
