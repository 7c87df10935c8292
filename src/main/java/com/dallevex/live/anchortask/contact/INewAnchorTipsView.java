/*
 * View side of the new-anchor tips, which NewAnchorTipsPresenter hands each special message to
 * display.
 */
package com.dallevex.live.anchortask.contact;

public interface INewAnchorTipsView {
    /** 显示系统提示语*/
    void showSpecialMsg(String msg);
}
