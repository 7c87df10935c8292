/*
 * Callback taking an event method name, an argument string and a count.
 */
package com.dallevex.mint.filter.api.beatuty.game;

public interface GameListener {
    void onEventCall(String method, String args, int argc);
}
