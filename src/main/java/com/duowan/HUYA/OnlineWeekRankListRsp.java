/*
 * Carries a list of WeekRankItem entries with iStart, iCount, iTotal and lPid, encoded as a JCE
 * struct and parceled as its JCE bytes. The list uses tag 0, and the ints and long use tags 1 to
 * 4, in both readFrom and writeTo. Decoding the list depends on cache_vWeekRankItem, a static
 * one-element list whose single WeekRankItem shows the input stream the element type.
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

public class OnlineWeekRankListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OnlineWeekRankListRsp> CREATOR = new Parcelable.Creator<OnlineWeekRankListRsp>() {
        @Override
        public OnlineWeekRankListRsp createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(byteArray);
            OnlineWeekRankListRsp result = new OnlineWeekRankListRsp();
            result.readFrom(ji);
            return result;
        }

        @Override
        public OnlineWeekRankListRsp[] newArray(int size) {
            return new OnlineWeekRankListRsp[size];
        }
    };
    /**
     * Shared by all instances and built once on the first readFrom; its contents act as a type
     * sample for decoding, not as data.
     */
    public static ArrayList<WeekRankItem> cache_vWeekRankItem;
    public int iCount;
    public int iStart;
    public int iTotal;
    public long lPid;
    @Nullable
    public ArrayList<WeekRankItem> vWeekRankItem;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.OnlineWeekRankListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnlineWeekRankListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The list defaults to null, so a default instance writes only tags 1 to 4.
     */
    public OnlineWeekRankListRsp() {
        this.vWeekRankItem = null;
        this.iStart = 0;
        this.iCount = 0;
        this.iTotal = 0;
        this.lPid = 0L;
    }

    public OnlineWeekRankListRsp(ArrayList<WeekRankItem> vWeekRankItem, int iStart, int iCount, int iTotal, long lPid) {
        this.vWeekRankItem = vWeekRankItem;
        this.iStart = iStart;
        this.iCount = iCount;
        this.iTotal = iTotal;
        this.lPid = lPid;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.vWeekRankItem, "vWeekRankItem");
        displayer.display(this.iStart, "iStart");
        displayer.display(this.iCount, "iCount");
        displayer.display(this.iTotal, "iTotal");
        displayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Exact class check; a subclass instance never compares equal.
        if (OnlineWeekRankListRsp.class != other.getClass()) {
            return false;
        }
        OnlineWeekRankListRsp t = (OnlineWeekRankListRsp) other;
        // Compares the list through JceUtil.equals alongside the four numbers; hashCode below uses
        // the same five fields, so equal objects hash alike.
        return JceUtil.equals(this.vWeekRankItem, t.vWeekRankItem) && JceUtil.equals(this.iStart, t.iStart) && JceUtil.equals(this.iCount, t.iCount) && JceUtil.equals(this.iTotal, t.iTotal) && JceUtil.equals(this.lPid, t.lPid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vWeekRankItem), JceUtil.hashCode(this.iStart), JceUtil.hashCode(this.iCount), JceUtil.hashCode(this.iTotal), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // One default WeekRankItem is added when the cache is first created, so the list passed to
        // the read below has an element to serve as the sample of its item type.
        if (cache_vWeekRankItem == null) {
            cache_vWeekRankItem = new ArrayList<>();
            cache_vWeekRankItem.add(new WeekRankItem());
        }
        // The cast to a raw ArrayList restores the field's type; all five reads are optional, and
        // the numeric ones keep their current value when the tag is absent.
        this.vWeekRankItem = (ArrayList) _is.read(cache_vWeekRankItem, 0, false);
        this.iStart = _is.read(this.iStart, 1, false);
        this.iCount = _is.read(this.iCount, 2, false);
        this.iTotal = _is.read(this.iTotal, 3, false);
        this.lPid = _is.read(this.lPid, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ArrayList<WeekRankItem> vWeekRankItem = this.vWeekRankItem;
        // A null list is omitted instead of written, leaving tag 0 out of the encoded bytes; an
        // empty list is not null and is still written.
        if (vWeekRankItem != null) {
            _os.write(vWeekRankItem, 0);
        }
        _os.write(this.iStart, 1);
        _os.write(this.iCount, 2);
        _os.write(this.iTotal, 3);
        _os.write(this.lPid, 4);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds one byte array of writeTo output, which CREATOR reads back with
        // createByteArray.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
