/*
 * Common view of a receiver choice: avatar, name, uid, seat label and presenter flag.
 */
package com.duowan.kiwi.props.api.bean;

/**
 * 选择礼物接收人/上麦位信息
 */
public interface ISelectionInfo {

    String getAvatar();

    String getName();

    boolean isPresenter();

    long getUid();

    String getSeatName();
}
