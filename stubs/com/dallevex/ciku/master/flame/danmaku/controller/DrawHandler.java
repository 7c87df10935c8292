/*
 * Stand-in for the maker's danmaku engine (a fork of DanmakuFlameMaster under
 * com.dallevex.ciku.master.flame.danmaku, whose model classes live in app.core; not served by the
 * registry): only the members the app calls.
 */
package com.dallevex.ciku.master.flame.danmaku.controller;

import app.core.DanmakuItem;
import app.core.DeltaTimer;

/** Drives a danmaku view's drawing; Callback tells the owner about its progress. */
public class DrawHandler {

    public interface Callback {

        void prepared();

        void updateTimer(DeltaTimer timer);

        void danmakuShown(DanmakuItem danmaku);

        void drawingFinished();
    }
}
