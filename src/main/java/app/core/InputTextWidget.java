/*
 * A floating window that hosts a text-stroke input layout styled from a PluginInfo and, when text
 * is entered, posts that style as a PluginEntry event through ArkUtils. The constructor fixes the
 * style. show() builds a fresh layout into mRootView, hide() asks the layout to dismiss itself,
 * and dismiss() releases it. hide() and dismiss() do nothing until show() has created
 * mInputLayout.
 */
package app.core;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.textwidget.api.IInputDialogListener;
import com.dallevex.live.textwidget.api.IInputTextCallback;
import com.dallevex.live.textwidget.view.LBTextStrokeInputLayout;

/**
 * 文字输入框
 */

public class InputTextWidget extends BaseFloatWindow implements IInputTextCallback {
    public LBTextStrokeInputLayout mInputLayout;
    public PluginInfo mPluginInfo;

    public InputTextWidget(Context context, PluginInfo pluginInfo, IInputDialogListener listener) {
        super(context, listener);
        // A null pluginInfo falls back to the layout's default style, so mPluginInfo is non-null
        // after construction.
        if (pluginInfo == null) {//默认样本样式
            mPluginInfo = LBTextStrokeInputLayout.createDefaultPluginInfo();
        } else {
            mPluginInfo = pluginInfo;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragmented_player;
    }

    @Override
    public void show() {
        mInputLayout = new LBTextStrokeInputLayout();
        if (mPluginInfo != null) {
            mInputLayout.setPluginInfo(mPluginInfo);
        }
        mInputLayout.setViewCallback(this);
        mInputLayout.setTextCallback(this);
        // The view is built into the base window's mRootView, so that root view must exist before
        // show() runs.
        mInputLayout.createView(mRootView.getContext(), mRootView, false);

    }

    @Override
    public void dismiss() {
        // The field is cleared before release, so a second dismiss() or a later hide() finds null
        // and does nothing.
        LBTextStrokeInputLayout tmp = mInputLayout;
        mInputLayout = null;
        if (tmp != null) {
            tmp.release();
        }
    }

    @Override
    public void hide() {
        if (mInputLayout != null) {
            mInputLayout.onDismiss();
        }
    }

    /**
     * Posts the widget's stored mPluginInfo, not the text or pluginInfo passed to this callback.
     */
    @Override
    public void onInputEnter(String s, PluginInfo pluginInfo) {
        //发送pluginInfo内的信息
        ArkUtils.send(new PluginEntry(mPluginInfo, true));
    }
}
