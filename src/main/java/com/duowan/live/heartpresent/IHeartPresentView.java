/*
 * Callbacks through which HeartPresenter adds a heart or a share to the view.
 */
package com.duowan.live.heartpresent;

/**
 * 点赞view接口
 */
public interface IHeartPresentView {

    void addHeart();

    void addShare();
}
