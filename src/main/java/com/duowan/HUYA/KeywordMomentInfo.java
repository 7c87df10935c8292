/*
 * Bundles a list of MomentKeyword entries, one MomentInfo and a long score into a JCE struct that
 * can also cross Android process boundaries as a Parcelable. writeTo and readFrom encode and
 * decode the three fields under tags 0, 1 and 2. The Parcel path reuses that same encoding by
 * storing the JCE bytes as one byte array. The static cache fields are shared by every instance
 * and serve only as type templates while decoding.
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

public class KeywordMomentInfo extends JceStruct implements Cloneable ,Parcelable{

    /**
     * Template list for decoding tag 0. On the first readFrom it is filled with a single
     * MomentKeyword so the stream knows which element type to build.
     */
    public static ArrayList<MomentKeyword> cache_vKeyword;
    @Nullable
    public ArrayList<MomentKeyword> vKeyword = null;
    /**
     * Template for decoding tag 1. It is created once and then reused by every later readFrom on
     * any instance.
     */
    public static MomentInfo cache_tMomentInfo;
    @Nullable
    public MomentInfo tMomentInfo = null;
    public long lScore = 0L;

    public KeywordMomentInfo() {
    }

    public KeywordMomentInfo(ArrayList<MomentKeyword> vKeyword, MomentInfo tMomentInfo, long lScore) {
        this.vKeyword = vKeyword;
        this.tMomentInfo = tMomentInfo;
        this.lScore = lScore;
    }

    @Override
    public Object clone() {
        try {
            // Delegates to the superclass clone; the catch branch returns null instead of
            // throwing.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            //Never
            return null;
        }
    }

    public String className() {
        return "HUYA.KeywordMomentInfo";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.vKeyword, "vKeyword");
        jd.display(this.tMomentInfo, "tMomentInfo");
        jd.display(this.lScore, "lScore");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass never equals a
        // KeywordMomentInfo.
        if (null == o || KeywordMomentInfo.class != o.getClass()) {
            return false;
        }
        KeywordMomentInfo t = (KeywordMomentInfo) o;
        return (JceUtil.equals(this.vKeyword, t.vKeyword)) && (JceUtil.equals(this.tMomentInfo, t.tMomentInfo)) && (JceUtil.equals(this.lScore, t.lScore));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects produce equal
        // hashes.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.vKeyword),
            JceUtil.hashCode(this.tMomentInfo),
            JceUtil.hashCode(this.lScore),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vKeyword) {
            cache_vKeyword = new ArrayList<MomentKeyword>();
            MomentKeyword keyword = new MomentKeyword();
            cache_vKeyword.add(keyword);

        }
        // The false flag marks tag 0 as optional, so a stream without it does not throw here.
        this.vKeyword = _is.read(cache_vKeyword, 0, false);

        if (null == cache_tMomentInfo) {
            cache_tMomentInfo = new MomentInfo();
        }
        this.tMomentInfo = _is.read(cache_tMomentInfo, 1, false);

        // The current lScore is passed as the default, so when tag 2 is absent the field keeps its
        // value, which is 0 on a fresh instance.
        this.lScore = _is.read(this.lScore, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped while lScore is always written. For example, with
        // vKeyword null and tMomentInfo set, the stream holds tags 1 and 2 only.
        if (null != this.vKeyword) {
            _os.write(this.vKeyword, 0);

        }
        if (null != this.tMomentInfo) {
            _os.write(this.tMomentInfo, 1);

        }
        _os.write(this.lScore, 2);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as a single byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<KeywordMomentInfo> CREATOR = new Creator<KeywordMomentInfo>() {
        @Override
        public KeywordMomentInfo createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Points the input stream at the parcel bytes before readFrom decodes them into a
            // fresh instance.
            jceInputStream.warp(arr);
            KeywordMomentInfo struct = new KeywordMomentInfo();
            struct.readFrom(jceInputStream);
            return struct;
        }

        @Override
        public KeywordMomentInfo[] newArray(int size) {
            return new KeywordMomentInfo[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.KeywordMomentInfo";
    }
}
