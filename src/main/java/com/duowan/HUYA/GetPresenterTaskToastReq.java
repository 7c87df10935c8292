/*
 * Holds a four-field request (tId, lPid, lGameId, iGameType) encoded as JCE tags 0 to 3, with
 * Parcel transport built on that same encoding. writeTo and readFrom mirror each other and must
 * keep identical tags and types. writeToParcel calls writeTo and CREATOR calls readFrom, so both
 * transports share one format. The static cache_tId is created on the first readFrom and reused
 * afterwards as the type template for tag 0.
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

public class GetPresenterTaskToastReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public long lGameId = 0;
    public long iGameType = 0;

    public GetPresenterTaskToastReq() {
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display((JceStruct)this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lGameId, "lGameId");
        _ds.display(this.iGameType, "iGameType");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Uses getClass equality rather than instanceof, so only instances of exactly this class
        // can match.
        if (GetPresenterTaskToastReq.class != o.getClass()) return false;
        GetPresenterTaskToastReq anotherGetPresenterTaskToastReq = (GetPresenterTaskToastReq)o;
        return (JceUtil.equals(this.tId, anotherGetPresenterTaskToastReq.tId) && JceUtil.equals(this.lPid, anotherGetPresenterTaskToastReq.lPid) && JceUtil.equals(this.lGameId, anotherGetPresenterTaskToastReq.lGameId) && JceUtil.equals(this.iGameType, anotherGetPresenterTaskToastReq.iGameType));
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests produce equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lGameId), JceUtil.hashCode(this.iGameType)});
    }
    
    public static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cached UserId is passed only as a template; tId stores the result of the read, not
        // the cache.
        this.tId = (UserId)_is.read((JceStruct)cache_tId, 0, false);
        // Each primitive read passes the field's current value as the fallback and false to mark
        // the tag optional, so on a fresh instance a missing tag leaves 0.
        this.lPid = _is.read(this.lPid, 1, false);
        this.lGameId = _is.read(this.lGameId, 2, false);
        this.iGameType = _is.read(this.iGameType, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out rather than written, so tag 0 may be absent on the wire while
        // tags 1 to 3 are always present.
        if (this.tId != null) {
            _os.write((JceStruct)this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.lGameId, 2);
        _os.write(this.iGameType, 3);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds a single byte array, and its order must match the createByteArray call
        // in createFromParcel.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterTaskToastReq> CREATOR = new Parcelable.Creator<GetPresenterTaskToastReq>() {
        public GetPresenterTaskToastReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetPresenterTaskToastReq _jce = new GetPresenterTaskToastReq();
            // Decodes into a new default-constructed instance, so fields missing from the bytes
            // keep their declared defaults.
            _jce.readFrom(_is);
            return _jce;
        }

        public GetPresenterTaskToastReq[] newArray(int size) {
            return new GetPresenterTaskToastReq[size];
        }
    };

    public GetPresenterTaskToastReq(@Nullable UserId tId, long lPid, long lGameId, long iGameType) {
        this.tId = tId;
        this.lPid = lPid;
        this.lGameId = lGameId;
        this.iGameType = iGameType;
    }

    public String className() {
        return "HUYA.GetPresenterTaskToastReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterTaskToastReq";
    }
}
