/*
 * Wraps one optional AccompanyVipLevelPrivilege under JCE tag 0 and moves it through the JCE
 * binary format and Android Parcels. readFrom and writeTo fix the wire layout. writeToParcel and
 * CREATOR route through them, so a Parcel holds the encoded bytes as one byte array. Equality,
 * hashing and display look only at tPrivilege.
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

public class GetAccompanyVipLevelPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by all instances. readFrom creates it lazily and passes it to the
     * stream so the stream knows which struct type to decode for tag 0.
     */
    public static AccompanyVipLevelPrivilege cache_tPrivilege;
    @Nullable
    public AccompanyVipLevelPrivilege tPrivilege = null;

    public GetAccompanyVipLevelPrivilegeRsp() {

    }

    public GetAccompanyVipLevelPrivilegeRsp(AccompanyVipLevelPrivilege tPrivilege) {
        this.tPrivilege = tPrivilege;
    }

    public String className() {
        return "HUYA.GetAccompanyVipLevelPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAccompanyVipLevelPrivilegeRsp";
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
        _ds.display(this.tPrivilege, "tPrivilege");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || GetAccompanyVipLevelPrivilegeRsp.class != o.getClass()) {
            return false;
        } else {
            GetAccompanyVipLevelPrivilegeRsp t = (GetAccompanyVipLevelPrivilegeRsp) o;
            // Because the class check uses getClass, a subclass instance never equals an instance
            // of this class.
            return JceUtil.equals(this.tPrivilege, t.tPrivilege);
        }
    }

    public int hashCode() {
        // With a single element, Arrays.hashCode yields 31+h, so a field hash of 10 gives 41.
        int[] _hs = new int[]{JceUtil.hashCode(this.tPrivilege)};
        return Arrays.hashCode(_hs);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tPrivilege) {
            cache_tPrivilege = new AccompanyVipLevelPrivilege();
        }

        // Tag 0 is read as optional, so a stream that omits it, such as one written while
        // tPrivilege was null, is accepted.
        this.tPrivilege = _is.read(cache_tPrivilege, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // When tPrivilege is null nothing is written at all, so the encoded message is empty.
        if (null != this.tPrivilege) {
            _os.write(this.tPrivilege, 0);
        }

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

    public static final Parcelable.Creator<GetAccompanyVipLevelPrivilegeRsp> CREATOR = new Parcelable.Creator<GetAccompanyVipLevelPrivilegeRsp>() {
        @Override
        public GetAccompanyVipLevelPrivilegeRsp createFromParcel(Parcel source) {
            // Consumes the byte array written by writeToParcel and decodes it with readFrom into a
            // fresh instance. Any change to the wire layout affects Parcels too.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetAccompanyVipLevelPrivilegeRsp rsp = new GetAccompanyVipLevelPrivilegeRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public GetAccompanyVipLevelPrivilegeRsp[] newArray(int size) {
            return new GetAccompanyVipLevelPrivilegeRsp[size];
        }
    };
}
