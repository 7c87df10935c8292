package com.duowan.kiwi.gotv.impl.barragemode.view.interfaces;

import android.content.Context;

import java.util.HashMap;

/**
 * The barrage mode page that GoTVBarrageModePresenter and the barrage mode strategies drive.
 */
public interface IGoTVBarrageModeView {
    Context getContext();

    void updateBarrageSelectPanel();

    void updateStencilView();

    void onUiThemeChanged(HashMap<String, String> extInfo);

    void handleSendBarrageFailed(IGoTVShowBarrageBtn currentSelectBtn);
}
