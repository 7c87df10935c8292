package com.duowan.kiwi.matchcommunity.impl.view.ball.floating;

import com.duowan.kiwi.matchcommunity.api.IMatchCommunityUI;

public interface IFloatingEventView {
    /**
     * 可见性发生变化
     *
     * @param isVisible 是否可见
     * @param type      改变原因
     */
    void onVisibleChanged(boolean isVisible, IMatchCommunityUI.ChangeVisibleType type);

    /**
     * Returns the view to its starting state.
     */
    void reset();
}
