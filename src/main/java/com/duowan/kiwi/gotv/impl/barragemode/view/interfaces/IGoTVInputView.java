package com.duowan.kiwi.gotv.impl.barragemode.view.interfaces;

import android.content.Context;

/**
 * The on-TV barrage input that GoTVInputViewPresenter drives.
 */
public interface IGoTVInputView {
    Context getContext();

    void hideLandscapeInputBar();

    void updatePriceUI(boolean useRealPrice, String hint);

    void updateEditTextHint(String hint);

    void updateEditTextUI(int color, int position);

    void setCfgDefaultImg(int position);

    void setCfgDiyImg(int position, String backUrl);
}
