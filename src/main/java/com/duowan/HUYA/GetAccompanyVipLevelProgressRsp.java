/*
 * Holds a progress response of six fields: a base struct, a level maximum, a list of
 * AccompanyVipLevelTable entries and three long amounts. It converts them to and from the JCE
 * tagged format under tags 0 and 4 to 8. Constructors and readFrom set every field through its
 * setter, and writeTo mirrors readFrom tag for tag. writeToParcel and CREATOR carry the JCE
 * encoding through an Android Parcel as one byte array, so Parcel and network share one layout.
 * equals, hashCode and display each walk all six fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAccompanyVipLevelProgressRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates shared by every instance. readFrom builds each one once and passes it to
     * the stream to name the type it must decode.
     */
    public static AccompanyVipLevelBase cache_tBase;
    public static ArrayList<AccompanyVipLevelTable> cache_vVipLevelTable;
    public AccompanyVipLevelBase tBase = null;
    public int iLevelMax = 0;
    public ArrayList<AccompanyVipLevelTable> vVipLevelTable = null;
    public long lPay = 0L;
    public long lCurLevelPay = 0L;
    public long lNextLevelPay = 0L;

    /**
     * Routes the field defaults through the setters: null for the struct and the list, and zero
     * for the int and the three longs.
     */
    public GetAccompanyVipLevelProgressRsp() {
        this.setTBase(this.tBase);
        this.setILevelMax(this.iLevelMax);
        this.setVVipLevelTable(this.vVipLevelTable);
        this.setLPay(this.lPay);
        this.setLCurLevelPay(this.lCurLevelPay);
        this.setLNextLevelPay(this.lNextLevelPay);
    }

    public GetAccompanyVipLevelProgressRsp(AccompanyVipLevelBase tBase, int iLevelMax, ArrayList<AccompanyVipLevelTable> vVipLevelTable, long lPay, long lCurLevelPay, long lNextLevelPay) {
        this.setTBase(tBase);
        this.setILevelMax(iLevelMax);
        this.setVVipLevelTable(vVipLevelTable);
        this.setLPay(lPay);
        this.setLCurLevelPay(lCurLevelPay);
        this.setLNextLevelPay(lNextLevelPay);
    }

    public String className() {
        return "HUYA.GetAccompanyVipLevelProgressRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAccompanyVipLevelProgressRsp";
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tBase, "tBase");
        _ds.display(this.iLevelMax, "iLevelMax");
        _ds.display(this.vVipLevelTable, "vVipLevelTable");
        _ds.display(this.lPay, "lPay");
        _ds.display(this.lCurLevelPay, "lCurLevelPay");
        _ds.display(this.lNextLevelPay, "lNextLevelPay");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || GetAccompanyVipLevelProgressRsp.class != o.getClass()) {
            return false;
        } else {
            GetAccompanyVipLevelProgressRsp t = (GetAccompanyVipLevelProgressRsp) o;
            // Stops at the first unequal field. The list is compared through JceUtil as a whole
            // object.
            return JceUtil.equals(this.tBase, t.tBase) && JceUtil.equals(this.iLevelMax, t.iLevelMax) && JceUtil.equals(this.vVipLevelTable, t.vVipLevelTable) && JceUtil.equals(this.lPay, t.lPay) && JceUtil.equals(this.lCurLevelPay, t.lCurLevelPay) && JceUtil.equals(this.lNextLevelPay, t.lNextLevelPay);
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the six field hashes as
        // (((((31+h0)*31+h1)*31+h2)*31+h3)*31+h4)*31+h5. With every field hash at 0, the result is
        // still 31^6 = 887503681.
        int[] _hs = new int[]{JceUtil.hashCode(this.tBase), JceUtil.hashCode(this.iLevelMax), JceUtil.hashCode(this.vVipLevelTable), JceUtil.hashCode(this.lPay), JceUtil.hashCode(this.lCurLevelPay), JceUtil.hashCode(this.lNextLevelPay)};
        return Arrays.hashCode(_hs);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tBase) {
            cache_tBase = new AccompanyVipLevelBase();
        }

        this.setTBase(_is.read(cache_tBase, 0, false));
        // Tag 4 follows tag 0 directly. Tag numbers are wire identifiers shared with writeTo, not
        // positions, so they must not be renumbered.
        this.setILevelMax(_is.read(this.iLevelMax, 4, false));
        // The list template holds one AccompanyVipLevelTable, which the stream uses as the element
        // type when decoding tag 5.
        if (null == cache_vVipLevelTable) {
            cache_vVipLevelTable = new ArrayList();
            AccompanyVipLevelTable tVipLevelTable = new AccompanyVipLevelTable();
            cache_vVipLevelTable.add(tVipLevelTable);
        }

        // Decodes tag 5 as a list of AccompanyVipLevelTable, guided by the shared template, and
        // stores it through the setter.
        this.setVVipLevelTable((ArrayList) _is.read(cache_vVipLevelTable, 5, false));
        // Each long is read as optional, with its current value passed as the fallback for a
        // missing tag.
        this.setLPay(_is.read(this.lPay, 6, false));
        this.setLCurLevelPay(_is.read(this.lCurLevelPay, 7, false));
        this.setLNextLevelPay(_is.read(this.lNextLevelPay, 8, false));
    }

    public AccompanyVipLevelBase getTBase() {
        return this.tBase;
    }

    public int getILevelMax() {
        return this.iLevelMax;
    }

    public ArrayList<AccompanyVipLevelTable> getVVipLevelTable() {
        return this.vVipLevelTable;
    }

    public long getLPay() {
        return this.lPay;
    }

    public long getLCurLevelPay() {
        return this.lCurLevelPay;
    }

    public long getLNextLevelPay() {
        return this.lNextLevelPay;
    }

    public void setTBase(AccompanyVipLevelBase tBase) {
        this.tBase = tBase;
    }

    public void setILevelMax(int iLevelMax) {
        this.iLevelMax = iLevelMax;
    }

    public void setVVipLevelTable(ArrayList<AccompanyVipLevelTable> vVipLevelTable) {
        this.vVipLevelTable = vVipLevelTable;
    }

    public void setLPay(long lPay) {
        this.lPay = lPay;
    }

    public void setLCurLevelPay(long lCurLevelPay) {
        this.lCurLevelPay = lCurLevelPay;
    }

    public void setLNextLevelPay(long lNextLevelPay) {
        this.lNextLevelPay = lNextLevelPay;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tBase or a null vVipLevelTable is omitted from the stream. The int and the three
        // longs are always written, even when they are 0.
        if (null != this.tBase) {
            _os.write(this.tBase, 0);
        }

        _os.write(this.iLevelMax, 4);
        if (null != this.vVipLevelTable) {
            _os.write(this.vVipLevelTable, 5);
        }

        _os.write(this.lPay, 6);
        _os.write(this.lCurLevelPay, 7);
        _os.write(this.lNextLevelPay, 8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream joss = new JceOutputStream();
        this.writeTo(joss);
        dest.writeByteArray(joss.toByteArray());
    }

    public static final Parcelable.Creator<GetAccompanyVipLevelProgressRsp> CREATOR = new Parcelable.Creator<GetAccompanyVipLevelProgressRsp>() {
        @Override
        public GetAccompanyVipLevelProgressRsp createFromParcel(Parcel source) {
            // Decodes into an instance built by the no-argument constructor, so an absent int or
            // long tag leaves that field at zero.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetAccompanyVipLevelProgressRsp rsp = new GetAccompanyVipLevelProgressRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public GetAccompanyVipLevelProgressRsp[] newArray(int size) {
            return new GetAccompanyVipLevelProgressRsp[size];
        }
    };
}
