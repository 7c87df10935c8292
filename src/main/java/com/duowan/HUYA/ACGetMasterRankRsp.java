/*
 * Holds a ranking response with a list of rank items, a long, the caller's own rank item and two
 * display mode integers, encoded as JCE tags 0 to 4 and carried through Parcels as those bytes.
 * readFrom reads the tags in the same order that writeTo writes them. The two struct-valued fields
 * are written only when non-null, while the three numbers are always written. Two static
 * templates, one for the list element and one for the single item, are created lazily by readFrom
 * and shared by all instances. success sits outside this encoding, so after a Parcel round trip it
 * is back at its default of true.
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

/** 陪玩排行榜响应 */
public class ACGetMasterRankRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Gets one placeholder element on the first read, which tells the stream the element type of
     * tag 0.
     */
    public static ArrayList<ACMasterRankItem> cache_vRankItem;
    /**
     * A separate template object from the list placeholder, even though both have the same type;
     * it is used only for tag 2.
     */
    public static ACMasterRankItem cache_tCurRankItem;
    /** Not serialized, displayed or compared. */
    public boolean success = true;
    /** 排行榜item */
    @Nullable
    public ArrayList<ACMasterRankItem> vRankItem = null;
    public long lPid = 0L;
    /**
     个人榜单

     @see ACMasterRankItem
     */
    @Nullable
    public ACMasterRankItem tCurRankItem = null;
    public int iShowScoreMode = 0;
    public int iShowIconMode = 0;

    public ACGetMasterRankRsp() {
    }

    /**
     * There is no parameter for success, so it stays true.
     */
    public ACGetMasterRankRsp(ArrayList<ACMasterRankItem> vRankItem, long lPid, ACMasterRankItem tCurRankItem, int iShowScoreMode, int iShowIconMode) {
        this.vRankItem = vRankItem;
        this.lPid = lPid;
        this.tCurRankItem = tCurRankItem;
        this.iShowScoreMode = iShowScoreMode;
        this.iShowIconMode = iShowIconMode;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACGetMasterRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetMasterRankRsp";
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.vRankItem, "vRankItem");
        jd.display(this.lPid, "lPid");
        jd.display(this.tCurRankItem, "tCurRankItem");
        jd.display(this.iShowScoreMode, "iShowScoreMode");
        jd.display(this.iShowIconMode, "iShowIconMode");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means a subclass is never equal, even when all five fields match.
        if (o == null || ACGetMasterRankRsp.class != o.getClass()) {
            return false;
        }
        ACGetMasterRankRsp that = (ACGetMasterRankRsp) o;
        return JceUtil.equals(this.vRankItem, that.vRankItem)
                && JceUtil.equals(this.lPid, that.lPid)
                && JceUtil.equals(this.tCurRankItem, that.tCurRankItem)
                && JceUtil.equals(this.iShowScoreMode, that.iShowScoreMode)
                && JceUtil.equals(this.iShowIconMode, that.iShowIconMode);
    }


    @Override
    public int hashCode() {
        // Hashes the five fields that equals compares, so success affects neither method.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.vRankItem), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tCurRankItem), JceUtil.hashCode(this.iShowScoreMode), JceUtil.hashCode(this.iShowIconMode) });
    }



    public void readFrom(JceInputStream _is) {
        if (cache_vRankItem == null) {
            cache_vRankItem = new ArrayList<>();
            cache_vRankItem.add(new ACMasterRankItem());
        }
        // Tag 0 is optional, so bytes without a list still decode, and the remaining tags are
        // read.
        this.vRankItem = _is.read(cache_vRankItem, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        if (cache_tCurRankItem == null) {
            cache_tCurRankItem = new ACMasterRankItem();
        }
        // Uses its own template, not the list placeholder, to decode the caller's item at tag 2.
        this.tCurRankItem = _is.read(cache_tCurRankItem, 2, false);
        this.iShowScoreMode = _is.read(this.iShowScoreMode, 3, false);
        this.iShowIconMode = _is.read(this.iShowIconMode, 4, false);
    }


    public void writeTo(JceOutputStream _os) {
        // Null structs are skipped. For example, with both struct fields null, the bytes carry
        // only tags 1, 3 and 4.
        if (this.vRankItem != null) {
            _os.write(this.vRankItem, 0);
        }
        _os.write(this.lPid, 1);
        if (this.tCurRankItem != null) {
            _os.write(this.tCurRankItem, 2);
        }
        // The display modes are always written, 0 included, so the receiver never sees these tags
        // missing.
        _os.write(this.iShowScoreMode, 3);
        _os.write(this.iShowIconMode, 4);
    }
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream out = new JceOutputStream();
        // The Parcel carries only the JCE bytes, so success does not survive this path.
        writeTo(out);
        p.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<ACGetMasterRankRsp> CREATOR = new Parcelable.Creator<ACGetMasterRankRsp>() {
        public ACGetMasterRankRsp createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            byte[] buf = p.createByteArray();
            is.warp(buf);
            // A fresh object starts with success true, and readFrom never changes it.
            ACGetMasterRankRsp result = new ACGetMasterRankRsp();
            result.readFrom(is);
            return result;
        }

        public ACGetMasterRankRsp[] newArray(int size) {
            return new ACGetMasterRankRsp[size];
        }
    };
}
