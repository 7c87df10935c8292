/*
 * Holds a four-field request (tId, lPid, lGameId, iGameType) encoded in the JCE tagged format
 * under tags 0 to 3. The same encoding is wrapped in a byte array to carry the object across
 * Android Parcels. writeTo and readFrom must agree on tag numbers and types, and writeToParcel and
 * CREATOR both go through them, so changing a tag changes both the wire form and the parcel form.
 * readFrom depends on the shared static cache_tId template, which it creates on first read.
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

public class GetPresenterTaskInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public long lGameId = 0;
    public long iGameType = 0;

    public GetPresenterTaskInfoReq() {
    }

    @Override
    public Object clone() {
        // Returns whatever super.clone yields; if that throws CloneNotSupportedException the
        // result is null, so callers must handle null.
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
        // Compares exact classes, so a subclass instance never equals this type even when all
        // fields match.
        if (GetPresenterTaskInfoReq.class != o.getClass()) return false;
        GetPresenterTaskInfoReq anotherGetPresenterTaskInfoReq = (GetPresenterTaskInfoReq)o;
        return (JceUtil.equals(this.tId, anotherGetPresenterTaskInfoReq.tId) && JceUtil.equals(this.lPid, anotherGetPresenterTaskInfoReq.lPid) && JceUtil.equals(this.lGameId, anotherGetPresenterTaskInfoReq.lGameId) && JceUtil.equals(this.iGameType, anotherGetPresenterTaskInfoReq.iGameType));
    }

    public int hashCode() {
        // Combines the four field hashes in the same order that equals compares them.
        // Arrays.hashCode computes (((31+h0)*31+h1)*31+h2)*31+h3, so field hashes 1, 2, 3, 4 give
        // 955331.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lGameId), JceUtil.hashCode(this.iGameType)});
    }
    
    /**
     * Static template instance shared by every readFrom call of this class; it is passed to the
     * stream only to supply the struct type for tag 0.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument marks each tag as optional. For the primitive fields the current
        // value is passed in as the default the stream returns when the tag is absent.
        this.tId = (UserId)_is.read((JceStruct)cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.lGameId = _is.read(this.lGameId, 2, false);
        this.iGameType = _is.read(this.iGameType, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped, so tag 0 is simply missing from the output and the reading side
        // sees an absent optional tag.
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
        // The parcel carries only the JCE bytes, and createFromParcel must read them back with
        // createByteArray in the same order.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterTaskInfoReq> CREATOR = new Parcelable.Creator<GetPresenterTaskInfoReq>() {
        public GetPresenterTaskInfoReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Wraps the raw bytes so that readFrom decodes from the start of the buffer.
            _is.warp(buf);
            GetPresenterTaskInfoReq _jce = new GetPresenterTaskInfoReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetPresenterTaskInfoReq[] newArray(int size) {
            return new GetPresenterTaskInfoReq[size];
        }
    };

    public GetPresenterTaskInfoReq(@Nullable UserId tId, long lPid, long lGameId, long iGameType) {
        this.tId = tId;
        this.lPid = lPid;
        this.lGameId = lGameId;
        this.iGameType = iGameType;
    }

    public String className() {
        return "HUYA.GetPresenterTaskInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterTaskInfoReq";
    }
}
