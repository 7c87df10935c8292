package com.duowan.kiwi.ui.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.duowan.ark.ui.BaseDialogFragment;

/**
 * 应用内对话框的基类: 默认无标题、窗口背景透明, 由各自的布局画出对话框外观;
 * {@link #isCustomDialog()} 返回 true 的子类自行设置样式与窗口。
 */
public class KiwiDialog extends BaseDialogFragment {

    /**
     * 子类自己设置对话框样式与窗口时返回 true。
     */
    public boolean isCustomDialog() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isCustomDialog()) {
            setStyle(STYLE_NO_TITLE, getTheme());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (!isCustomDialog() && window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
