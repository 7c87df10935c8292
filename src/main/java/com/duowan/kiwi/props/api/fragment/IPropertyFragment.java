/*
 * Abstract base for the props panel that extends the portrait panel and gives empty or null
 * defaults for the optional parts of IPropertyFragmentAction, so subclasses override only the
 * pieces they actually provide. A static flag, read and written through the static accessors,
 * records whether a panel is showing.
 */
package com.duowan.kiwi.props.api.fragment;

import androidx.annotation.Nullable;

import com.duowan.kiwi.props.api.extratab.ExtraTabs;
import com.duowan.kiwi.props.api.fragment.api.IPropertyFragmentAction;
import com.duowan.kiwi.props.api.view.IPropMoneyView;
import com.duowan.kiwi.props.api.view.IPropSendButton;
import com.duowan.kiwi.props.api.view.ISelectionView;
import com.duowan.kiwi.ui.channelpage.fragment.BasePortraitPanel;

public abstract class IPropertyFragment extends BasePortraitPanel implements IPropertyFragmentAction {

    public static final String TAG_PROPERTY_PORTRAIT_PANEL = "IPropertyFragment_Portrait";

    public static final String TAG_PROPERTY_LANDSCAPE_PANEL = "IPropertyFragment_Landscape";

    public static final String TAG_PROPERTY_OLD_PANEL = "IPropertyFragment_Old_Panel";

    public static final String TAG = IPropertyFragment.class.getSimpleName();
    public static final String TAG_HAND_DRAWN = "HandDrawn" + "_" + TAG;

    /**
     * Static, so one value is shared by every panel instance; nothing in this class sets it, so
     * callers of setVisibleNow must keep it in step with the panel on screen.
     */
    public static boolean sVisible = false;

    public static boolean isVisibleNow() {
        return sVisible;
    }

    public static void setVisibleNow(boolean isVisible) {
        sVisible = isVisible;
    }

    @Override
    public void setExtraTabs(@Nullable ExtraTabs extraTabs) {

    }

    @Override
    @Nullable
    public ISelectionView getSelectionView() {
        return null;
    }

    @Override
    @Nullable
    public IPropSendButton getSendButton() {
        return null;
    }

    @Override
    @Nullable
    public IPropMoneyView getPropMoneyView() {
        return null;
    }

    @Override
    public void setEnableShowTip(boolean enableShowTip){

    }
}
