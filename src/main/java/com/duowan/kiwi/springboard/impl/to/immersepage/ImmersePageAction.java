/*
 * Handles the "immersepage" router action by copying its parameters into an ImmerseParam2 and
 * opening the immersive page through RouterHelper. Each value is read by key as a long, int or
 * String and passed to the matching builder setter. The built object is handed over once, at the
 * end.
 */
package com.duowan.kiwi.springboard.impl.to.immersepage;

import android.content.Context;

import com.duowan.HYAction.ImmersePage;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ImmerseParam2;

@RouterAction(hyAction = "immersepage")
public class ImmersePageAction implements ActionHandler {

    /**
     * The vid parameter is carried as an extra under this key rather than through a setter.
     */
    public static final String KEY_INSERT_VID = "insert_vid";

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        ImmersePage params = new ImmersePage();
        // pid and ientry are read by literal key names, while the other keys come from fields of
        // the ImmersePage instance.
        long pid = actionParams.getLong("pid");
        long currentId = actionParams.getLong(params.currentId);
        int currentIndex = actionParams.getInt(params.currentIndex);
        int gameId = actionParams.getInt(params.gameId);
        int fromType = actionParams.getInt(params.fromType);
        int videoTopicId = actionParams.getInt(params.videoTopicId);
        int videoTopicSortType = actionParams.getInt(params.videoTopicSortType);
        int ientry = actionParams.getInt("ientry");
        String vid = actionParams.getString(params.vid);

        ImmerseParam2.Builder builder = new ImmerseParam2.Builder();
        builder.setCurrentId(currentId);
        builder.setCurrentIndex(currentIndex);
        builder.setGameId(gameId);
        builder.setFromType(fromType);
        builder.setVideoTopicId(videoTopicId);
        builder.setVideoTopicSortType(videoTopicSortType);
        builder.setIEntry(ientry);
        builder.setPid(pid);
        // The title is always set to an empty string, whatever the action carries.
        builder.setTitle("");
        builder.putExtra(KEY_INSERT_VID, vid);

        RouterHelper.toImmersePage(context, builder.build());
    }
}
