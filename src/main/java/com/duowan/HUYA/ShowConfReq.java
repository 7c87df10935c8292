/*
 * Request struct pairing a user identity at JCE tag 0 with a numeric id, lPid, at tag 1. Values
 * move through JCE streams via writeTo and readFrom. They also move through Android Parcels, which
 * carry the same JCE bytes packed into one array. readFrom decodes tag 0 against a shared static
 * UserId template that it creates on first use.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ShowConfReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ShowConfReq> CREATOR = new Parcelable.Creator<ShowConfReq>() {
        @Override // android.os.Parcelable.Creator
        public ShowConfReq createFromParcel(Parcel p) {
            byte[] vData;
            JceInputStream is = new JceInputStream();
            vData = p.createByteArray();
            is.warp(vData);
            ShowConfReq _sc = new ShowConfReq();
            _sc.readFrom(is);
            return _sc;
        }

        @Override // android.os.Parcelable.Creator
        public ShowConfReq[] newArray(int size) {
            return new ShowConfReq[size];
        }
    };
    /**
     * Shared by all instances and only handed to the stream as the type template for tag 0;
     * readFrom creates it lazily.
     */
    public static UserId cache_tUserId;
    public long lPid;
    public UserId tUserId;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public ShowConfReq() {
        // Starts with no user and an id of 0, so a fresh instance writes only tag 1.
        this.tUserId = null;
        this.lPid = 0L;
    }

    public ShowConfReq(UserId tUserId, long lPid) {
        this.tUserId = null;
        this.lPid = 0L;
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.ShowConfReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShowConfReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ShowConfReq.class != obj.getClass()) {
            return false;
        }
        ShowConfReq t = (ShowConfReq) obj;
        return JceUtil.equals(this.tUserId, t.tUserId) && JceUtil.equals(this.lPid, t.lPid);
    }

    @Override
    public int hashCode() {
        // Folds the fields by multiplying by 31 and then adding, in tag order; reordering the
        // terms changes every hash.
        int iRet = (1 * 31) + JceUtil.hashCode(this.tUserId);
        return (iRet * 31) + JceUtil.hashCode(this.lPid);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Creating the template before the read gives the stream a typed prototype for the struct
        // at tag 0.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId(_is.read(cache_tUserId, 0, false));
        // The current lPid is passed as the default, so an absent tag 1 leaves the value as it
        // was, which is 0 for a new instance.
        setLPid(_is.read(this.lPid, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // tUserId is optional and skipped when null, while lPid is always written, even when it is
        // 0.
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        // Encodes with the same writeTo used for streams, then stores the bytes as one array for
        // CREATOR to unwrap.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
