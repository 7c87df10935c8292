/*
 * Holds a result record and an integer position returned for a join request, and encodes them in
 * the JCE format as tag 0 (the MGGURetInfo struct) and tag 1 (the int). readFrom and writeTo carry
 * the wire layout, and the Parcelable methods pass the same encoded bytes through a Parcel as one
 * byte array. equals and hashCode compare both fields, and display prints them by name.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class MGGURequestJoinMaiRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public MGGURetInfo tRet = null;

    /**
     * Always written under tag 1, even when it holds its default 0.
     */
    public int iPos = 0;

    public MGGURequestJoinMaiRsp() {
    }

    /**
     * Keeps the MGGURetInfo reference as given; nothing is copied, so changes to that object are
     * visible through tRet.
     */
    public MGGURequestJoinMaiRsp(MGGURetInfo tRet, int iPos) {
        this.tRet = tRet;
        this.iPos = iPos;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not reached
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGURequestJoinMaiRsp";
    }

    public String className() {
        return "HUYA.MGGURequestJoinMaiRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tRet, "tRet");
        _ds.display(this.iPos, "iPos");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Demands the exact class, so a subclass with matching fields still compares unequal.
        if (MGGURequestJoinMaiRsp.class != o.getClass()) {
            return false;
        }
        MGGURequestJoinMaiRsp t = (MGGURequestJoinMaiRsp) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.tRet, t.tRet)) && (com.duowan.taf.jce.JceUtil.equals(this.iPos, t.iPos));
    }

    @Override
    public int hashCode() {
        int _hash = 1;
        // Result is 961 + 31*h(tRet) + h(iPos) with h being JceUtil.hashCode; field order is part
        // of the value.
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.tRet);
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.iPos);
        return _hash;
    }

    /**
     * Built once, on the first readFrom, and shared by all instances as the template telling the
     * stream which struct type sits under tag 0.
     */
    public static MGGURetInfo cache_tRet;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tRet == null) {
            cache_tRet = new MGGURetInfo();
        }
        // Tag numbers must stay in step with writeTo; the false flag keeps a missing tag from
        // throwing, and an absent tag 1 leaves iPos unchanged.
        this.tRet = (MGGURetInfo) _is.read((JceStruct) cache_tRet, 0, false);
        this.iPos = _is.read(this.iPos, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When tRet is null no tag 0 is written at all, so the decoder sees the field as absent.
        if (null != this.tRet) {
            _os.write((JceStruct) this.tRet, 0);
        }
        _os.write(this.iPos, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        // The parcel holds nothing but these JCE bytes, so CREATOR must decode them the same way.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        _parcel.writeByteArray(_data);
    }

    public static final Parcelable.Creator<MGGURequestJoinMaiRsp> CREATOR = new Parcelable.Creator<MGGURequestJoinMaiRsp>() {
        @Override
        public MGGURequestJoinMaiRsp createFromParcel(Parcel _parcel) {
            // Turns the parceled byte array back into a stream and fills a new default instance
            // through readFrom.
            byte[] _data = _parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            MGGURequestJoinMaiRsp _mgg_uRequestJoinMaiRsp = new MGGURequestJoinMaiRsp();
            _mgg_uRequestJoinMaiRsp.readFrom(_is);
            return _mgg_uRequestJoinMaiRsp;
        }

        @Override
        public MGGURequestJoinMaiRsp[] newArray(int size) {
            return new MGGURequestJoinMaiRsp[size];
        }
    };
}
