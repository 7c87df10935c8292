/*
 * Heart-beat rank: a BaseHeartRankFragment with UI type "fm_heart_beat" and its own empty-list and
 * footer text resources.
 */
package com.duowan.kiwi.ranklist.fragment.weekrank;

/**
 * 心动排行榜
 *
 */
public class FMBHeartBeatFragment extends BaseHeartRankFragment {
    @Override
    public String getUIType() {
        return "fm_heart_beat";
    }

    @Override
    public int getEmptyWeekRankResId() {
        return 2131822261;
    }

    @Override
    public int getFooterTextResId() {
        return 2131822262;
    }
}
