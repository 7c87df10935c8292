package com.duowan.kiwi.ranklist.view;

import com.duowan.kiwi.ranklist.api.event.RankEvents;

import org.jetbrains.annotations.NotNull;

/**
 * The hour rank list as HourRankPresenter drives it.
 */
public interface IHourRankView {

    void onGetHourRankData(@NotNull RankEvents.OnHourRankResponse data);

    void onNetworkUnavailable();

    void onQueryError();
}
