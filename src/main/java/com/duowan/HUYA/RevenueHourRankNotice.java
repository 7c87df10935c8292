/*
 * Carries one hourly revenue rank notice as a JCE struct and serializes it by fixed tags 0 to 12.
 * The same JCE bytes are also the payload of its Android Parcel. writeToParcel runs writeTo into a
 * byte array, and CREATOR wraps that array and runs readFrom on a new instance, so writeTo and
 * readFrom must agree on every field's tag. readFrom depends on the static cache_ fields, which it
 * creates on first use and which every instance shares as type templates. equals, hashCode and
 * display all walk the same thirteen fields in tag order.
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

public class RevenueHourRankNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a notice from the byte array written by writeToParcel and decodes it with readFrom
     * into a freshly constructed instance. Primitive fields whose tags are missing from the bytes
     * keep their initial values.
     */
    public static final Parcelable.Creator<RevenueHourRankNotice> CREATOR = new Parcelable.Creator<RevenueHourRankNotice>() {

        @Override
        public RevenueHourRankNotice createFromParcel(Parcel _data) {
            byte[] _bytes = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            RevenueHourRankNotice _item = new RevenueHourRankNotice();
            _item.readFrom(_is);
            return _item;
        }

        @Override
        public RevenueHourRankNotice[] newArray(int size) {
            return new RevenueHourRankNotice[size];
        }
    };
    /**
     * Static templates handed to the input stream so it knows which struct or list element type to
     * decode for a tag. readFrom creates each one the first time it is needed, and all instances
     * share them.
     */
    public static RevenueActivityLevelItem cache_tCurLevelItem;
    public static RevenueHourRankItem cache_tCurRankItem;
    public static ArrayList<RevenueHourRankItem> cache_vCurRankItem;
    public static ArrayList<RevenueHourRankItem> cache_vPreRankTop;
    public static ArrayList<RevenueHourRankItem> cache_vRankItem;

    /**
     * The nullable object and list fields start as null, and writeTo omits the tag of any that is
     * still null, so a reader sees such a field as absent.
     */
    @Nullable
    public RevenueActivityLevelItem tCurLevelItem = null;

    @Nullable
    public RevenueHourRankItem tCurRankItem = null;

    @Nullable
    public ArrayList<RevenueHourRankItem> vCurRankItem = null;

    @Nullable
    public ArrayList<RevenueHourRankItem> vPreRankTop = null;

    @Nullable
    public ArrayList<RevenueHourRankItem> vRankItem = null;

    public int iCurHour = 0;

    public int iGameId = 0;

    public int iPreHour = 0;

    public int iRanking = 0;

    public int iRankingChange = 0;

    public int iShowIconMode = 0;

    public int iShowScoreMode = 0;

    public long lLessValue = 0;

    public RevenueHourRankNotice() {
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same lists and item objects with
     * the original, and a change made through one shows in the other. The catch branch cannot run
     * because the class implements Cloneable.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Arguments follow tag order 0 to 12 rather than field declaration order. Each reference is
     * stored exactly as passed in.
     */
    public RevenueHourRankNotice(ArrayList<RevenueHourRankItem> vRankItem, RevenueHourRankItem tCurRankItem, long lLessValue, int iGameId, ArrayList<RevenueHourRankItem> vPreRankTop, ArrayList<RevenueHourRankItem> vCurRankItem, int iRanking, int iRankingChange, int iPreHour, int iCurHour, RevenueActivityLevelItem tCurLevelItem, int iShowScoreMode, int iShowIconMode) {
        this.vRankItem = vRankItem;
        this.tCurRankItem = tCurRankItem;
        this.lLessValue = lLessValue;
        this.iGameId = iGameId;
        this.vPreRankTop = vPreRankTop;
        this.vCurRankItem = vCurRankItem;
        this.iRanking = iRanking;
        this.iRankingChange = iRankingChange;
        this.iPreHour = iPreHour;
        this.iCurHour = iCurHour;
        this.tCurLevelItem = tCurLevelItem;
        this.iShowScoreMode = iShowScoreMode;
        this.iShowIconMode = iShowIconMode;
    }

    public String className() {
        return "HUYA.RevenueHourRankNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RevenueHourRankNotice";
    }

    /**
     * Each field is written under its fixed tag. Null objects and lists are skipped, but
     * primitives are always written, even when they are zero. The tags here must match the ones in
     * readFrom, or fields would decode into the wrong members.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        ArrayList<RevenueHourRankItem> vRankItem = this.vRankItem;
        if (vRankItem != null) {
            _os.write(vRankItem, 0);
        }
        RevenueHourRankItem tCurRankItem = this.tCurRankItem;
        if (tCurRankItem != null) {
            _os.write(tCurRankItem, 1);
        }
        _os.write(this.lLessValue, 2);
        _os.write(this.iGameId, 3);
        ArrayList<RevenueHourRankItem> vPreRankTop = this.vPreRankTop;
        if (vPreRankTop != null) {
            _os.write(vPreRankTop, 4);
        }
        ArrayList<RevenueHourRankItem> vCurRankItem = this.vCurRankItem;
        if (vCurRankItem != null) {
            _os.write(vCurRankItem, 5);
        }
        _os.write(this.iRanking, 6);
        _os.write(this.iRankingChange, 7);
        _os.write(this.iPreHour, 8);
        _os.write(this.iCurHour, 9);
        RevenueActivityLevelItem tCurLevelItem = this.tCurLevelItem;
        if (tCurLevelItem != null) {
            _os.write(tCurLevelItem, 10);
        }
        _os.write(this.iShowScoreMode, 11);
        _os.write(this.iShowIconMode, 12);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vRankItem, "vRankItem");
        _ds.display(this.tCurRankItem, "tCurRankItem");
        _ds.display(this.lLessValue, "lLessValue");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.vPreRankTop, "vPreRankTop");
        _ds.display(this.vCurRankItem, "vCurRankItem");
        _ds.display(this.iRanking, "iRanking");
        _ds.display(this.iRankingChange, "iRankingChange");
        _ds.display(this.iPreHour, "iPreHour");
        _ds.display(this.iCurHour, "iCurHour");
        _ds.display(this.tCurLevelItem, "tCurLevelItem");
        _ds.display(this.iShowScoreMode, "iShowScoreMode");
        _ds.display(this.iShowIconMode, "iShowIconMode");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals a
        // RevenueHourRankNotice.
        if (o == null || RevenueHourRankNotice.class != o.getClass()) {
            return false;
        }
        RevenueHourRankNotice t = (RevenueHourRankNotice) o;
        // Checks the fields in tag order and returns false at the first mismatch, so any single
        // differing field makes the two notices unequal.
        if (!JceUtil.equals(this.vRankItem, t.vRankItem) || !JceUtil.equals(this.tCurRankItem, t.tCurRankItem) || !JceUtil.equals(this.lLessValue, t.lLessValue) || !JceUtil.equals(this.iGameId, t.iGameId) || !JceUtil.equals(this.vPreRankTop, t.vPreRankTop) || !JceUtil.equals(this.vCurRankItem, t.vCurRankItem) || !JceUtil.equals(this.iRanking, t.iRanking) || !JceUtil.equals(this.iRankingChange, t.iRankingChange) || !JceUtil.equals(this.iPreHour, t.iPreHour) || !JceUtil.equals(this.iCurHour, t.iCurHour) || !JceUtil.equals(this.tCurLevelItem, t.tCurLevelItem) || !JceUtil.equals(this.iShowScoreMode, t.iShowScoreMode) || !JceUtil.equals(this.iShowIconMode, t.iShowIconMode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines per-field hashes of exactly the fields that equals compares, so equal notices
        // produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRankItem), JceUtil.hashCode(this.tCurRankItem), JceUtil.hashCode(this.lLessValue), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.vPreRankTop), JceUtil.hashCode(this.vCurRankItem), JceUtil.hashCode(this.iRanking), JceUtil.hashCode(this.iRankingChange), JceUtil.hashCode(this.iPreHour), JceUtil.hashCode(this.iCurHour), JceUtil.hashCode(this.tCurLevelItem), JceUtil.hashCode(this.iShowScoreMode), JceUtil.hashCode(this.iShowIconMode)});
    }

    /**
     * Every tag is read as optional, so a stream that lacks a tag does not fail. Each primitive
     * read passes the field's current value as its fallback, which leaves the field unchanged when
     * that tag is absent. Each cache must exist before the read that uses it.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // the cached lists carry one sample element so the stream knows the element type
        if (cache_vRankItem == null) {
            cache_vRankItem = new ArrayList<>();
            cache_vRankItem.add(new RevenueHourRankItem());
        }
        // The decoded list is assigned through a raw ArrayList cast, so its element type is not
        // checked at this point.
        this.vRankItem = (ArrayList) _is.read(cache_vRankItem, 0, false);
        if (cache_tCurRankItem == null) {
            cache_tCurRankItem = new RevenueHourRankItem();
        }
        this.tCurRankItem = _is.read(cache_tCurRankItem, 1, false);
        this.lLessValue = _is.read(this.lLessValue, 2, false);
        this.iGameId = _is.read(this.iGameId, 3, false);
        if (cache_vPreRankTop == null) {
            cache_vPreRankTop = new ArrayList<>();
            cache_vPreRankTop.add(new RevenueHourRankItem());
        }
        this.vPreRankTop = (ArrayList) _is.read(cache_vPreRankTop, 4, false);
        if (cache_vCurRankItem == null) {
            cache_vCurRankItem = new ArrayList<>();
            cache_vCurRankItem.add(new RevenueHourRankItem());
        }
        this.vCurRankItem = (ArrayList) _is.read(cache_vCurRankItem, 5, false);
        this.iRanking = _is.read(this.iRanking, 6, false);
        this.iRankingChange = _is.read(this.iRankingChange, 7, false);
        this.iPreHour = _is.read(this.iPreHour, 8, false);
        this.iCurHour = _is.read(this.iCurHour, 9, false);
        if (cache_tCurLevelItem == null) {
            cache_tCurLevelItem = new RevenueActivityLevelItem();
        }
        this.tCurLevelItem = _is.read(cache_tCurLevelItem, 10, false);
        this.iShowScoreMode = _is.read(this.iShowScoreMode, 11, false);
        this.iShowIconMode = _is.read(this.iShowIconMode, 12, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds only the JCE encoding, so anything writeTo skips, such as a null field,
     * arrives on the other side as an absent tag. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
