/*
 * Shows a sticker in a floating window that fills the screen, with both layout sizes -1. The
 * sticker info is stored at construction. On attach, a new StickerController gets that info and
 * this window and attaches to the container; on detach, the controller is detached and released.
 */
package app.core;

import android.content.Context;
import android.view.WindowManager;

import com.dallevex.live.textwidget.bean.PluginStickerInfo;

public class StickerDialog extends BaseFloatWindow {
    public StickerController stickerView;
    public PluginStickerInfo stickerInfo;

    public StickerDialog(Context context, PluginStickerInfo stickerInfo) {
        super(context, null);
        setStickerInfo(stickerInfo);
    }

    @Override
    public int getLayoutId() {
        return 2131494341;
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams lp = LayoutParamsFactory.create(-1, -1);
        // With no window flags set, the focus and touch flags are all off, so the window can take
        // input focus.
        lp.flags = 0;
        return lp;
    }

    @Override
    public void onAttach() {
        this.stickerView = new StickerController();
        this.stickerView.setStickerInfo(this.stickerInfo);
        this.stickerView.setWindow(this);
        this.stickerView.attach(container.getContext(), container, false);
    }

    @Override
    public void onDetach() {
        StickerController stickerController = this.stickerView;
        // The field is cleared before detach, so a repeated onDetach finds null and does nothing.
        this.stickerView = null;
        if (stickerController != null) {
            stickerController.detach();
        }
    }

    public void setStickerInfo(PluginStickerInfo info) {
        this.stickerInfo = info;
    }
}
