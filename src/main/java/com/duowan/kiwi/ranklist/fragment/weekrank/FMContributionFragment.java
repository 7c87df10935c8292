/*
 * A WeekRankMobileFragment for UI type "fm_contribution" that reports 401 as its user-card source.
 */
package com.duowan.kiwi.ranklist.fragment.weekrank;

/**
 * 情感电台周星榜
 *
 */
public class FMContributionFragment extends WeekRankMobileFragment {
    @Override
    public String getUIType() {
        return "fm_contribution";
    }

    @Override
    public int getUserCardSourceByUIType() {
        return 401;
    }

}
