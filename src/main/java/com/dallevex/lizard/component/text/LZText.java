/*
 * Binds the Text element to a LizardTextView whose content is computed by its LZTextShadowView.
 * After a frame change or a UI change, updateText copies the shadow view's layout, pre-rendered
 * picture and spannable text into the view, re-resolving the text colour first on UI changes. When
 * htmlText is set, it installs a delegate on the shadow view that turns links into an "openURL"
 * action and pushes the layout again when an image finishes rendering.
 */
package com.dallevex.lizard.component.text;

import android.view.View;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.darkmode.LZDynamicString;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.component.text.htmlparser.IHtmlParserDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;

@LizardComponent(name = "Text", shadowViewClz = LZTextShadowView.class)
public class LZText extends LZComponent<LizardTextView> {
    public static final int UNSET = -1;

    /**
     * Only checked for null to decide whether to install the HTML delegate; the shadow view keeps
     * its own copy of the same prop for parsing.
     */
    public LZDynamicString mHtmlText;
    public LZText(@NonNull LZNodeContext nodeContext, boolean useShadowView) {
        super(nodeContext, useShadowView);
    }

    /**
     * 组件大小改变布局回调, 更新CharSequence布局;
     *
     */
    @Override
    public void componentFrameDidSet() {
        super.componentFrameDidSet();
        // false keeps the current resolved text colour and only pushes the layout again.
        updateText(false);
    }

    /**
     * UI 变更时刷新文字颜色与布局
     *
     * @param performLayout
     */
    @Override
    public void onUIChanged(boolean performLayout) {
        super.onUIChanged(performLayout);

        // true re-resolves the dynamic text colour before pushing the layout.
        updateText(true);
    }

    @LizardProp(name = "htmlText", type = "dynamicString")
    public void setHtmlText(LZDynamicString htmlText) {
        mHtmlText = htmlText;
    }

    @LizardProp(name = "testID")
    public void setTestID(String testID) { // 设置testID
        getView().setTestID(testID);
    }

    public void updateText(boolean uiResult) {
        LizardTextView textView = getView();
        // With no view there is nothing to update, so the call returns silently.
        if (textView == null) {
            return;
        }
        if (mNode != null && mNode.mShadowView instanceof LZTextShadowView) {
            LZTextShadowView shadowView = (LZTextShadowView)mNode.mShadowView;
            if (uiResult) {// 刷新文字颜色
                shadowView.updateTextColor();
            }
            if (mHtmlText != null) {// htmlText 情况下设置代理
                // Built once and reused; its callbacks capture this call's textView and
                // shadowView, so clearing it in updateView makes the next call build one bound to
                // the new view.
                if (mDelegate == null) {
                    mDelegate = new IHtmlParserDelegate() {
                        @Override
                        public void handleHref(String location) {
                            mNode.mLZNodeContext.handleAction("openURL", location, LZText.this);
                        }

                        @Override
                        public void onImageRenderCompleted() { // 图片加载完成后重新刷新布局
                            textView.setLayout(shadowView.getLayout(), shadowView.getPrePicture(),
                                    shadowView.getSpannableText());
                        }
                    };
                }
                shadowView.setHtmlParserDelegate(mDelegate);
            }
            // 将 ShadowView 生成的布局赋给视图
            textView.setLayout(shadowView.getLayout(), shadowView.getPrePicture(),
                    shadowView.getSpannableText());
        }
    }

    public IHtmlParserDelegate mDelegate;

    @Override
    public LizardTextView createView() {
        return new LizardTextView(getContext(), this);
    }

    @Override
    public LizardTextView updateView(View view) {
        // Forces updateText to build a new delegate that captures the new view instead of the old
        // one.
        mDelegate = null;
        return super.updateView(view);
    }
}
