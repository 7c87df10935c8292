/*
 * Read-only accessors for a user's id, name, avatar URL, room name and two flags.
 */
package com.duowan.kiwi.fm.view.props.bean;

public interface IAnchorInfo {
    long getUid();
    String getName();
    String getAvatarUrl();
    String getRoomName();
    boolean isLiving();
    boolean isMaster();
}
