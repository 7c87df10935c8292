/*
 * Heart-block rank: a BaseHeartRankFragment with UI type "fm_heart_block" and its own empty-list
 * and footer text resources.
 */
package com.duowan.kiwi.ranklist.fragment.weekrank;

/**
 * 心动排行榜
 *
 */
public class FMHeartBlockFragment extends BaseHeartRankFragment {
    @Override
    public String getUIType() {
        return "fm_heart_block";
    }

    @Override
    public int getEmptyWeekRankResId() {
        return 2131822264;
    }

    @Override
    public int getFooterTextResId() {
        return 2131822265;
    }
}
