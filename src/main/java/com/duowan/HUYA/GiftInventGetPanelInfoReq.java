/*
 * Request struct carrying a UserId at tag 0 and an lPid at tag 1. readFrom and writeTo translate
 * it to and from the JCE tagged binary format. The Parcelable methods reuse that same encoding, so
 * what crosses a Parcel is one JCE byte array. Equality and hashing both cover the two fields.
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

import java.util.Arrays;

public class GiftInventGetPanelInfoReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * JCE tag 0; when null, it is left out of the encoded output.
     */
    @Nullable
    public UserId tId = null;
    /**
     * JCE tag 1; it is always written, even when it is 0.
     */
    public long lPid = 0L;

    public GiftInventGetPanelInfoReq() {}

    public GiftInventGetPanelInfoReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }
    public String className() {
        return "HUYA.GiftInventGetPanelInfoReq";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GiftInventGetPanelInfoReq";
    }
    /**
     * A field-by-field copy from super.clone, so the copy and the original share the same UserId
     * object.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
    @Override
    public void display(StringBuilder sb, int level) {

        JceDisplayer _ds = new JceDisplayer(sb, level);

        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }


    @Override
    public boolean equals(Object other) {

        if (this == other){
            return true;
        }

        if (other == null){
            return  false;
        }

        if (GiftInventGetPanelInfoReq.class != other.getClass()){
            return false;
        }

        GiftInventGetPanelInfoReq o = (GiftInventGetPanelInfoReq) other;

        return (JceUtil.equals(this.tId, o.tId))
                && (JceUtil.equals(this.lPid, o.lPid));
    }


    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lPid)});
    }


    /**
     * Both tags are optional, so an absent tag 1 leaves lPid at its prior value, which is 0L for a
     * new object. The static cache_tId is created once and passed only as the type prototype for
     * the struct at tag 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    /**
     * The write order and tags match readFrom; changing a tag number here without changing it
     * there breaks round-tripping.
     */
    @Override
    public void writeTo(JceOutputStream _os) {

        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);
    }

    /**
     * Shared across all instances and lazily set by readFrom.
     */
    public static UserId cache_tId;
    @Override
    public int describeContents()  {   return     0;   }
    /**
     * Serializes through writeTo into a single byte array, so the parcel format follows the JCE
     * tag layout and not individual Parcel fields.
     */
    @Override
    public void writeToParcel(Parcel out, int     flags)
    {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }

    /**
     * Decodes the byte array written by writeToParcel back into a new request via readFrom.
     */
    public static final Creator<GiftInventGetPanelInfoReq> CREATOR =        new Creator<GiftInventGetPanelInfoReq>() {
        @Override

        public GiftInventGetPanelInfoReq createFromParcel(Parcel in) {

            byte[] mData = in.createByteArray();

            JceInputStream input = new JceInputStream();

            input.warp(mData);

            GiftInventGetPanelInfoReq _result = new GiftInventGetPanelInfoReq();

            _result.readFrom(input);

            return _result;
        }

        @Override
        public GiftInventGetPanelInfoReq[]  newArray(int  size) {

            return  new  GiftInventGetPanelInfoReq[size];
        }
    };
}
