/*
 * Shows a master information dialog over the current screen. It takes the topmost activity from
 * the app stack, steps one level down when that is the H5 bridge activity and a lower one exists,
 * and proceeds only if the chosen activity is a FragmentActivity. The master uid, the level
 * (passed as skill id) and the light_up flag are read under ACMasterInfoCard's field names and
 * handed to the springboard helper's toMasterDialog.
 */
package com.duowan.kiwi.springboard.impl.to.accompany;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HYAction.ACMasterInfoCard;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.springboard.impl.pages.H5JumpNativeActivity;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "acmasterinfocard")
public class AccompanyMasterInfoCardAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        Context activity = BaseApp.gStack.getBelowActivity(0);

        //处理h5跳转的逻辑，如果是h5那么就需要向下获取一层
        if (activity instanceof H5JumpNativeActivity && BaseApp.gStack.getActivities().size() > 1) {
            activity = BaseApp.gStack.getBelowActivity(1);
        }
        if (activity instanceof FragmentActivity) {
            ACMasterInfoCard info = new ACMasterInfoCard();
            long uid = actionParams.getLong(info.master_uid);
            int skillId = actionParams.getInt(info.level);
            // Only a light_up value of exactly 1 shows the like view; a missing value defaults to
            // 0, so it stays hidden.
            boolean showLikeView = (actionParams.getIntOrDefault(info.light_up, 0) == 1);

            ServiceCenter2.getService(ISPringBoardHelper.class).toMasterDialog(((FragmentActivity) activity).getSupportFragmentManager(), uid, skillId, showLikeView);
        }
    }
}
