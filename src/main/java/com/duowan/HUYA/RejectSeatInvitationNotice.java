/*
 * Carries five values, two strings and three longs, and converts them to and from a Jce tagged
 * binary stream and an Android Parcel. writeTo and readFrom are a matched pair that use the same
 * tags, 0 through 4, for the same fields. The Parcel path reuses that pair by sending the Jce
 * bytes as one byte array. equals and hashCode cover the same five fields, so they stay
 * consistent, and display prints them in tag order.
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

public class RejectSeatInvitationNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to an empty string, but the full constructor can set it to null; writeTo then
     * leaves tag 0 out of the stream.
     */
    @Nullable
    public String sInvitationId = "";
    public long lSenderUid = 0L;
    public long lPid = 0L;
    public long lInvitationUid = 0L;
    @Nullable
    public String sNotice = "";
    public RejectSeatInvitationNotice() {
    }

    @Override
    public Object clone() {
        // A refused clone is swallowed and yields null, so a caller must be ready for a null
        // result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sInvitationId, "sInvitationId");
        _ds.display(this.lSenderUid, "lSenderUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lInvitationUid, "lInvitationUid");
        _ds.display(this.sNotice, "sNotice");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        // Requires the exact same class, so a subclass instance never equals this one even when
        // every field matches.
        if (null != _o && RejectSeatInvitationNotice.class == _o.getClass()) {
        } else return false;
        RejectSeatInvitationNotice _t = (RejectSeatInvitationNotice) _o;
        return  JceUtil.equals(this.sInvitationId, _t.sInvitationId) && JceUtil.equals(this.lSenderUid, _t.lSenderUid) && JceUtil.equals(this.lPid, _t.lPid) && JceUtil.equals(this.lInvitationUid, _t.lInvitationUid) && JceUtil.equals(this.sNotice, _t.sNotice) ;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.sInvitationId)
            ,JceUtil.hashCode(this.lSenderUid)
            ,JceUtil.hashCode(this.lPid)
            ,JceUtil.hashCode(this.lInvitationUid)
            ,JceUtil.hashCode(this.sNotice)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current field value as the fallback for a missing tag, so a fresh
        // instance keeps 0; the string reads take no such fallback.
        this.sInvitationId = _is.readString(0, false);
        this.lSenderUid = _is.read(this.lSenderUid, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.lInvitationUid = _is.read(this.lInvitationUid, 3, false);
        this.sNotice = _is.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)   {
        // A null string is skipped, not written, so the tag is absent and the reading side treats
        // the field as missing.
        if (null != this.sInvitationId) {
            _os.write(this.sInvitationId, 0);
        }
        _os.write(this.lSenderUid, 1);
        _os.write(this.lPid, 2);
        _os.write(this.lInvitationUid, 3);
        if (null != this.sNotice) {
            _os.write(this.sNotice, 4);
        }
    }

    public static final Parcelable.Creator<RejectSeatInvitationNotice> CREATOR = new Parcelable.Creator<RejectSeatInvitationNotice>() {
        @Override
        public RejectSeatInvitationNotice createFromParcel(Parcel _p) {
            // The Parcel holds only the Jce bytes produced by writeToParcel, so decoding here
            // depends on writeTo and readFrom agreeing on tags.
            byte[] _b = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);

            RejectSeatInvitationNotice data = new RejectSeatInvitationNotice();
            data.readFrom(_is);
            return data;
        }

        @Override
        public RejectSeatInvitationNotice[] newArray(int size) {
            return new RejectSeatInvitationNotice[size];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int _f){
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    public @Override int describeContents(){
        return 0;
    }

    public RejectSeatInvitationNotice(String sInvitationId, long lSenderUid, long lPid, long lInvitationUid, String sNotice) {
        this.sInvitationId = sInvitationId;
        this.lSenderUid = lSenderUid;
        this.lPid = lPid;
        this.lInvitationUid = lInvitationUid;
        this.sNotice = sNotice;
    }

    public String className() {
        return "HUYA.RejectSeatInvitationNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RejectSeatInvitationNotice";
    }

}
