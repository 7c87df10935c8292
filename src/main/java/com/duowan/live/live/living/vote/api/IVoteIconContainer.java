/*
 * Operations on the on-screen vote icon: visibility, countdown count, end state and click
 * handling.
 */
package com.duowan.live.live.living.vote.api;

import android.view.View;

public interface IVoteIconContainer {

    void show();

    void close();

    boolean isHide();

    void hide();

    void setCountDownCnt(int cnt);

    void end();

    void setOnClickListener(View.OnClickListener clickListener);
}
