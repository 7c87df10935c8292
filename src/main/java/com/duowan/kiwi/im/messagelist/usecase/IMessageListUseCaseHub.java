package com.duowan.kiwi.im.messagelist.usecase;

import androidx.fragment.app.Fragment;

/**
 * Callbacks the use cases use to drive the message list screen, plus a query for whether it is
 * visible.
 */
public interface IMessageListUseCaseHub {
    void onOrderStateChanged(int orderState, boolean isFriend);
    void notifySubscribeSuccess();
    void addFragmentToContainer(Fragment fragment);
    void refreshWarnTip(boolean isWarn);
    void setPullViewTopOffset(boolean showWarnTip, boolean showOrderTip, int orderTipsHeight);

    void setLoadingState(boolean isLoading);
    boolean isVisibleToUser();

    /**
     * The user closed the message-limit tip; it stays hidden for this session.
     */
    void recordHideLimitTips(boolean hideLimitTips);
}
