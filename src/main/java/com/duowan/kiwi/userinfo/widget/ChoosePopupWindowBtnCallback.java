package com.duowan.kiwi.userinfo.widget;

public interface ChoosePopupWindowBtnCallback {
    //返回值 false-未拦截 true-拦截
    boolean interceptClick(int which);
}
