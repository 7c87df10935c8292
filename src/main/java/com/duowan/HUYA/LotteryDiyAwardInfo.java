/*
 * Groups a ticket count with a list of LotteryDiyTerm entries and a list of LotteryDiyAward
 * entries into one JCE struct and converts it to and from Android parcels. writeTo emits tag 0 for
 * iTicketNum, and tags 1 and 2 for the lists when they are non-null. readFrom reads the same tags,
 * passing the static cache lists so the stream knows what element type each list holds. Parcel
 * support stores the JCE bytes as a single byte array.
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

public class LotteryDiyAwardInfo extends JceStruct implements Cloneable, Parcelable {
    public LotteryDiyAwardInfo() {
    }

    public int iTicketNum = 0;
    @Nullable
    public ArrayList<LotteryDiyTerm> vTerms = null;
    @Nullable
    public ArrayList<LotteryDiyAward> vDiyAwards = null;

    /**
     * Delegates to the superclass copy and returns null if that throws CloneNotSupportedException.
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
        return "HUYA.LotteryDiyAwardInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryDiyAwardInfo";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTicketNum, "iTicketNum");
        _ds.display(this.vTerms, "vTerms");
        _ds.display(this.vDiyAwards, "vDiyAwards");
    }

    /**
     * Requires the exact same runtime class; the ticket count and both lists must then all match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && LotteryDiyAwardInfo.class == o.getClass()) {
            LotteryDiyAwardInfo _that = (LotteryDiyAwardInfo) o;
            return JceUtil.equals(this.iTicketNum, _that.iTicketNum) && JceUtil.equals(this.vTerms, _that.vTerms) && JceUtil.equals(this.vDiyAwards, _that.vDiyAwards);
        } else {
            return false;
        }
    }

    /**
     * Uses the same three fields as equals, keeping hashes consistent with equality.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTicketNum), JceUtil.hashCode(this.vTerms), JceUtil.hashCode(this.vDiyAwards)});
    }

    /**
     * The first readFrom on any instance builds each cache list once with one default element, and
     * every later read reuses it. That element only serves as a type sample for _is.read; the list
     * returned by the read is what gets stored in the field.
     */
    public void readFrom(JceInputStream _is) {
        this.iTicketNum = _is.read(this.iTicketNum, 0, false);
        if (cache_vTerms == null) {
            cache_vTerms = new ArrayList();
            LotteryDiyTerm term = new LotteryDiyTerm();
            cache_vTerms.add(term);
        }

        // Tag 1 must be read before tag 2, matching the ascending order writeTo uses.
        this.vTerms = (ArrayList) _is.read(cache_vTerms, 1, false);
        if (cache_vDiyAwards == null) {
            cache_vDiyAwards = new ArrayList();
            LotteryDiyAward award = new LotteryDiyAward();
            cache_vDiyAwards.add(award);
        }

        this.vDiyAwards = (ArrayList) _is.read(cache_vDiyAwards, 2, false);
    }

    /**
     * A null list is skipped so its tag is absent, while an empty list is still passed to
     * _os.write under its tag.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTicketNum, 0);
        if (null != this.vTerms) {
            _os.write(this.vTerms, 1);
        }

        if (null != this.vDiyAwards) {
            _os.write(this.vDiyAwards, 2);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, so the element structs inside both lists are serialized by their
     * own writeTo as part of the same byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] byteOut = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteOut);
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel, decoding the nested lists
     * through readFrom and the cache samples.
     */
    public static final Creator<LotteryDiyAwardInfo> CREATOR = new Creator<LotteryDiyAwardInfo>() {
        @Override
        public LotteryDiyAwardInfo createFromParcel(Parcel source) {
            byte[] byteArr = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArr);
            LotteryDiyAwardInfo jceStruct = new LotteryDiyAwardInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }
        @Override
        public LotteryDiyAwardInfo[] newArray(int size) {
            return new LotteryDiyAwardInfo[size];
        }
    };

    /**
     * Keeps the caller's lists by reference, so later changes to those lists show up here and in
     * what writeTo emits.
     */
    public LotteryDiyAwardInfo(int iTicketNum, ArrayList<LotteryDiyTerm> vTerms, ArrayList<LotteryDiyAward> vDiyAwards) {
        this.iTicketNum = iTicketNum;
        this.vTerms = vTerms;
        this.vDiyAwards = vDiyAwards;
    }

    // Sample lists whose single element tells the reader which element type to decode
    public static ArrayList<LotteryDiyTerm> cache_vTerms;
    /**
     * Both caches are static, so every instance shares them, and readFrom creates them lazily on
     * the first read.
     */
    public static ArrayList<LotteryDiyAward> cache_vDiyAwards;
}
