/*
 * Runs on the main thread after a failed request and redraws the callback's placeholder in its
 * fragment.
 */
package com.duowan.kiwi.accompany.ui.widget;

public class RenderMockTask implements Runnable {
    public final MasterLevelProgressCallback outer;

    public RenderMockTask(MasterLevelProgressCallback o) {
        outer = o;
    }

    @Override
    public void run() {
        outer.fragment.render(outer.mock);
    }
}
