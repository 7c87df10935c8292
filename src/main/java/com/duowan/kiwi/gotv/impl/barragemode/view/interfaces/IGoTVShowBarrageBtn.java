package com.duowan.kiwi.gotv.impl.barragemode.view.interfaces;

/**
 * One barrage style button of the on-TV barrage panel.
 */
public interface IGoTVShowBarrageBtn {
    String getStencilText();

    int getPosition();

    void setItemSelected(boolean selected);

    boolean isQualified();
}
