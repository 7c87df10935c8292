/*
 * Opens and tracks the sticker and plugin dialogs for one FragmentActivity. Each dialog is a
 * fragment shown on the activity's support FragmentManager and receives the live-mode flag set in
 * the constructor. The sticker tab dialog and the gift count dialog are kept in fields, so only
 * one tab dialog is open at a time and the gift count dialog is reused. Once onDestroy clears the
 * activity, the methods that check it do nothing.
 */
package app.core;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.util.L;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.conventional.view.NoticeStickerInputDialogFragment;
import com.dallevex.live.conventional.view.PluginStickerMultilineListFragment;
import com.dallevex.live.giftcount.api.IGiftCountDialogListener;
import com.dallevex.live.giftcount.api.IGiftListDialogListener;
import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.live.giftcount.view.GiftCountStickerInputDialogFragment;
import com.dallevex.live.giftcount.view.GiftListDialogFragment;
import com.dallevex.live.textwidget.StickerTabDialogFragment;
import com.dallevex.live.textwidget.api.IAlertListener;
import com.dallevex.live.textwidget.api.IInputDialogListener;
import com.dallevex.live.textwidget.api.IPluginDialogManager;
import com.dallevex.live.textwidget.api.ITabListener;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.fragment.LBInputDialogFragment;
import com.dallevex.live.textwidget.fragment.PluginStickerInputDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件管理类（弹窗）
 */
public class StickerDialogManager implements IPluginDialogManager {

    public static final String TAG = "yh6";

    /**
     * Non-null only while the tab dialog is open: showStickerDialog sets it and the dialog's
     * onHide callback clears it.
     */
    public StickerTabDialogFragment stickerTabFragment;

    public FragmentActivity activity;
    /**
     * Passed to every dialog factory; it comes from the constructor's supplyStickerId argument.
     */
    public boolean isLiveMode;

    /**
     * Created on first use and never cleared, so later calls update and reshow the same fragment.
     */
    public GiftCountStickerInputDialogFragment giftCountFragment;

    public StickerDialogManager(FragmentActivity activity, boolean supplyStickerId) {
        this.activity = activity;
        isLiveMode = supplyStickerId;
    }

    /**
     * Needs a non-null activity, which is why most show methods check activity before calling
     * this.
     */
    public final FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    @Override
    public void showStickerMultiline(PluginStickerInfo pluginStickerInfo, IInputDialogListener listener) {
        // Returns silently once onDestroy has cleared the activity, so no dialog is attached to a
        // destroyed screen.
        if (activity == null) {
            return;
        }
        PluginStickerMultilineListFragment fragment =  PluginStickerMultilineListFragment.getInstance(getFragmentManager(), pluginStickerInfo, isLiveMode, listener);
        fragment.show(getFragmentManager());
    }

    @Override
    public void showStickerInputDialog(PluginStickerInfo pluginStickerInfo, IInputDialogListener listener) {
        if (activity == null) {
            return;
        }
        PluginStickerInputDialogFragment fragment = PluginStickerInputDialogFragment.getInstance(getFragmentManager(), pluginStickerInfo, isLiveMode);
        fragment.setIDialogListener(listener);
        fragment.show(getFragmentManager(), PluginStickerInputDialogFragment.TAG);
    }

    @Override
    public void showNoticeStickerInputDialog(PluginStickerInfo pluginStickerInfo, IInputDialogListener listener, boolean immediateEdit) {
        if (activity == null) {
            return;
        }
        NoticeStickerInputDialogFragment fragment = NoticeStickerInputDialogFragment.getInstance(getFragmentManager(), pluginStickerInfo, immediateEdit, isLiveMode);
        fragment.setIDialogListener(listener);
        fragment.show(getFragmentManager());
    }

    @Override
    public void showTextStyleInputDialog(PluginInfo info, IInputDialogListener listener) {
        if (activity == null) {
            return;
        }
        LBInputDialogFragment fragment = LBInputDialogFragment.getInstance(getFragmentManager(), info, isLiveMode);
        fragment.setIDialogListener(listener);
        fragment.show(getFragmentManager(), LBInputDialogFragment.TAG);
    }

    @Override
    public void onClickGiftCountSticker(PluginStickerInfo pluginStickerInfo, List<GiftCountInfo> giftCountInfoList, IGiftCountDialogListener listener) {
        // The first call builds the fragment with the sticker info and gift counts, and later
        // calls push the new values into it. The listener is replaced on every call, so only the
        // latest caller receives results.
        if (giftCountFragment == null) {
            giftCountFragment = GiftCountStickerInputDialogFragment.getInstance(getFragmentManager(), pluginStickerInfo, giftCountInfoList, isLiveMode);
        } else {
            // 复用已有弹窗，更新编辑中的礼物数量列表数据
            giftCountFragment.setPluginStickerInfo(pluginStickerInfo);
            giftCountFragment.setEditingGIftCountInfos(giftCountInfoList);
        }
        giftCountFragment.setIDialogListener(listener);
        giftCountFragment.show(getFragmentManager());
    }

    @Override
    public void showGiftListDialog(ArrayList<Integer> list, int giftId, IGiftListDialogListener listener) {
        // A fresh dialog is built on every call, with the listener receiving the chosen gift.
        GiftListDialogFragment giftListDialogFragment = GiftListDialogFragment.getInstance(getFragmentManager(), giftId, list);
        giftListDialogFragment.setListener(listener);
        giftListDialogFragment.show(getFragmentManager());
    }

    @Override
    public void showAlertView(String title, String message, String negativeTitle, String positiveTitle, boolean isSettingPermission, IAlertListener listener) {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(positiveTitle)
                .setNegativeButton(negativeTitle)
                .setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any button other than positive is reported as a negative click. The
                        // listener must be non-null by the time a button is pressed.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            listener.onPositiveClick();
                        } else {
                            listener.onNegativeClick();
                        }
                    }
                });
        builder.create().show();
    }

    @Override
    public void showStickerDialog(boolean createNew, ITabListener listener) {
        if (activity == null) {
            return;
        }
        // A second request while the tab dialog is open is logged and ignored, so dialogs are not
        // stacked.
        if (stickerTabFragment != null) {
            L.error("showStickerDialog", "showStickerDialog:页面已经打开");
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        // The onHide callback clears the field, which lets the next showStickerDialog open a new
        // dialog, and then notifies the optional listener.
        stickerTabFragment = StickerTabDialogFragment.getInstance(fragmentManager, createNew, new StickerTabDialogFragment.Callback() {
            @Override
            public void onHide() {
                stickerTabFragment = null;
                if (listener != null) {
                    listener.onHide();
                }
            }
        });
        stickerTabFragment.show(fragmentManager);
    }

    @Override
    public void hideStickerDialog() {
        if (activity == null) {
            return;
        }
        if (stickerTabFragment == null) {
            L.info(TAG, "hideStickerDialog:");
            return;
        }
        // Dismissing with state loss allowed still works after the activity has saved its state;
        // onHide then clears the field.
        stickerTabFragment.dismissAllowingStateLoss();
    }

    @Override
    public void stcikerDismiss() {
        if (stickerTabFragment != null) {
            // Uses plain dismiss, unlike hideStickerDialog, and skips the activity check.
            stickerTabFragment.dismiss();
        }
    }

    @Override
    public void updateSticker() {
        if (stickerTabFragment != null) {
            // Asks the open tab dialog to refresh its content; nothing happens while it is closed.
            stickerTabFragment.onUpdate();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil3.show(message, true);
    }

    @Override
    public void onDestroy() {
        // Only the activity reference is dropped; the fragment fields keep whatever they hold.
        activity = null;
    }
}
