/*
 * Groups the stickers shown under one tab with the tab's id, weight, tag name, paster type,
 * category, start and end positions and a privilege flag. The fields are public and are also
 * exposed through getters and setters that read or assign them directly, without checks. clone
 * gives the copy its own list when the stickers are held in an ArrayList.
 */
package com.dallevex.live.textwidget.bean;

import com.duowan.auk.NoProguard;

import java.util.ArrayList;
import java.util.List;

public class TabStickerInfo implements NoProguard, Cloneable {

    public int tabId;
    public int weight;
    public String tagName;
    public int startPosition;
    public int endPosition;
    public String pasterType;
    public String secondCategory;

    /**
     * May be null or any List; clone copies it only when it is an ArrayList.
     */
    public List<StickerBean> mStickerBeans;
    public boolean isPrivilegeSticker;


    public int getEndPosition() {
        return endPosition;
    }

    public String getPasterType() {
        return pasterType;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public List<StickerBean> getStickerBeans() {
        return mStickerBeans;
    }

    public int getTabId() {
        return tabId;
    }

    public String getTagName() {
        return tagName;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isPrivilegeSticker() {
        return isPrivilegeSticker;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    public void setPasterType(String pasterType) {
        this.pasterType = pasterType;
    }

    public void setPrivilegeSticker(boolean privilegeSticker) {
        isPrivilegeSticker = privilegeSticker;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setStickerBeans(List<StickerBean> stickerBeans) {
        mStickerBeans = stickerBeans;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * super.clone copies every field shallowly. For an ArrayList, the copy gets a new ArrayList
     * holding the same StickerBean objects, so adding or removing entries on one tab does not
     * touch the other, but editing a StickerBean does. For any other list type, or null, both tabs
     * share one list reference.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        if (mStickerBeans instanceof ArrayList) {
            TabStickerInfo tabStickerInfo = (TabStickerInfo) super.clone();
            tabStickerInfo.setStickerBeans((List<StickerBean>) ((ArrayList) mStickerBeans).clone());
            return tabStickerInfo;
        }

        return super.clone();
    }

    /**
     * Leaves out isPrivilegeSticker.
     */
    @Override
    public String toString() {
        return "TabStickerInfo{" +
                "tabId=" + tabId +
                ", weight=" + weight +
                ", tagName='" + tagName + '\'' +
                ", startPosition=" + startPosition +
                ", endPosition=" + endPosition +
                ", pasterType='" + pasterType + '\'' +
                ", secondCategory='" + secondCategory + '\'' +
                ", mStickerBeans=" + mStickerBeans +
                '}';
    }
}
