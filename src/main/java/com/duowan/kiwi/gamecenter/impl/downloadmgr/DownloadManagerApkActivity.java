/*
 * Shows the download-manager fragment in a single-fragment activity. When the intent carries
 * animate_when_dismiss=true, finishing plays a dismiss animation toward the anchor from the intent
 * extras before the activity really closes.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.content.Intent;
import android.os.Bundle;

import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.kiwi.ui.widget.SingleFragmentActivity;
import com.duowan.ark.util.thread.ThreadUtils;
import com.draviria.krouter.annotation.RouterPath;

import app.core.DismissAnimator;

/**
 * 下载管理
 */
@RefTag(name = "下载管理页", type = 0)
@RouterPath(path = "gameCenter/downloadApkManagerActivity")
public class DownloadManagerApkActivity extends SingleFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * False both when there is no intent and when the extra is absent.
     */
    private boolean shouldDoDismissAnimation() {
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getBooleanExtra("animate_when_dismiss", false);
        }

        return false;
    }

    @Override
    public void finish() {
        boolean animate = shouldDoDismissAnimation();
        if (!animate) {
            super.finish();
        } else {
            // The window is made translucent before the decor view animates; a missing anchor
            // extra becomes 0.
            DismissAnimator.makeTranslucent(this);
            int anchorX = getIntent().getIntExtra("dismiss_anchor_x", 0);
            int anchorY = getIntent().getIntExtra("dismiss_anchor_y", 0);
            DismissAnimator animator = new DismissAnimator(getWindow().getDecorView(), anchorX, anchorY);
            animator.start();
            // The real finish waits 1000 ms on the main thread so the animation can play first.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The qualified super call reaches the parent finish directly; calling
                    // finish() here would re-enter this override and start another animation.
                    DownloadManagerApkActivity.super.finish();
                }
            }, 1000L);
        }
    }
}
