package com.duowan.kiwi.base.moment.feed.topic;

import android.app.Activity;

import com.duowan.HUYA.GetVideoListByTopicRsp;
import com.duowan.kiwi.base.moment.SimpleRecyclerViewContact;

public interface ITopicDetailView extends SimpleRecyclerViewContact.IView {

    /**
     * Backs visibleToUser() in the fragment, which returns this value unchanged.
     */
    boolean isVisibleToUser();

    Activity getActivity();

    void setTopicProfile(GetVideoListByTopicRsp rsp);

}
