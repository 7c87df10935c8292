/*
 * Operations a props panel exposes to its callers. These cover registering header listeners,
 * reaching optional subviews (money view, send button, optimize view, selection view), each of
 * which may be null, switching the displayed style, and opening the package tab with given open
 * params.
 */
package com.duowan.kiwi.props.api.fragment.api;

import androidx.annotation.Nullable;

import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.bean.PropOpenParams;
import com.duowan.kiwi.props.api.extratab.ExtraTabs;
import com.duowan.kiwi.props.api.view.IGiftOptimizeView;
import com.duowan.kiwi.props.api.view.IPropMoneyView;
import com.duowan.kiwi.props.api.view.IPropSendButton;
import com.duowan.kiwi.props.api.view.ISelectionView;

public interface IPropertyFragmentAction {

    void addHeaderListener(IHeaderListener listener);

    @Nullable
    IHeaderAction getHeader();

    void setEnableShowTip(boolean enable);

    @Nullable
    IPropMoneyView getPropMoneyView();

    @Nullable
    IPropSendButton getSendButton();

    @Nullable
    IGiftOptimizeView getOptimizeView();

    void stopOptimizeAction();

    @Nullable
    ISelectionView getSelectionView();

    /**
     * set extra tabs to add.
     */
    void setExtraTabs(@Nullable final ExtraTabs extraTabs);

    void showView(PropItemFrame.Style style);

    void selectTabPackage(PropOpenParams openParams);

    /**
     * Callback registered through addHeaderListener that hands back an IHeaderAction.
     */
    public interface IHeaderListener {
        public abstract IHeaderAction getHeaderAction();
    }
}
