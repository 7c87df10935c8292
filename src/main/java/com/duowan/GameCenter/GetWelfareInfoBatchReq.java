/*
 * Holds a list of integer game ids under JCE tag 0 and an int platform type under tag 1. writeTo
 * and readFrom use the same two tags in the same order. The Parcelable path wraps those JCE bytes
 * in a Parcel. readFrom relies on a static cache_gameIds list, built once with a single 0 element
 * and shared by all instances.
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

public class GetWelfareInfoBatchReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Starts null. Both constructors accept null, and writeTo then omits tag 0.
     */
    public ArrayList<Integer> gameIds = null;
    public int platformType = 0;

    public GetWelfareInfoBatchReq(ArrayList<Integer> gameIds, int platformType) {
        setGameIds(gameIds);
        setPlatformType(platformType);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.gameIds, "gameIds");
        displayer.display(this.platformType, "platformType");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            if (GetWelfareInfoBatchReq.class != obj.getClass())
                return false;
            GetWelfareInfoBatchReq t = (GetWelfareInfoBatchReq) obj;
            // Requires an exact class match, then compares the list and the int through JceUtil.
            return JceUtil.equals(this.gameIds, t.gameIds) && JceUtil.equals(this.platformType, t.platformType);
        }
        return false;
    }

    /**
     * Computes 31 * (31 * 1 + h(gameIds)) + h(platformType), which is 961 + 31*h0 + h1. It must
     * cover the same fields as equals.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.gameIds);
        ret = 31 * ret + JceUtil.hashCode(this.platformType);
        return ret;
    }

    public void readFrom(JceInputStream _is) {
        // The one-element list hands the read call a list holding an Integer element. Because the
        // field is static, it is built on the first readFrom and reused by every instance
        // afterwards.
        if (cache_gameIds == null) {
            cache_gameIds = new ArrayList<>();
            cache_gameIds.add(0);
        }
        // Tag 0 is read before tag 1, matching writeTo, and both use the required flag false.
        setGameIds(_is.read(cache_gameIds, 0, false));
        setPlatformType(_is.read(this.platformType, 1, false));
    }

    /**
     * platformType is always written, while gameIds is written only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.gameIds != null) {
            _os.write(this.gameIds, 0);
        }
        _os.write(this.platformType, 1);
    }

    /**
     * Shallow copy: the clone shares the same gameIds list, so a change made through one object
     * shows in the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo bytes as one byte array, which createFromParcel reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Each field is assigned to itself, so gameIds stays null and platformType stays 0.
     */
    public GetWelfareInfoBatchReq() {
        setGameIds(this.gameIds);
        setPlatformType(this.platformType);
    }

    public ArrayList<Integer> getGameIds() {
        return this.gameIds;
    }

    public int getPlatformType() {
        return this.platformType;
    }

    public void setGameIds(ArrayList<Integer> gameIds) {
        this.gameIds = gameIds;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public static final Creator<GetWelfareInfoBatchReq> CREATOR = new Creator<GetWelfareInfoBatchReq>() {
        // Decodes the byte array from writeToParcel into a default instance through readFrom.
        public GetWelfareInfoBatchReq createFromParcel(Parcel parcel) {
            byte[] bup = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bup);
            GetWelfareInfoBatchReq result = new GetWelfareInfoBatchReq();
            result.readFrom(_is);
            return result;
        }

        public GetWelfareInfoBatchReq[] newArray(int size) {
            return new GetWelfareInfoBatchReq[size];
        }
    };

    public static ArrayList<Integer> cache_gameIds;

    public String fullClassName() {
        return "com.duowan.GameRelease.GetWelfareInfoBatchReq";
    }

    public String className() {
        return "GameRelease.GetWelfareInfoBatchReq";
    }
}
