/*
 * Represents an "all seats" choice in the receiver picker. It holds a copy of the on-seat users
 * and reports a fixed avatar resource and name, uid 0, no seat name and no presenter flag.
 */
package com.duowan.kiwi.props.api.bean;

import android.annotation.SuppressLint;

import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.ListUtils;

/**
 * 全麦位Item
 */
public class SelectionAllMicInfo implements ISelectionInfo {
    public List<ISelectionInfo> mAllOnMicUsers;

    /**
     * Copies the list, so later changes to the caller's list do not affect this object; a null
     * list leaves mAllOnMicUsers null.
     */
    public SelectionAllMicInfo(List<ISelectionInfo> users) {
        if(users != null){
            mAllOnMicUsers = new ArrayList<>(users);
        }
    }

    @Override
    public String getAvatar() {
        //全图标
        return "res:///" + R.drawable.prop_fm_select_all_mic_head;
    }

    @Override
    public String getName() {
        return BaseApp.gContext.getString(R.string.prop_fm_gift_all_mic);
    }

    @Override
    public boolean isPresenter() {
        return false;
    }

    @Override
    public long getUid() {
        return 0;
    }

    @Override
    public String getSeatName() {
        return null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public long[] getAllUids(){
        // Returns null when no list was given. Otherwise it returns an array of the same length in
        // which null entries become 0; for example, users with uid 5 and null give [5, 0].
        if(mAllOnMicUsers != null){
            long[] distUIds = new long[mAllOnMicUsers.size()];
            for(int i = 0;i< mAllOnMicUsers.size(); i++){
                ISelectionInfo info = ListUtils.get(mAllOnMicUsers, i, null);
                ArrayUtils2.setLong(distUIds, i, info != null ? info.getUid() : 0);
            }
            return distUIds;
        }else {
            return null;
        }
    }

}
