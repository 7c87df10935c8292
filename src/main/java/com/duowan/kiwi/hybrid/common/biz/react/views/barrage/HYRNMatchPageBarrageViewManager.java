/*
 * Bridges a React Native view named "HYRNMatchPageBarrageView" to the native barrage view. Props
 * arrive through setVideoInfo, which fills the team list and group name and then calls bind.
 * Dropping the view hides it and calls unBind. Integer commands, and the map that names them, both
 * come from the MatchPageNoticeParser singleton, so the ids JavaScript sends match the ids the
 * parser handles.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.barrage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.MatchPageNoticeParser;
import app.core.ListUtils;
import app.core.MatchTeamInfo;

public class HYRNMatchPageBarrageViewManager extends SimpleViewManager<HYRNMatchPageBarrageView> {

    public static final String REACT_CLASS = "HYRNMatchPageBarrageView";
    public static final String TAG = HYRNMatchPageBarrageViewManager.class.getSimpleName();

    public HYRNMatchPageBarrageViewManager() {

    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // This is the same singleton that receiveCommand(int) delegates to, so every exported name
        // maps to an id that the parser itself dispatches.
        return MatchPageNoticeParser.getInstance().getCommandsMap();
    }

    @ReactProp(name = "videoInfo")
    public void setVideoInfo(HYRNMatchPageBarrageView hyrnMatchPageBarrageView
            , ReadableMap mapData) {
        // A missing or malformed "fakeMatchIconUrls" yields null here, and a missing "groupId"
        // yields "", not an exception.
        ReadableArray array = ReactHelper.safelyParseArray(mapData, "fakeMatchIconUrls");
        String groupName = ReactHelper.safelyParseString(mapData, "groupId", "");
        // When the array is absent the view's team list is left as it was, but the group name is
        // still set and bind still runs.
        if (array != null) {
            ArrayList<MatchTeamInfo> list = new ArrayList<>();
            for (Object obj : array.toArrayList()) {
                // Entries that did not convert to a HashMap, such as plain strings or numbers, are
                // skipped, so the list can be shorter than the array.
                if((obj instanceof HashMap))
                {
                    Map mapItem = (HashMap) obj;
                    String teamName = MapUtils.get(mapItem, "name", "");
                    String teamIcon = MapUtils.get(mapItem, "icon", "");
                    MatchTeamInfo matchTeamInfo = new MatchTeamInfo();
                    // The icon goes into text and the team name into extra, so readers of
                    // MatchTeamInfo must use that order.
                    matchTeamInfo.setText(teamIcon);
                    matchTeamInfo.setExtra(teamName);
                    ListUtils.add(list, matchTeamInfo);
                }
            }
            // The whole list is replaced on each prop update rather than merged with earlier
            // entries.
            hyrnMatchPageBarrageView.setMatchTeamInfoList(list);
        }
        hyrnMatchPageBarrageView.setGroupName(groupName);
        // bind runs last, so the view already holds both the team list and the group name when it
        // binds.
        hyrnMatchPageBarrageView.bind();
    }

    @Override
    public HYRNMatchPageBarrageView createViewInstance(ThemedReactContext reactContext) {
        return new HYRNMatchPageBarrageView(reactContext);
    }

    @Override
    public void onDropViewInstance(@NonNull HYRNMatchPageBarrageView view) {
        super.onDropViewInstance(view);
        // The view is hidden before unBind, so it stops showing while its binding is torn down.
        view.setVisible(false);
        view.unBind();
    }

    @Override
    public void receiveCommand(HYRNMatchPageBarrageView root, int commandId, @Nullable ReadableArray args) {
        // Only integer commands reach the parser; string commands below go only to the base class.
        MatchPageNoticeParser.getInstance().receiveCommand(root, commandId, args);
        ReactLog.debug(TAG, "receiveCommand int %s", commandId);
    }

    @Override
    public void receiveCommand(@NonNull HYRNMatchPageBarrageView root, String commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
        ReactLog.debug(TAG, "receiveCommand string %s", commandId);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
