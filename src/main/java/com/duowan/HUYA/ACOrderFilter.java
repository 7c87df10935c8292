/*
 * Holds a long, an Integer list and eight ints, encoded as a Jce struct with tags 0 to 9 in
 * declaration order. The same data also travels as a Parcelable. writeTo and readFrom must agree
 * on every tag. writeToParcel and CREATOR only move the Jce bytes produced by writeTo through a
 * Parcel, so the parcel form and the stream form are identical. equals, hashCode and display all
 * cover the ten fields in the same order.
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

public class ACOrderFilter extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for reading tag 2, built once on the first readFrom by any instance. It
     * holds one Integer element so the reader has a sample of the element type.
     */
    public static ArrayList<Integer> cache_vStatus;
    public long lPid = 0;
    public int iStatusClass = 0;
    @Nullable
    public ArrayList<Integer> vStatus = null;
    public int iGetNum = 0;
    public int iOrderType = 0;
    public int iGetDetail = 0;
    public int iDayNum = 0;
    public int iGetComplain = 0;
    public int iGetUserAndSkill = 0;
    public int iGetEvaluate = 0;

    public ACOrderFilter() {
    }

    /**
     * vStatus is stored by reference, so later changes to the caller's list show up in this object
     * and in what writeTo emits.
     */
    public ACOrderFilter(long lPid, int iStatusClass, ArrayList<Integer> vStatus, int iGetNum, int iOrderType, int iGetDetail, int iDayNum, int iGetComplain, int iGetUserAndSkill, int iGetEvaluate) {
        this.lPid = lPid;
        this.iStatusClass = iStatusClass;
        this.vStatus = vStatus;
        this.iGetNum = iGetNum;
        this.iOrderType = iOrderType;
        this.iGetDetail = iGetDetail;
        this.iDayNum = iDayNum;
        this.iGetComplain = iGetComplain;
        this.iGetUserAndSkill = iGetUserAndSkill;
        this.iGetEvaluate = iGetEvaluate;
    }

    public static final Creator<ACOrderFilter> CREATOR = new Creator<ACOrderFilter>() {
        public ACOrderFilter createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bytes);
            ACOrderFilter ks = new ACOrderFilter();
            ks.readFrom(bis);
            return ks;
        }

        public ACOrderFilter[] newArray(int size) {
            return new ACOrderFilter[size];
        }
    };

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so a subclass instance never equals an ACOrderFilter even
        // with identical fields.
        if (o == null || ACOrderFilter.class != o.getClass()) {
            return false;
        }
        ACOrderFilter that = (ACOrderFilter) o;
        if (!JceUtil.equals(this.lPid, that.lPid) || !JceUtil.equals(this.iStatusClass, that.iStatusClass) || !JceUtil.equals(this.vStatus, that.vStatus) || !JceUtil.equals(this.iGetNum, that.iGetNum) || !JceUtil.equals(this.iOrderType, that.iOrderType) || !JceUtil.equals(this.iGetDetail, that.iGetDetail) || !JceUtil.equals(this.iDayNum, that.iDayNum) || !JceUtil.equals(this.iGetComplain, that.iGetComplain) || !JceUtil.equals(this.iGetUserAndSkill, that.iGetUserAndSkill) || !JceUtil.equals(this.iGetEvaluate, that.iGetEvaluate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The fields are hashed in the same order equals compares them. Any field added to one
        // method must be added to the other as well.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iStatusClass), JceUtil.hashCode(this.vStatus), JceUtil.hashCode(this.iGetNum), JceUtil.hashCode(this.iOrderType), JceUtil.hashCode(this.iGetDetail), JceUtil.hashCode(this.iDayNum), JceUtil.hashCode(this.iGetComplain), JceUtil.hashCode(this.iGetUserAndSkill), JceUtil.hashCode(this.iGetEvaluate)});
    }

    public Object clone() {
        try {
            // Shallow copy: the nine primitives are copied, but the clone and the original share
            // one vStatus list.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lPid, "lPid");
        _os.display(this.iStatusClass, "iStatusClass");
        _os.display(this.vStatus, "vStatus");
        _os.display(this.iGetNum, "iGetNum");
        _os.display(this.iOrderType, "iOrderType");
        _os.display(this.iGetDetail, "iGetDetail");
        _os.display(this.iDayNum, "iDayNum");
        _os.display(this.iGetComplain, "iGetComplain");
        _os.display(this.iGetUserAndSkill, "iGetUserAndSkill");
        _os.display(this.iGetEvaluate, "iGetEvaluate");
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.iStatusClass, 1);
        ArrayList<Integer> status = this.vStatus;
        // Only the list is optional on the wire. The nine primitive fields are always written,
        // while a null vStatus leaves tag 2 out.
        if (status != null) {
            _os.write(status, 2);
        }
        _os.write(this.iGetNum, 3);
        _os.write(this.iOrderType, 4);
        _os.write(this.iGetDetail, 5);
        _os.write(this.iDayNum, 6);
        _os.write(this.iGetComplain, 7);
        _os.write(this.iGetUserAndSkill, 8);
        _os.write(this.iGetEvaluate, 9);
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as the fallback for an absent
        // optional tag. For example, a stream without tag 0 read into a fresh object leaves lPid
        // at 0, and read into one whose lPid was 7 leaves it at 7.
        this.lPid = _is.read(this.lPid, 0, false);
        this.iStatusClass = _is.read(this.iStatusClass, 1, false);
        if (cache_vStatus == null) {
            ArrayList<Integer> list = new ArrayList<>();
            cache_vStatus = list;
            list.add(0);
        }
        // The raw ArrayList cast drops the element type. The cached list only serves as the
        // template describing what tag 2 holds.
        this.vStatus = (ArrayList) _is.read(cache_vStatus, 2, false);
        this.iGetNum = _is.read(this.iGetNum, 3, false);
        this.iOrderType = _is.read(this.iOrderType, 4, false);
        this.iGetDetail = _is.read(this.iGetDetail, 5, false);
        this.iDayNum = _is.read(this.iDayNum, 6, false);
        this.iGetComplain = _is.read(this.iGetComplain, 7, false);
        this.iGetUserAndSkill = _is.read(this.iGetUserAndSkill, 8, false);
        // Tag 9 is the last one. A new field needs tag 10 in both writeTo and readFrom, or older
        // and newer encodings will disagree.
        this.iGetEvaluate = _is.read(this.iGetEvaluate, 9, false);
    }

    public String className() {
        return "HUYA.ACOrderFilter";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACOrderFilter";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }
}
