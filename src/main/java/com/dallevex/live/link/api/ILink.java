/*
 * Link-mic control contract built on IGameInteractMsgApi: live state, component clicks, closing
 * and anchor-link queries. The nested callback supplies the stream name and the living state.
 */
package com.dallevex.live.link.api;

import com.dallevex.live.interact.game.api.IGameInteractMsgApi;

public interface ILink extends IGameInteractMsgApi {

    /**
     * The parameter is named gameId but sets the interact component id.
     */
    void setInteractComponentId(int gameId);


    void setLiveStatus(boolean isLiving);

    void onLinkComponentClick(String name);

    void onLinkPKMeleeClick();

    void onCloseLink();

    void closeAnchorLinkAction();

    void onClarityChange();

    void isShowTips(boolean isShowTips);

    boolean isAnchorLinkStarted();

    void createRnGameInfo();


    /**
     * Lets the caller supply the link stream name and the current live state.
     */
    interface callback {
        String linkStreamName();

        boolean isLiving();
    }
}
