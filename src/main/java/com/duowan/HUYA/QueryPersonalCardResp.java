/*
 * Holds a response made of a long uid and a card string, encoded as JCE tags 0 and 1, with an
 * Android Parcel wrapper that stores that encoding as a byte array. No static prototypes are
 * needed because tag 1 is read directly as a string. equals and hashCode use both fields.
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

public class QueryPersonalCardResp extends JceStruct implements Cloneable, Parcelable {
    public QueryPersonalCardResp() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryPersonalCardResp> CREATOR = new Parcelable.Creator<QueryPersonalCardResp>() {
        @Override
        public QueryPersonalCardResp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(buffer);

            QueryPersonalCardResp result = new QueryPersonalCardResp();
            result.readFrom(bis);

            return result;
        }

        @Override
        public QueryPersonalCardResp[] newArray(int size) {
            return new QueryPersonalCardResp[size];
        }
    };

    public long lUid = 0L;

    @Nullable
    public String sCard = "";

    public QueryPersonalCardResp(long lUid, String sCard) {
        this.lUid = lUid;
        this.sCard = sCard;
    }

    public String className() {
        return "HUYA.QueryPersonalCardResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryPersonalCardResp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // lUid is always written at tag 0; sCard starts as an empty string, so it is also written
        // unless a caller sets it to null.
        _os.write(this.lUid, 0);
        if (null != this.sCard) {
            _os.write(this.sCard, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        // sCard is replaced by whatever readString returns for tag 1, whereas lUid passes its
        // current value to the reader as a default.
        this.sCard = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.lUid, "lUid");
        _ds.display(this.sCard, "sCard");
    }

    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }

        if (this == _o) {
            return true;
        }

        // Exact class comparison: a subclass with the same uid and card is still unequal.
        if (_o.getClass() != QueryPersonalCardResp.class) {
            return false;
        }

        QueryPersonalCardResp _o1 = (QueryPersonalCardResp) _o;

        return ((JceUtil.equals(this.lUid, _o1.lUid))
                && (JceUtil.equals(this.sCard, _o1.sCard)));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the slots as 31 * (31 + a0) + a1; with slot hashes 2 and 3 that
        // is 31 * 33 + 3 = 1026.
        int[] _a = new int[2];

        _a[0] = JceUtil.hashCode(this.lUid);
        _a[1] = JceUtil.hashCode(this.sCard);
        return Arrays.hashCode(_a);
    }
}
