/*
 * Entry point of the accompany feature: hands out the dispatch and order modules, their UI
 * factories, the master page module, comment and skill list factories, and audio players.
 */
package com.duowan.kiwi.accompany.api;

import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.MasterLevelBase;

public interface IAccompanyComponent {

    /** <p> dispatch = 派单 */
    IAccompanyDispatchModule getDispatchModule();
    /** <p> order = 订单 */
    IAccompanyOrderModule getOrderModule();

    IAccompanyDispatchUI getDispatchUI();
    IAccompanyOrderUI getOrderUI();
    IAccompanyMasterPageModule getMasterPageModule();
    IAccompanyAudioPlayer createAudioPlayer();
    void showMasterLevelDialog(FragmentManager fragmentManager, MasterLevelBase masterLevelBase);

    /**
     * Overload for when only the ids are known, rather than a loaded MasterLevelBase.
     */
    void showMasterLevelDialog(FragmentManager fragmentManager, long masterUid, int skillId, boolean fromDetail);

    ICommentFactory getICommentFactory();

    IMasterSkillFactory getIMasterSkillFactory();
}
