/*
 * Gives access to the whip-round module and to its UI.
 */
package com.duowan.kiwi.checkroom;

public interface IWhipRoundComponent {
    IWhipRoundModule getModule();
    IWhipRoundUI getUI();
}
