/*
 * Carries a day-ranking notice: two lists of RevenueDayRankItem entries plus iRankingChange,
 * iRanking, lPid and iGameId, encoded in JCE tags 0 to 5. writeTo emits the lists first, each one
 * only when it is non-null. readFrom decodes the lists against static template lists, which it
 * creates lazily on the first decode and then reuses for every instance. Parcel support and
 * CREATOR both go through writeTo and readFrom, and equals and hashCode compare all six fields.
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

public class RevenueDayRankNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * Unlike the strings in the item classes, the lists default to null, and in that case writeTo
     * omits tag 0 or tag 1 entirely.
     */
    @Nullable
    public ArrayList<RevenueDayRankItem> vPreRankTop = null;

    @Nullable
    public ArrayList<RevenueDayRankItem> vCurRankItem = null;

    /**
     * 名次变化量
     */
    public int iRankingChange = 0;

    public int iRanking = 0;

    public long lPid = 0L;

    public int iGameId = 0;

    public RevenueDayRankNotice() {
    }

    public RevenueDayRankNotice(ArrayList<RevenueDayRankItem> vPreRankTop, ArrayList<RevenueDayRankItem> vCurRankItem, int iRankingChange, int iRanking, long lPid, int iGameId) {
        this.vPreRankTop = vPreRankTop;
        this.vCurRankItem = vCurRankItem;
        this.iRankingChange = iRankingChange;
        this.iRanking = iRanking;
        this.lPid = lPid;
        this.iGameId = iGameId;
    }

    /**
     * Each list is written as a JCE list whose elements are nested RevenueDayRankItem structures.
     * The four numeric fields at tags 2 to 5 are always written, even when they are 0.
     */
    public void writeTo(JceOutputStream _os) {
        ArrayList<RevenueDayRankItem> preRankTop = this.vPreRankTop;
        if (preRankTop != null) {
            _os.write(preRankTop, 0);
        }
        ArrayList<RevenueDayRankItem> curRankItem = this.vCurRankItem;
        if (curRankItem != null) {
            _os.write(curRankItem, 1);
        }
        _os.write(this.iRankingChange, 2);
        _os.write(this.iRanking, 3);
        _os.write(this.lPid, 4);
        _os.write(this.iGameId, 5);
    }

    /**
     * Static template lists shared by all instances, used only as arguments to the list reads in
     * readFrom. The single element placed in each one sets the type that decoded entries are read
     * as.
     */
    public static ArrayList<RevenueDayRankItem> cache_vPreRankTop;

    public static ArrayList<RevenueDayRankItem> cache_vCurRankItem;

    public void readFrom(JceInputStream _is) {
        // The template is built once, on the first decode, with one default RevenueDayRankItem,
        // and later decodes skip this block and reuse it.
        if (cache_vPreRankTop == null) {
            cache_vPreRankTop = new ArrayList<>();
            RevenueDayRankItem item = new RevenueDayRankItem();
            cache_vPreRankTop.add(item);
        }
        // The read result replaces the field as a raw ArrayList, so the element type comes from
        // the template rather than from a compile-time check.
        this.vPreRankTop = (ArrayList)_is.read(cache_vPreRankTop, 0, false);
        if (cache_vCurRankItem == null) {
            cache_vCurRankItem = new ArrayList<>();
            RevenueDayRankItem item = new RevenueDayRankItem();
            cache_vCurRankItem.add(item);
        }
        this.vCurRankItem = (ArrayList)_is.read(cache_vCurRankItem, 1, false);
        // The numeric reads pass the current value as the one to keep when a tag is absent, so a
        // new instance keeps 0 for any missing number.
        this.iRankingChange = _is.read(this.iRankingChange, 2, false);
        this.iRanking = _is.read(this.iRanking, 3, false);
        this.lPid = _is.read(this.lPid, 4, false);
        this.iGameId = _is.read(this.iGameId, 5, false);
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vPreRankTop, "vPreRankTop");
        displayer.display(this.vCurRankItem, "vCurRankItem");
        displayer.display(this.iRankingChange, "iRankingChange");
        displayer.display(this.iRanking, "iRanking");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.iGameId, "iGameId");
    }

    /**
     * Exact class match first, then all six fields through JceUtil.equals, with the two lists
     * compared before the numbers.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (RevenueDayRankNotice.class != other.getClass()) {
            return false;
        } else {
            RevenueDayRankNotice notice = (RevenueDayRankNotice)other;
            return JceUtil.equals(this.vPreRankTop, notice.vPreRankTop) && JceUtil.equals(this.vCurRankItem, notice.vCurRankItem) && JceUtil.equals(this.iRankingChange, notice.iRankingChange) && JceUtil.equals(this.iRanking, notice.iRanking) && JceUtil.equals(this.lPid, notice.lPid) && JceUtil.equals(this.iGameId, notice.iGameId);
        }
    }

    public int hashCode() {
        // The hashes follow the field order used in equals, so two notices that are equal,
        // including their lists, produce the same hash.
        int[] hashes = new int[]{JceUtil.hashCode(this.vPreRankTop), JceUtil.hashCode(this.vCurRankItem), JceUtil.hashCode(this.iRankingChange), JceUtil.hashCode(this.iRanking), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns the superclass clone, or null on CloneNotSupportedException, and callers must allow
     * for a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Both lists are serialized inside the same JCE byte array rather than as separate Parcelable
     * entries.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    public static final Creator<RevenueDayRankNotice> CREATOR = new Creator<RevenueDayRankNotice>() {
        // Unparceling calls readFrom, which also creates the static templates if this is the first
        // notice decoded in the process.
        public RevenueDayRankNotice createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            RevenueDayRankNotice notice = new RevenueDayRankNotice();
            notice.readFrom(stream);
            return notice;
        }

        public RevenueDayRankNotice[] newArray(int size) {
            return new RevenueDayRankNotice[size];
        }
    };

    public String className() {
        return "HUYA.RevenueDayRankNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RevenueDayRankNotice";
    }
}
