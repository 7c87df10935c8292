/*
 * Holds two lists of integer display times and three text fields as a JCE struct with tags 0 to 4,
 * and carries it through Android Parcels as embedded JCE bytes. readFrom decodes each list using
 * its own shared static sample list, and writeTo skips any field that is null. equals and hashCode
 * both use the same five fields. All five fields are object references, so the full constructor
 * can leave any of them null, and writeTo allows for that.
 */
package com.duowan.PresenterServer;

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

public class TimeGapListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. When null, writeTo omits it.
     */
    @Nullable
    public ArrayList<Integer> showTimeList = null;//进入房间的立即展示时间

    /**
     * Tag 1. When null, writeTo omits it.
     */
    @Nullable
    public ArrayList<Integer> turnTimeList = null;//回合制的展示时间

    @Nullable
    public String introductionVideoUrl = "";//介绍视频URL

    @Nullable
    public String introductionWord = "";//解说介绍文字

    @Nullable
    public String explainWord = "";//二级文案解说介绍文字


    public TimeGapListRsp () {
    }

    public String className() {
        return "PresenterServer.TimeGapListRsp";
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.TimeGapListRsp";
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.showTimeList, "showTimeList");
        jd.display(this.turnTimeList, "turnTimeList");
        jd.display(this.introductionVideoUrl, "introductionVideoUrl");
        jd.display(this.introductionWord, "introductionWord");
        jd.display(this.explainWord, "explainWord");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TimeGapListRsp.class != o.getClass()) return false;
        TimeGapListRsp pojo = (TimeGapListRsp) o;
        return 
                JceUtil.equals(this.showTimeList, pojo.showTimeList) && 
                JceUtil.equals(this.turnTimeList, pojo.turnTimeList) && 
                JceUtil.equals(this.introductionVideoUrl, pojo.introductionVideoUrl) && 
                JceUtil.equals(this.introductionWord, pojo.introductionWord) && 
                JceUtil.equals(this.explainWord, pojo.explainWord);
    }

    /**
     * With five field hashes a to e, Arrays.hashCode yields ((((31 + a) * 31 + b) * 31 + c) * 31 +
     * d) * 31 + e.
     */
    @Override
    public int hashCode() {
        int[] __result = new int[5];
        __result[0] = JceUtil.hashCode(this.showTimeList);
        __result[1] = JceUtil.hashCode(this.turnTimeList);
        __result[2] = JceUtil.hashCode(this.introductionVideoUrl);
        __result[3] = JceUtil.hashCode(this.introductionWord);
        __result[4] = JceUtil.hashCode(this.explainWord);
        return Arrays.hashCode(__result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The sample list holds one Integer so the stream can tell the element type for tag 0. It
        // is created once and reused by every later readFrom call on any instance.
        if (null == cache_showTimeList) {
            cache_showTimeList = new ArrayList<Integer>();
            int showTimeElement = 0;
            cache_showTimeList.add(showTimeElement);
        }
        // The cast to ArrayList of Integer is unchecked and matches the type of the sample list
        // passed in.
        this.showTimeList = (ArrayList<Integer>) _is.read(cache_showTimeList, 0, false);
        // Tag 1 follows the same pattern, using its own separate sample list.
        if (null == cache_turnTimeList) {
            cache_turnTimeList = new ArrayList<Integer>();
            int turnTimeElement = 0;
            cache_turnTimeList.add(turnTimeElement);
        }
        this.turnTimeList = (ArrayList<Integer>) _is.read(cache_turnTimeList, 1, false);
        // Reads the three strings by tag 2, 3 and 4 without passing the current values as
        // fallbacks, so each field takes whatever readString returns.
        this.introductionVideoUrl = _is.readString(2, false);
        this.introductionWord = _is.readString(3, false);
        this.explainWord = _is.readString(4, false);
    }

    /**
     * Every field is optional on the wire and is written only when non-null. An instance whose
     * fields are all null therefore writes nothing at all.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.showTimeList) {
            _os.write(this.showTimeList, 0);
        }
        if (null != this.turnTimeList) {
            _os.write(this.turnTimeList, 1);
        }
        if (null != this.introductionVideoUrl) {
            _os.write(this.introductionVideoUrl, 2);
        }
        if (null != this.introductionWord) {
            _os.write(this.introductionWord, 3);
        }
        if (null != this.explainWord) {
            _os.write(this.explainWord, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the JCE encoding produced by writeTo in a single Parcel byte array. The flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reverses writeToParcel by wrapping the byte array and decoding it into a new default
     * instance.
     */
    public static final Creator<TimeGapListRsp> CREATOR = new Creator<TimeGapListRsp>() {
        @Override
        public TimeGapListRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            byte[] bytes = parcel.createByteArray();
            _is.warp(bytes);
            TimeGapListRsp result = new TimeGapListRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public TimeGapListRsp[] newArray(int size) {
            return new TimeGapListRsp[size];
        }
    };

    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the exception
     * is dropped and null is returned.
     */
    @Override
    public Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Sample lists used only by readFrom to decode tags 0 and 1. They are public and static, so
     * every instance shares them.
     */
    static public ArrayList<Integer> cache_showTimeList;
    static public ArrayList<Integer> cache_turnTimeList;

    /**
     * Keeps the list references it is given, not copies, so the caller and this object share the
     * same lists.
     */
    public TimeGapListRsp (ArrayList<Integer> showTimeList,
                           ArrayList<Integer> turnTimeList,
                           String introductionVideoUrl,
                           String introductionWord,
                           String explainWord) {
        this.showTimeList = showTimeList;
        this.turnTimeList = turnTimeList;
        this.introductionVideoUrl = introductionVideoUrl;
        this.introductionWord = introductionWord;
        this.explainWord = explainWord;
    }
}
