/*
 * Holds one match round (its ids, title, start and end times, team list, live state, subscription
 * flag, event id and presenter list) and converts it to and from the JCE binary form. writeTo puts
 * each field under a fixed tag from 0 to 9, and readFrom reads the same tags back, so the two
 * methods must change together. The Parcel methods carry those same bytes: writeToParcel runs
 * writeTo, and createFromParcel runs readFrom on the result. equals, hashCode and display all go
 * over the same ten fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 比赛回合数据
 */
public class SSMatchRoundInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SSMatchRoundInfo> CREATOR =
            new Parcelable.Creator<SSMatchRoundInfo>() {
                // Rebuilds an instance from the byte array written by writeToParcel. It wraps the
                // bytes in a fresh JceInputStream and decodes them with readFrom into a
                // default-constructed object.
                public SSMatchRoundInfo createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bytes);
                    SSMatchRoundInfo info = new SSMatchRoundInfo();
                    info.readFrom(stream);
                    return info;
                }

                public SSMatchRoundInfo[] newArray(int size) {
                    return new SSMatchRoundInfo[size];
                }
            };
    /**
     * Prototype list holding one empty SSMatchTeamInfo. readFrom builds it on first use and passes
     * it to the stream read so the stream knows the element type of tag 5. It is static, so every
     * instance shares it.
     */
    public static ArrayList<SSMatchTeamInfo> cache_vTeam;
    /**
     * Plays the same role as cache_vTeam, for the presenter list under tag 9.
     */
    public static ArrayList<SSMatchPresenterInfo> cache_vPresenter;
    public int iRoundId = 0;//回合id
    public int iMatchId = 0;//比赛id
    @Nullable
    public String sRoundTitle = "";//回合描述
    public int iStartTime = 0;//开始时间
    public int iEndTime = 0;//结束时间
    @Nullable
    public ArrayList<SSMatchTeamInfo> vTeam = null;//上阵队伍
    public int eLiveState = 0;//直播状态
    public boolean bSubscribed = false;//是否已预约
    public long lEventId = 0L;//事件id
    @Nullable
    public ArrayList<SSMatchPresenterInfo> vPresenter = null;//主播列表

    public SSMatchRoundInfo() {
    }

    /**
     * Stores the given lists and string by reference, so later changes the caller makes to those
     * lists show through this object.
     */
    public SSMatchRoundInfo(int iRoundId, int iMatchId, String sRoundTitle, int iStartTime, int iEndTime, ArrayList<SSMatchTeamInfo> vTeam, int eLiveState, boolean bSubscribed, long lEventId, ArrayList<SSMatchPresenterInfo> vPresenter) {
        this.iRoundId = iRoundId;
        this.iMatchId = iMatchId;
        this.sRoundTitle = sRoundTitle;
        this.iStartTime = iStartTime;
        this.iEndTime = iEndTime;
        this.vTeam = vTeam;
        this.eLiveState = eLiveState;
        this.bSubscribed = bSubscribed;
        this.lEventId = lEventId;
        this.vPresenter = vPresenter;
    }

    /**
     * Makes a shallow copy through Object.clone, so the clone shares the vTeam and vPresenter
     * lists with the original. If the clone is refused, it returns null.
     */
    public Object clone() {
        Object result = null;
        try {
            Object cloned = super.clone();
            result = cloned;
            return result;
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SSMatchRoundInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SSMatchRoundInfo";
    }

    /**
     * Flattens the struct into JCE bytes through writeTo and stores them as one byte array, which
     * createFromParcel reads back with createByteArray. The flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iRoundId, "iRoundId");
        displayer.display(this.iMatchId, "iMatchId");
        displayer.display(this.sRoundTitle, "sRoundTitle");
        displayer.display(this.iStartTime, "iStartTime");
        displayer.display(this.iEndTime, "iEndTime");
        displayer.display(this.vTeam, "vTeam");
        displayer.display(this.eLiveState, "eLiveState");
        displayer.display(this.bSubscribed, "bSubscribed");
        displayer.display(this.lEventId, "lEventId");
        displayer.display(this.vPresenter, "vPresenter");
    }

    /**
     * Requires the exact runtime class, so a subclass instance never equals a plain
     * SSMatchRoundInfo even with identical fields. All ten fields, both lists included, must
     * match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        if (SSMatchRoundInfo.class != o.getClass()) {
            return false;
        }
        SSMatchRoundInfo other = (SSMatchRoundInfo) o;
        return (JceUtil.equals(this.iRoundId, other.iRoundId)) && (JceUtil.equals(this.iMatchId, other.iMatchId)) && (JceUtil.equals(this.sRoundTitle, other.sRoundTitle)) && (JceUtil.equals(this.iStartTime, other.iStartTime)) && (JceUtil.equals(this.iEndTime, other.iEndTime)) && (JceUtil.equals(this.vTeam, other.vTeam)) && (JceUtil.equals(this.eLiveState, other.eLiveState)) && (JceUtil.equals(this.bSubscribed, other.bSubscribed)) && (JceUtil.equals(this.lEventId, other.lEventId)) && (JceUtil.equals(this.vPresenter, other.vPresenter));
    }

    /**
     * Hashes the same ten fields that equals compares, so equal objects give equal hashes.
     * Changing a list's contents after the object is used as a map key changes its hash.
     */
    public int hashCode() {
        int[] hashes = new int[10];
        hashes[0] = JceUtil.hashCode(this.iRoundId);
        hashes[1] = JceUtil.hashCode(this.iMatchId);
        hashes[2] = JceUtil.hashCode(this.sRoundTitle);
        hashes[3] = JceUtil.hashCode(this.iStartTime);
        hashes[4] = JceUtil.hashCode(this.iEndTime);
        hashes[5] = JceUtil.hashCode(this.vTeam);
        hashes[6] = JceUtil.hashCode(this.eLiveState);
        hashes[7] = JceUtil.hashCode(this.bSubscribed);
        hashes[8] = JceUtil.hashCode(this.lEventId);
        hashes[9] = JceUtil.hashCode(this.vPresenter);
        return Arrays.hashCode(hashes);
    }

    /**
     * Each field goes out under a fixed tag that readFrom must read with the same number. A null
     * title or list is skipped, so its tag is absent from the output, while primitives are always
     * written, even when zero.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iRoundId, 0);
        stream.write(this.iMatchId, 1);
        if (this.sRoundTitle != null) {
            stream.write(this.sRoundTitle, 2);
        }
        stream.write(this.iStartTime, 3);
        stream.write(this.iEndTime, 4);
        if (this.vTeam != null) {
            stream.write(this.vTeam, 5);
        }
        stream.write(this.eLiveState, 6);
        stream.write(this.bSubscribed, 7);
        stream.write(this.lEventId, 8);
        if (this.vPresenter != null) {
            stream.write(this.vPresenter, 9);
        }
    }

    /**
     * Every read is optional, so a missing tag does not stop decoding. Numeric reads pass the
     * current field value as the default, so an absent tag keeps it. No default is passed for
     * sRoundTitle, so its previous value is replaced by whatever readString returns.
     */
    public void readFrom(JceInputStream stream) {
        this.iRoundId = stream.read(this.iRoundId, 0, false);
        this.iMatchId = stream.read(this.iMatchId, 1, false);
        this.sRoundTitle = stream.readString(2, false);
        this.iStartTime = stream.read(this.iStartTime, 3, false);
        this.iEndTime = stream.read(this.iEndTime, 4, false);
        // Builds the one-element prototype only on first use; its element tells the stream to
        // decode tag 5 as a list of SSMatchTeamInfo.
        if (cache_vTeam == null) {
            cache_vTeam = new ArrayList();
            cache_vTeam.add(new SSMatchTeamInfo());
        }

        this.vTeam = ((ArrayList) stream.read(cache_vTeam, 5, false));
        this.eLiveState = stream.read(this.eLiveState, 6, false);
        this.bSubscribed = stream.read(this.bSubscribed, 7, false);
        this.lEventId = stream.read(this.lEventId, 8, false);
        // Builds the same kind of lazy prototype for tag 9, typed as SSMatchPresenterInfo.
        if (cache_vPresenter == null) {
            cache_vPresenter = new ArrayList();
            cache_vPresenter.add(new SSMatchPresenterInfo());
        }
        this.vPresenter = ((ArrayList) stream.read(cache_vPresenter, 9, false));
    }
}
