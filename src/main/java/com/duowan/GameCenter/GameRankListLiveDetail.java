/*
 * Holds a list of avatar strings, three strings and two ints, and encodes them to and from JCE
 * under tags 0 to 5. readFrom uses a static sample list, shared by all instances and built on the
 * first decode, to mark tag 0 as a list of strings. writeTo omits a null list or string but always
 * writes the two ints. The Parcelable methods carry the encoded bytes through a Parcel, and
 * GameRankListDetail nests this type as its tag 1 field.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameRankListLiveDetail extends JceStruct implements Cloneable, Parcelable {

    /**
     * Unlike the string fields, starts as null, so a fresh instance writes no tag 0.
     */
    public ArrayList<String> avatars = null;

    public String liveNum = "";

    public String gidJumpLink = "";

    public String gameDlNum = "";

    public int gid = 0;

    public int showButton = 0;

    /**
     * Sample for tag 0: its single empty string element only marks the list as holding strings.
     */
    public static ArrayList<String> cache_avatars;

    public GameRankListLiveDetail() {
    }

    public GameRankListLiveDetail(
            ArrayList<String> avatars,
            String liveNum,
            String gidJumpLink,
            String gameDlNum,
            int gid,
            int showButton) {
        this.avatars = avatars;
        this.liveNum = liveNum;
        this.gidJumpLink = gidJumpLink;
        this.gameDlNum = gameDlNum;
        this.gid = gid;
        this.showButton = showButton;
    }

    @Override
    public Object clone() {
        // Shallow copy: the avatars list is shared with the clone, so adding to it through one is
        // visible through the other, while the string and int fields stay separate.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.avatars, "avatars");
        displayer.display(this.liveNum, "liveNum");
        displayer.display(this.gidJumpLink, "gidJumpLink");
        displayer.display(this.gameDlNum, "gameDlNum");
        displayer.display(this.gid, "gid");
        displayer.display(this.showButton, "showButton");
    }

    @Override
    public boolean equals(Object aThat) {
        if ( this == aThat ) return true;
        if ( aThat == null ) return false;
        if ( GameRankListLiveDetail.class != aThat.getClass() ) return false;

        GameRankListLiveDetail o = (GameRankListLiveDetail)aThat;
        return (
                JceUtil.equals(this.avatars, o.avatars) &&
                        JceUtil.equals(this.liveNum, o.liveNum) &&
                        JceUtil.equals(this.gidJumpLink, o.gidJumpLink) &&
                        JceUtil.equals(this.gameDlNum, o.gameDlNum) &&
                        JceUtil.equals(this.gid, o.gid) &&
                        JceUtil.equals(this.showButton, o.showButton)
        );
    }

    @Override
    public int hashCode() {
        // Six per-field hashes in tag order, covering the same fields that equals compares.
        int[] res = new int[6];
        res[0] = JceUtil.hashCode(this.avatars);
        res[1] = JceUtil.hashCode(this.liveNum);
        res[2] = JceUtil.hashCode(this.gidJumpLink);
        res[3] = JceUtil.hashCode(this.gameDlNum);
        res[4] = JceUtil.hashCode(this.gid);
        res[5] = JceUtil.hashCode(this.showButton);
        return Arrays.hashCode(res);
    }

    @Override
    public void readFrom(JceInputStream js) {
        if (null == cache_avatars) {
            cache_avatars = new ArrayList<String>();
            cache_avatars.add("");
        }
        // The value returned by the read, not the sample list, becomes avatars.
        this.avatars = js.read(cache_avatars, 0, false);
        this.liveNum = js.readString(1, false);
        this.gidJumpLink = js.readString(2, false);
        this.gameDlNum = js.readString(3, false);
        // Current values act as the fallbacks for absent tags 4 and 5, so a fresh instance keeps
        // 0.
        this.gid = js.read(this.gid, 4, false);
        this.showButton = js.read(this.showButton, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Only null is skipped; an empty list is still written under tag 0.
        if (null != this.avatars) {
            jos.write(this.avatars, 0);
        }

        if (null != this.liveNum) {
            jos.write(this.liveNum, 1);
        }

        if (null != this.gidJumpLink) {
            jos.write(this.gidJumpLink, 2);
        }

        if (null != this.gameDlNum) {
            jos.write(this.gameDlNum, 3);
        }

        // Always written, even when 0, so every encoding carries tags 4 and 5.
        jos.write(this.gid, 4);

        jos.write(this.showButton, 5);
    }

    public String className() {
        return "GameCenter.GameRankListLiveDetail";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameRankListLiveDetail";
    }

    public static final Creator<GameRankListLiveDetail> CREATOR = new Creator<GameRankListLiveDetail>() {
        @Override
        public GameRankListLiveDetail createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel, so the two methods must change
            // together.
            byte[] in = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(in);

            GameRankListLiveDetail refCls_ = new GameRankListLiveDetail();
            refCls_.readFrom(jis);
            return refCls_;
        }

        @Override
        public GameRankListLiveDetail[] newArray(int size) {
            return new GameRankListLiveDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo and stores the result as one byte array for createFromParcel
        // to read back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
