package com.dallevex.live.beauty.provider.iinterface;

/**
 * Clicks on the entrances of the beauty menu, and the menu's dismissal (byUser is false when the
 * menu closed because an entrance was clicked).
 */
public interface IBeautyMenuClick {

    void onDismiss(boolean byUser);

    void onClickBeauty();

    void onClickEffect();

    void onClickMaterial();

    void onClickVirtual();

    void onClickGestureMagic();

    void onClickSmartAssist();
}
