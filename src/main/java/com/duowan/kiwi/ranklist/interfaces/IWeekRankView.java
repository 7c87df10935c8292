/*
 * Callbacks for a view that shows the week rank list and the user's own score info, covering the
 * start of loading, no network, error, clearing, and a query for the view's UI type.
 */
package com.duowan.kiwi.ranklist.interfaces;

import com.duowan.HUYA.UserWeekRankScoreInfo;
import com.duowan.HUYA.WeekRankItem;

import java.util.List;

public interface IWeekRankView {

    public void updateWeekRankList(List<WeekRankItem> list);

    public void updateUserWeekRankScoreInfo(UserWeekRankScoreInfo userWeekRankScoreInfo);

    public void onWeekRankQueryNoNetwork();

    public void onWeekRankQueryError();

    public void hideLoadingForAnchorUidDifferent();

    public void clearWeekRank();

    public void startLoadingForQueryWeekRank();

    String getUIType();

}
