/*
 * Declares accompany actions: fetching the user's master profile, showing a bottom skill popup
 * with a preselected skill, and starting a payment to a receiver.
 */
package com.duowan.kiwi.base.moment.api;

import android.content.Context;
import android.view.ViewGroup;

import com.duowan.HUYA.AccompanyMasterSkillDetail;

import java.util.ArrayList;

public interface IMomentAccompany {

    void acGetUserMasterProfile();

    void showSkillPopUpWindowFromBottom(ViewGroup anchorView, int selectedSkillPos, ArrayList<AccompanyMasterSkillDetail> masterSkillDetail);

    void startPayActivity(Context context, long receiveUid, int num, int amount, String reportSource);
}
