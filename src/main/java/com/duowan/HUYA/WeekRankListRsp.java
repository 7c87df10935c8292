/*
 * Holds one page of weekly ranking entries (a list of WeekRankItem plus iStart, iCount, iTotal,
 * lPid and a String-to-String map) and converts it to and from the JCE tagged binary format.
 * readFrom and writeTo handle the same six fields under tags 0 to 5. writeToParcel and CREATOR
 * reuse those two methods, so an Android Parcel carries exactly the JCE bytes. The static cache
 * fields are shared by every instance and are filled the first time readFrom runs.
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
import java.util.HashMap;
import java.util.Map;

public class WeekRankListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template list with one WeekRankItem in it, so the stream knows which element type to
     * build when it decodes tag 0.
     */
    public static ArrayList<WeekRankItem> cache_vWeekRankItem;
    /**
     * Shared template map whose single String entry gives the stream the key and value types for
     * tag 5.
     */
    public static Map<String, String> cache_mParam;
    public static final Parcelable.Creator<WeekRankListRsp> CREATOR;
    /**
     * May be null; writeTo then leaves tag 0 out of the output.
     */
    @Nullable
    public ArrayList<WeekRankItem> vWeekRankItem = null;
    public int iStart = 0;
    public int iCount = 0;
    public int iTotal = 0;
    public long lPid = 0;
    @Nullable
    public Map<String, String> mParam = null;

    public WeekRankListRsp() {
    }

    /**
     * Returns whatever super.clone produces, or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WeekRankListRsp";
    }

    public String className() {
        return "HUYA.WeekRankListRsp";
    }

    public WeekRankListRsp(ArrayList<WeekRankItem> vWeekRankItem, int iStart, int iCount, int iTotal, long lPid, Map<String, String> mParam) {
        this.vWeekRankItem = vWeekRankItem;
        this.iStart = iStart;
        this.iCount = iCount;
        this.iTotal = iTotal;
        this.lPid = lPid;
        this.mParam = mParam;
    }

    /**
     * Needs the exact same class, so a subclass instance never equals this one. It then compares
     * all six fields through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (WeekRankListRsp.class != o.getClass()) {
            return false;
        } else {
            WeekRankListRsp rsp = (WeekRankListRsp) o;
            return JceUtil.equals(this.vWeekRankItem, rsp.vWeekRankItem) && JceUtil.equals(this.iStart, rsp.iStart) && JceUtil.equals(this.iCount, rsp.iCount) && JceUtil.equals(this.iTotal, rsp.iTotal) && JceUtil.equals(this.lPid, rsp.lPid) && JceUtil.equals(this.mParam, rsp.mParam);
        }
    }

    /**
     * Hashes the same six fields that equals compares, so objects that are equal get the same
     * hash.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.vWeekRankItem), JceUtil.hashCode(this.iStart), JceUtil.hashCode(this.iCount), JceUtil.hashCode(this.iTotal), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.mParam)};
        return Arrays.hashCode(hashes);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vWeekRankItem, "vWeekRankItem");
        displayer.display(this.iStart, "iStart");
        displayer.display(this.iCount, "iCount");
        displayer.display(this.iTotal, "iTotal");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.mParam, "mParam");
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream stream) {
        // Built lazily on the first decode and reused by every later readFrom call on any
        // instance.
        if (null == cache_vWeekRankItem) {
            cache_vWeekRankItem = new ArrayList();
            WeekRankItem item = new WeekRankItem();
            cache_vWeekRankItem.add(item);
        }

        // Every field is optional (false). Tag numbers are the wire contract and must match the
        // peer that wrote the bytes.
        this.vWeekRankItem = (ArrayList) stream.read(cache_vWeekRankItem, 0, false);
        // The current field value is passed as the fallback to use when the tag is missing.
        this.iStart = stream.read(this.iStart, 1, false);
        this.iCount = stream.read(this.iCount, 2, false);
        this.iTotal = stream.read(this.iTotal, 3, false);
        this.lPid = stream.read(this.lPid, 4, false);
        if (null == cache_mParam) {
            cache_mParam = new HashMap();
            cache_mParam.put("", "");
        }

        this.mParam = (Map) stream.read(cache_mParam, 5, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Null collections are skipped rather than written. Tags 1 to 4 are always written, even
        // when they hold 0.
        if (null != this.vWeekRankItem) {
            stream.write(this.vWeekRankItem, 0);
        }

        stream.write(this.iStart, 1);
        stream.write(this.iCount, 2);
        stream.write(this.iTotal, 3);
        stream.write(this.lPid, 4);
        if (null != this.mParam) {
            stream.write(this.mParam, 5);
        }

    }

    /**
     * The object is encoded with writeTo and stored as one byte array. createFromParcel must read
     * it back in the same form.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    static {
        CREATOR = new Creator<WeekRankListRsp>() {
            // Reverses writeToParcel: it reads the byte array, passes it to the stream with warp,
            // and fills a new instance through readFrom.
            public WeekRankListRsp createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                WeekRankListRsp rsp = new WeekRankListRsp();
                rsp.readFrom(stream);
                return rsp;
            }

            public WeekRankListRsp[] newArray(int size) {
                return new WeekRankListRsp[size];
            }
        };
    }
}
