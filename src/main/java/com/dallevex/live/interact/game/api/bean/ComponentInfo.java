/*
 * Builds a component entry from a server ComponentItem, a PresenterFunctionEntry, local values or
 * a Parcel, and sorts entries by descending weight with ascending iComID breaking ties. The weight
 * is heavy, or runningHeavy while stateData holds a visible state, so an entry's rank changes with
 * its state. Only some of the fields survive a parcel round trip.
 */
package com.dallevex.live.interact.game.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.duowan.HUYA.ComponentItem;
import com.duowan.HUYA.PresenterFunctionEntry;

import java.util.ArrayList;

/**
 * Equality and hashCode use only iComID, so equal items land in the same hash bucket.
 */
public class ComponentInfo extends BaseComponentInfo {

    public int disableLandscape; //不允许横屏
    public int disablePortrait; //不显示竖屏
    public int heavy = 0;    //权重
    public String sTitle = "";    //标题
    public String sUrl = "";    //跳转地址
    public boolean bRedIcon = true;    //是否需要发送聚合红点
    public int iLoginStatus = 0;
    public String sIconUrl = "";    //图标
    public int iComID = 0;    // componentId
    public boolean hide; //默认是false,不隐藏，如果true的话就是隐藏这个插件
    public String sQicTerminalIconUrl = "";
    public int index; //排序用的序号
    public int iRedId;// 客户端获取红点的key

    public String sExtContent;// 打开新链的时候传递给新页面使用的
    public String mClickTitle;//点击变化的title
    public String mClickIconUrl;//点击变化的图标
    public String mSpecialFlag; //特殊标识

    /**
     * compareTo uses this instead of heavy only while stateData holds a visible state; the local
     * constructor sets it from its weight argument.
     */
    public int runningHeavy = 1000;    //运行时的权重

    public String sExtUuid = "";    //存入的uuid

    /**
     * Of the constructors, only the PresenterFunctionEntry and local ones create this; after the
     * others it is null and sorting uses heavy.
     */
    public MutableLiveData<StateData> stateData;

    public int mMsgNumber;//角标
    public ArrayList<String> mIconList;
    public ArrayList<String> mTitleList;

    public ComponentInfo() {

    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof ComponentInfo) {
            return ((ComponentInfo) obj).iComID == this.iComID;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return iComID;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @NonNull
    @Override
    public String toString() {
        return "ComponentInfo{" +
                "heavy=" + heavy +
                ", sTitle='" + sTitle + '\'' +
                ", iComID=" + iComID +
                ", index=" + index +
                ", iRedId=" + iRedId +
                ", sExtUuid=" + sExtUuid +
                ", runningHeavy=" + runningHeavy +
                '}';
    }

    /**
     * iRedId reuses the item's iComID, so the red-dot key equals the component id; stateData stays
     * null.
     */
    public ComponentInfo(int index, ComponentItem item) {
        this.index = index;
        heavy = item.heavy;
        sTitle = item.sTitle;
        sUrl = item.sUrl;
        bRedIcon = item.bRedIcon;
        iLoginStatus = item.iLoginStatus;
        sIconUrl = item.sIconUrl;
        iComID = item.iComID;
        sQicTerminalIconUrl = item.sQicTerminalIconUrl;
        iRedId = item.iComID;
    }

    /**
     * An iHasRed of exactly 1 sets bRedIcon and any other value clears it. The terminal icon
     * copies sIconUrl, and mIconList refers to the same list object as vIconUrlEx.
     */
    public ComponentInfo(int index, PresenterFunctionEntry entry) {
        this.index = index;
        heavy = entry.iWeight;
        sTitle = entry.sTitle;
        sUrl = entry.sActionUrl;
        bRedIcon = entry.iHasRed == 1;
        sIconUrl = entry.sIconUrl;
        iComID = entry.iId;
        iRedId = entry.iRedId;
        sExtContent = entry.sExtContent;
        sQicTerminalIconUrl = sIconUrl;
        stateData = new MutableLiveData<>();
        mIconList = entry.vIconUrlEx;
    }

    /**
     * 新增本地组件
     *
     * @param id
     * @param iconUrl
     * @param title
     */
    public ComponentInfo(int id, String extuuid, int weight, String iconUrl, String title) {
        // heavy and index stay 0, so this entry sorts with weight 0 until its state turns visible,
        // and with the given weight after that.
        sTitle = title;
        sIconUrl = iconUrl;
        iComID = id;
        sQicTerminalIconUrl = sIconUrl;
        runningHeavy = weight;
        sExtUuid = extuuid;
        stateData = new MutableLiveData<>();
    }

    /**
     * The argument must be a ComponentInfo, because the cast throws ClassCastException otherwise.
     * Example: A has heavy 5, a visible state and runningHeavy 1000, while B has heavy 8 and no
     * state. That gives 1000 against 8, so the result is -1 and A comes first.
     */
    @Override
    public int compareTo(@NonNull BaseComponentInfo object) {
        ComponentInfo info = (ComponentInfo) object;
        int heavy = this.heavy;
        int infoHeavy = info.heavy;
        // A null LiveData, a LiveData with no value yet, or a hidden state all keep heavy.
        if (this.stateData != null && this.stateData.getValue() != null && this.stateData.getValue().getVisible()) {
            heavy = this.runningHeavy;
        }
        if (info.stateData != null && info.stateData.getValue() != null && info.stateData.getValue().getVisible()) {
            infoHeavy = info.runningHeavy;
        }

        if (heavy < infoHeavy) {
            return 1;
        } else {
            if (heavy > infoHeavy) {
                return -1;
            } else {
                // Weight ties fall back to the id, so only the same iComID returns 0; ids 3 and 7
                // at equal weight give -1.
                if (this.iComID == info.iComID) {
                    return 0;
                } else {
                    if (this.iComID < info.iComID) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the exact order the Parcel constructor reads. stateData, the display and hide
     * flags, the click title and icon, the special flag, the message count and the icon and title
     * lists are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.heavy);
        dest.writeString(this.sTitle);
        dest.writeString(this.sUrl);
        dest.writeByte(this.bRedIcon ? (byte) 1 : (byte) 0);
        dest.writeInt(this.iLoginStatus);
        dest.writeString(this.sIconUrl);
        dest.writeInt(this.iComID);
        dest.writeString(this.sQicTerminalIconUrl);
        dest.writeInt(this.index);
        dest.writeInt(this.iRedId);
        dest.writeString(this.sExtContent);
        dest.writeInt(this.runningHeavy);
        dest.writeString(this.sExtUuid);
    }

    /**
     * Fields not read keep their defaults, so stateData is null and a rebuilt entry sorts by
     * heavy.
     */
    public ComponentInfo(Parcel in) {
        this.heavy = in.readInt();
        this.sTitle = in.readString();
        this.sUrl = in.readString();
        this.bRedIcon = in.readByte() != 0;
        this.iLoginStatus = in.readInt();
        this.sIconUrl = in.readString();
        this.iComID = in.readInt();
        this.sQicTerminalIconUrl = in.readString();
        this.index = in.readInt();
        this.iRedId = in.readInt();
        this.sExtContent = in.readString();
        this.runningHeavy = in.readInt();
        this.sExtUuid = in.readString();
    }

    /**
     * Every instance reports the network type, including ones built by the local constructor.
     */
    @Override
    public int getType() {
        return TYPE_NET_COMPONENT;
    }

    public static final Parcelable.Creator<ComponentInfo> CREATOR = new Parcelable.Creator<ComponentInfo>() {
        @Override
        public ComponentInfo createFromParcel(Parcel source) {
            return new ComponentInfo(source);
        }

        @Override
        public ComponentInfo[] newArray(int size) {
            return new ComponentInfo[size];
        }
    };
}
