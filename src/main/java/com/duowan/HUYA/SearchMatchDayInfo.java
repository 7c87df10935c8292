/*
 * Describes one day of match listings: a day value, a focus number and a list of rounds, each a
 * SearchMatchRoundInfo. writeTo encodes these with JCE tags 0 to 2, and readFrom decodes the same
 * tags. Parcel transport wraps that same encoding as a byte array. The round list is decoded with
 * the help of a static prototype list shared by all instances.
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

public class SearchMatchDayInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list with one empty SearchMatchRoundInfo, built on the first readFrom and shared
     * by every instance; the stream uses its element to know how to decode each round.
     */
    public static ArrayList<SearchMatchRoundInfo> cache_vRoundInfo;
    public static final Creator<SearchMatchDayInfo> CREATOR = new Creator<SearchMatchDayInfo>() {
        public SearchMatchDayInfo[] newArray(int size) {
            return new SearchMatchDayInfo[size];
        }

        public SearchMatchDayInfo createFromParcel(Parcel parcel) {
            byte[] raw = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(raw);
            SearchMatchDayInfo result = new SearchMatchDayInfo();
            result.readFrom(is);
            return result;
        }
    };
    public long lDayTime = 0;
    public int iFocus = 0;
    @Nullable
    public ArrayList<SearchMatchRoundInfo> vRoundInfo = null;

    public SearchMatchDayInfo() {
    }

    public String className() {
        return "HUYA.SearchMatchDayInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchMatchDayInfo";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lDayTime, "lDayTime");
        jd.display(this.iFocus, "iFocus");
        jd.display(this.vRoundInfo, "vRoundInfo");
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lDayTime), JceUtil.hashCode(this.iFocus), JceUtil.hashCode(this.vRoundInfo)});
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || SearchMatchDayInfo.class != myObj.getClass()) {
            return false;
        }
        SearchMatchDayInfo other = (SearchMatchDayInfo) myObj;
        if (JceUtil.equals(this.lDayTime, other.lDayTime) && JceUtil.equals(this.iFocus, other.iFocus) && JceUtil.equals(this.vRoundInfo, other.vRoundInfo)) {
            return true;
        }
        return false;
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The field's current value is passed as the fallback for an absent optional tag. For
        // example, a fresh object decoding a stream without tag 1 ends with iFocus still 0.
        this.lDayTime = jceInputStream.read(this.lDayTime, 0, false);
        this.iFocus = jceInputStream.read(this.iFocus, 1, false);
        if (cache_vRoundInfo == null) {
            cache_vRoundInfo = new ArrayList<>();
            cache_vRoundInfo.add(new SearchMatchRoundInfo());
        }
        this.vRoundInfo = (ArrayList) jceInputStream.read(cache_vRoundInfo, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lDayTime, 0);
        jceOutputStream.write(this.iFocus, 1);
        // A null round list is not written, while both numbers always are, even when zero.
        if (this.vRoundInfo != null) {
            jceOutputStream.write(this.vRoundInfo, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        parcel.writeByteArray(jo.toByteArray());
    }

    /**
     * Stores the given list reference as is; passing null makes writeTo omit tag 2.
     */
    public SearchMatchDayInfo(long lDayTime, int iFocus, ArrayList<SearchMatchRoundInfo> vRoundInfo) {
        this.lDayTime = lDayTime;
        this.iFocus = iFocus;
        this.vRoundInfo = vRoundInfo;
    }
}
