/*
 * Supplies the publisher view with its plate list, position, shape and host activity, and takes
 * the finish callback.
 */
package com.duowan.kiwi.matchcommunity.impl.view.publisher;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 中转_activity的数据
 */
public interface IPublisherHandler {
    ArrayList<String> getBelongPlateList();

    String getPosition();

    String getShape();

    Activity getActivity();

    void onFinish();
}
