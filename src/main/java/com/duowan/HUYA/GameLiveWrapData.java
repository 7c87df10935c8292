/*
 * Holds a live room's gid and uid pair and carries it over JCE and Android parcels. writeTo puts
 * each field under a fixed tag, and readFrom reads the fields back by the same tags. writeToParcel
 * and CREATOR wrap that same JCE bytes inside a Parcel, so both paths share one encoding. equals
 * and hashCode both use the two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 游戏直播包装数据
 */
public class GameLiveWrapData extends JceStruct implements Cloneable, Parcelable {

    // 直播gid
    public int iLiveGid = 0;
    // 直播uid
    public long lLiveUid = 0;

    public GameLiveWrapData() {
        super();
    }

    public GameLiveWrapData(int iLiveGid, long lLiveUid) {
        super();
        this.iLiveGid = iLiveGid;
        this.lLiveUid = lLiveUid;
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException, because the catch swallows
     * it.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GameLiveWrapData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameLiveWrapData";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.iLiveGid, "iLiveGid");
        displayer.display(this.lLiveUid, "lLiveUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals a GameLiveWrapData, even
        // when its fields match.
        if (null == o || GameLiveWrapData.class != o.getClass()) {
            return false;
        }
        GameLiveWrapData other = (GameLiveWrapData) o;
        return JceUtil.equals(this.iLiveGid, other.iLiveGid)
                && JceUtil.equals(this.lLiveUid, other.lLiveUid);
    }

    public int hashCode() {
        // Starts at 1 and folds each field as result*31+hash, giving (31 + h(gid)) * 31 + h(uid),
        // so swapping the field order changes the result.
        int result = 1;

        result = result * 31 + JceUtil.hashCode(this.iLiveGid);
        result = result * 31 + JceUtil.hashCode(this.lLiveUid);

        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 and 1 must stay in step with writeTo; each read hands in the field's current
        // value with required set to false.
        this.iLiveGid = jceInputStream.read(this.iLiveGid, 0, false);
        this.lLiveUid = jceInputStream.read(this.lLiveUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iLiveGid, 0);
        jceOutputStream.write(this.lLiveUid, 1);
    }

    public static final Creator<GameLiveWrapData> CREATOR = new Creator<GameLiveWrapData>() {

        @Override
        public GameLiveWrapData[] newArray(int size) {
            return new GameLiveWrapData[size];
        }

        @Override
        public GameLiveWrapData createFromParcel(Parcel in) {
            // Takes the single byte array written by writeToParcel and decodes it through readFrom
            // into a fresh instance.
            byte bytes[] = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            GameLiveWrapData game = new GameLiveWrapData();
            game.readFrom(input);
            return game;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

}
