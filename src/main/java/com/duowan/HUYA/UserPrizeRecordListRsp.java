/*
 * A response carrying a list of PrizeRecord entries. The list is moved to and from JCE binary form
 * at tag 0 and, through that encoding, across Android Parcels. readFrom gives the reader a static
 * sample list so that it knows the element type. CREATOR rebuilds an instance from the byte array
 * that writeToParcel produced.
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

///我的奖品响应
public class UserPrizeRecordListRsp extends JceStruct implements Cloneable, Parcelable {

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && UserPrizeRecordListRsp.class == obj.getClass()) {
            UserPrizeRecordListRsp other = (UserPrizeRecordListRsp) obj;
            // Equal only for exactly this class with lists that are equal under JceUtil.equals.
            return JceUtil.equals(this.vRecordList, other.vRecordList);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.vRecordList))});
    }

    /**
     * Shallow copy: the clone holds the same ArrayList, so adding or removing records through
     * either object affects both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Stays null until the constructor or readFrom sets it, and a null list is not written at all.
     */
    @Nullable
    public ArrayList<PrizeRecord> vRecordList = null;

    public UserPrizeRecordListRsp() {
    }

    public UserPrizeRecordListRsp(ArrayList<PrizeRecord> vRecordList) {
        this.vRecordList = vRecordList;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserPrizeRecordListRsp";
    }

    public String className() {
        return "HUYA.UserPrizeRecordListRsp";
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vRecordList, "vRecordList");
    }

    /**
     * An empty list still emits tag 0; only a null list is skipped.
     */
    public void writeTo(JceOutputStream _os) {
        ArrayList<PrizeRecord> recordList = this.vRecordList;
        if (recordList != null) {
            _os.write(recordList, 0);
        }
    }

    /**
     * Built once with a single PrizeRecord, which shows the reader what element type to decode.
     * The list is shared by all instances.
     */
    public static ArrayList<PrizeRecord> cache_vRecordList;

    public void readFrom(JceInputStream _is) {
        if (cache_vRecordList == null) {
            cache_vRecordList = new ArrayList<>();
            cache_vRecordList.add(new PrizeRecord());
        }
        // Whatever list the reader returns for tag 0 replaces vRecordList as a whole.
        this.vRecordList = (ArrayList) _is.read(cache_vRecordList, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<UserPrizeRecordListRsp> CREATOR = new Parcelable.Creator<UserPrizeRecordListRsp>() {
        public UserPrizeRecordListRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            UserPrizeRecordListRsp result = new UserPrizeRecordListRsp();
            result.readFrom(jis);
            return result;
        }

        public UserPrizeRecordListRsp[] newArray(int size) {
            return new UserPrizeRecordListRsp[size];
        }
    };
}
