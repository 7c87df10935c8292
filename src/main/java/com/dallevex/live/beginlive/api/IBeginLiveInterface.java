/*
 * Pairs a view, told of send results and time updates, with a presenter that fetches and sends
 * begin-live notices.
 */
package com.dallevex.live.beginlive.api;

public interface IBeginLiveInterface {

    interface IView {

        void onSendError(int errorCode);

        void onSendSuccess();

        void onSendFailed();

        void updateTime(long diff);
    }

    interface IPresenter {

        void getBeginLiveNoticeInfo();

        void sendBeginLiveNotice();
    }
}
