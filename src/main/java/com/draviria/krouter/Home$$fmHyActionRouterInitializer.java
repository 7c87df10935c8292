/*
 * Registers two hybrid action handlers, ChatRoomListPageAction and SwitchChatTabAction, under the
 * lowercase keys chatroomlistpage and switchchattab, creating new instances on every init call.
 */
package com.draviria.krouter;

import com.dallevex.pitaya.home.live.list.ChatRoomListPageAction;
import com.dallevex.pitaya.home.live.tab.SwitchChatTabAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Home$$fmHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String, ActionHandler> actionHandlerMap) {
            actionHandlerMap.put("chatroomlistpage", new ChatRoomListPageAction());
            actionHandlerMap.put("switchchattab", new SwitchChatTabAction());
    }
}
