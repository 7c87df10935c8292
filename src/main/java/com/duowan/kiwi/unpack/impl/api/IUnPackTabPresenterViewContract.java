/*
 * Declares the contract for the unpack tab in three layers. The presenter drives the diversion
 * timer, switches between big and other box score mode, reacts to visibility and refreshes the
 * panel. The tab view attaches to a container, toggles loading and content, and can be released.
 * The content view renders the prize lists, the box score with its big record, new-record counts,
 * send-button state, countdown and alerts.
 */
package com.duowan.kiwi.unpack.impl.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.duowan.HUYA.BigRecord;
import com.duowan.HUYA.BoxScore;
import com.duowan.HUYA.PrizeRecord;

import java.util.List;

import ryxq.PrizeItem;

public interface IUnPackTabPresenterViewContract {


    interface IUnPackTabPresenter {

        IUnPackTabView getTabView();

        void startDiversionTimer();

        void setDiversionEnabled(boolean enabled);

        void setBigBoxScoreMode(boolean isBoxScore);

        void onVisibilityChanged(boolean visible);

        void refreshPanel();

        BoxScore getBoxScore();

        void setPrizeListVisible(boolean visible);

        void onTabShown();

        boolean isBigBoxScoreActive();

    }

    interface IUnPackTabView {

        IUnPackTabContentView getContentView();

        void attachToContainer(ViewGroup container);

        void setLoadingVisible(boolean visible);

        void setContentVisibility(int visibility);

        void showContent();

        void hideContent();

        void releaseView();

        Context getViewContext();

    }

    interface IUnPackTabContentView {

        void recoverGiftSendButton();

        void disableGiftSendButton(boolean disableSend);

        void updatePrizeListView(boolean tenScoreEnough, List<PrizeItem> flashPrizes, List<PrizeItem> lotteryPrizes);

        void setLayoutVisibility(int visibility);

        void setBigRecordViewVisibility(int visibility);

        void updateMineNewPrizeRecordDotView(int newRecordCount);

        void onNewPrizeRecordCome(PrizeRecord record);

        void setBoxScoreView(BoxScore boxScore, BigRecord record);

        void scrollPrizeListItem();

        /**
         * The given listener receives the alert's button clicks; type distinguishes kinds of alert
         * alongside the reason text.
         */
        void showSendGiftAlert(String reason, int type, DialogInterface.OnClickListener paramOnClickListener);

        void isVisibleToUser(boolean isVisibleToUser);

        Context getUIContext();

        void updateGiftListWhenPropDownLoadFinished();

        /**
         * Takes the countdown value together with whether the big box score is in use and whether
         * there is no prize.
         */
        void setBigRecordCountDownTimeView(int time, boolean isBigBoxScoreUsed, boolean hasNoPrize);
    }

}
