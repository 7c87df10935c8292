/*
 * Declares the dialog and message operations the UI side provides for plugin stickers: gift-count
 * sticker clicks, several kinds of text input dialog, a sticker picker, a gift list, an alert and
 * a toast. Results flow back through the listener each call takes, such as IInputDialogListener,
 * ITabListener, IAlertListener or the gift listeners.
 */
package com.dallevex.live.textwidget.api;

import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.giftcount.api.IGiftCountDialogListener;
import com.dallevex.live.giftcount.api.IGiftListDialogListener;
import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件自定义ui弹窗管理
 */
public interface IPluginDialogManager {
    //计数贴纸画面点击回调
    void onClickGiftCountSticker(PluginStickerInfo sticker, List<GiftCountInfo> giftCountInfo, IGiftCountDialogListener listener);

    void showNoticeStickerInputDialog(PluginStickerInfo sticker, IInputDialogListener inputDialog, boolean isFanTicket);

    void showStickerInputDialog(PluginStickerInfo sticker, IInputDialogListener inputDialog);

    void showTextStyleInputDialog(PluginInfo sticker, IInputDialogListener inputDialog);

    void showStickerMultiline(PluginStickerInfo sticker, IInputDialogListener inputDialog);

    void stcikerDismiss();

    void onDestroy();

    void hideStickerDialog();

    void updateSticker();

    /**
     * Button presses come back through alertListener's onPositiveClick or onNegativeClick.
     */
    void showAlertView(String title, String message, String positiveButtonText, String negativeButtonText, boolean cancelable, IAlertListener alertListener);

    void showToast(String message);

    void showStickerDialog(boolean needStrechType, ITabListener listener);

    void showGiftListDialog(ArrayList<Integer> presenterUid, int position, IGiftListDialogListener iGiftListDialogListener);
}
