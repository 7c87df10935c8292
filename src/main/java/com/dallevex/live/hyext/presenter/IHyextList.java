/*
 * Contract between the extension list view and its presenter: the view can hide itself, show an RN
 * dialog, and supply its activity.
 */
package com.dallevex.live.hyext.presenter;

import android.app.Activity;

import com.duowan.MidExtQuery.ExtMain;

import app.core.ReactViewManager;

public interface IHyextList {

    interface IView {
        void hide();
        void showRNDialog(ExtMain extMain);

        Activity getActivity();
    }

    interface IPresenter {
        void setModel(ReactViewManager model);

        void onExtClick(ExtMain extMain);
    }
}
