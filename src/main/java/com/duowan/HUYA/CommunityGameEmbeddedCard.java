/*
 * Holds one embedded game card: a nested base-detail struct, a status, an action string, a card
 * type and a nested big-card struct, encoded with JCE tags 0 to 4. writeTo and readFrom walk the
 * same tags in the same order, and the Parcelable methods carry the encoded bytes as a single byte
 * array. The two static caches are shared by all instances and act as sample objects for decoding
 * the nested structs.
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

public class CommunityGameEmbeddedCard extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created on the first readFrom and reused afterwards; serves only as the type sample for tag
     * 0.
     */
    public static CommunityGameBaseDetail cache_tBaseDetail;
    public static BigGameCustomCard cache_tBig;
    public static final Parcelable.Creator<CommunityGameEmbeddedCard> CREATOR = new Creator();
    @Nullable
    public CommunityGameBaseDetail tBaseDetail = null;
    public int iStatus = 0;
    @Nullable
    public String sAction = "";
    public int iCardType = 0;
    @Nullable
    public BigGameCustomCard tBig = null;

    public CommunityGameEmbeddedCard() {
    }

    public String className() {
        return "HUYA.CommunityGameEmbeddedCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommunityGameEmbeddedCard";
    }

    public CommunityGameEmbeddedCard(CommunityGameBaseDetail tBaseDetail, int iStatus, String sAction, int iCardType, BigGameCustomCard tBig) {
        this.tBaseDetail = tBaseDetail;
        this.iStatus = iStatus;
        this.sAction = sAction;
        this.iCardType = iCardType;
        this.tBig = tBig;
    }

    /**
     * The two int fields, tags 1 and 3, are always written; the three reference fields are skipped
     * when null. With every reference null and both ints zero, only tags 1 and 3 reach the stream.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tBaseDetail != null) {
            _os.write(this.tBaseDetail, 0);
        }

        _os.write(this.iStatus, 1);
        if (this.sAction != null) {
            _os.write(this.sAction, 2);
        }

        _os.write(this.iCardType, 3);
        if (this.tBig != null) {
            _os.write(this.tBig, 4);
        }

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tBaseDetail, "tBaseDetail");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.iCardType, "iCardType");
        _ds.display(this.tBig, "tBig");
    }

    /**
     * Exact class comparison, then field by field in tag order, stopping at the first difference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (CommunityGameEmbeddedCard.class != other.getClass()) {
            return false;
        } else {
            CommunityGameEmbeddedCard card = (CommunityGameEmbeddedCard) other;
            return !JceUtil.equals(this.tBaseDetail, card.tBaseDetail) ? false : (!JceUtil.equals(this.iStatus, card.iStatus) ? false : (!JceUtil.equals(this.sAction, card.sAction) ? false : (!JceUtil.equals(this.iCardType, card.iCardType) ? false : JceUtil.equals(this.tBig, card.tBig))));
        }
    }

    /**
     * Starts from 1 and multiplies by 31 before adding each field's hash; with field hashes a, b,
     * c, d, e the result is 31^5 + 31^4*a + 31^3*b + 31^2*c + 31*d + e, wrapping on int overflow.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.tBaseDetail);
        result = 31 * result + JceUtil.hashCode(this.iStatus);
        result = 31 * result + JceUtil.hashCode(this.sAction);
        result = 31 * result + JceUtil.hashCode(this.iCardType);
        result = 31 * result + JceUtil.hashCode(this.tBig);
        return result;
    }

    /**
     * Reads tags 0 to 4 as optional; the ints pass their current values with the tag, and each
     * struct read is given its cache as the sample.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tBaseDetail == null) {
            cache_tBaseDetail = new CommunityGameBaseDetail();
        }
        this.tBaseDetail = _is.read(cache_tBaseDetail, 0, false);
        this.iStatus = _is.read(this.iStatus, 1, false);
        this.sAction = _is.readString(2, false);
        this.iCardType = _is.read(this.iCardType, 3, false);
        if (cache_tBig == null) {
            cache_tBig = new BigGameCustomCard();
        }

        this.tBig = _is.read(cache_tBig, 4, false);
    }

    /**
     * Returns null instead of throwing if super.clone() raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel form is the JCE encoding from writeTo, stored as one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    private static final class Creator implements Parcelable.Creator<CommunityGameEmbeddedCard> {
        Creator() {
        }

        /**
         * Decodes the byte array written by writeToParcel into a new instance; the two must stay
         * in step.
         */
        @Override
        public CommunityGameEmbeddedCard createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            CommunityGameEmbeddedCard card = new CommunityGameEmbeddedCard();
            card.readFrom(jis);
            return card;
        }

        @Override
        public CommunityGameEmbeddedCard[] newArray(int size) {
            return new CommunityGameEmbeddedCard[size];
        }
    }
}
