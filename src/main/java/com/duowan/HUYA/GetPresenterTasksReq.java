/*
 * Holds a four-field request (tId, lPid, iVersion, iTaskType) as JCE tags 0 to 3, reusing the same
 * layout for Android Parcels through a byte array. Its shape matches the other request types here,
 * except that tags 2 and 3 are ints rather than longs, so the stream's int overloads are used.
 * readFrom needs the static cache_tId template, which it creates on first use and then shares with
 * every later read.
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

public class GetPresenterTasksReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public int iVersion = 0;
    public int iTaskType = 0;

    public GetPresenterTasksReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is ignored and null is returned
            // instead.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display((JceStruct)this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iVersion, "iVersion");
        _ds.display(this.iTaskType, "iTaskType");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GetPresenterTasksReq.class != o.getClass()) return false;
        GetPresenterTasksReq anotherGetPresenterTasksReq = (GetPresenterTasksReq)o;
        // Equality requires exactly the same class and matching values in all four fields.
        return (JceUtil.equals(this.tId, anotherGetPresenterTasksReq.tId) && JceUtil.equals(this.lPid, anotherGetPresenterTasksReq.lPid) && JceUtil.equals(this.iVersion, anotherGetPresenterTasksReq.iVersion) && JceUtil.equals(this.iTaskType, anotherGetPresenterTasksReq.iTaskType));
    }

    public int hashCode() {
        // Hashes the four fields in the order equals uses; each field's hash is weighted by a
        // different power of 31, so equal field values in different positions do not cancel.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.iTaskType)});
    }
    
    /**
     * Template UserId shared by all instances, built in readFrom and handed to the stream only to
     * name the type for tag 0.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId)_is.read((JceStruct)cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        // iVersion and iTaskType are ints, so their current values serve as int defaults when tags
        // 2 and 3 are absent.
        this.iVersion = _is.read(this.iVersion, 2, false);
        this.iTaskType = _is.read(this.iTaskType, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // When tId is null tag 0 is not written; the three numeric tags are always written.
        if (this.tId != null) {
            _os.write((JceStruct)this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iVersion, 2);
        _os.write(this.iTaskType, 3);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Only the JCE bytes go into the parcel, and CREATOR reads them back with createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterTasksReq> CREATOR = new Parcelable.Creator<GetPresenterTasksReq>() {
        public GetPresenterTasksReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetPresenterTasksReq _jce = new GetPresenterTasksReq();
            // readFrom fills a freshly constructed instance, so absent tags leave its field
            // defaults in place.
            _jce.readFrom(_is);
            return _jce;
        }

        public GetPresenterTasksReq[] newArray(int size) {
            return new GetPresenterTasksReq[size];
        }
    };

    /**
     * Stores the arguments directly; a null tId is accepted and later skipped by writeTo.
     */
    public GetPresenterTasksReq(@Nullable UserId tId, long lPid, int iVersion, int iTaskType) {
        this.tId = tId;
        this.lPid = lPid;
        this.iVersion = iVersion;
        this.iTaskType = iTaskType;
    }

    public String className() {
        return "HUYA.GetPresenterTasksReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterTasksReq";
    }
}
