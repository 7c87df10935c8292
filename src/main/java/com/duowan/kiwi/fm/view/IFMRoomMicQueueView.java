/*
 * Contract for the mic queue display: applicant list updates, plus notices of mode and role
 * changes.
 */
package com.duowan.kiwi.fm.view;

import com.duowan.HUYA.ApplyUser;

import java.util.ArrayList;

public interface IFMRoomMicQueueView extends IFMRoomView {

    void setApplyUsers(ArrayList<ApplyUser> applyUsers, boolean isUpdateFirst);

    void onModeChanged(boolean isDrawChange);

    void onRoleChanged(boolean isDrawChange);

}
