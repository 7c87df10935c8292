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

/**
 * EndLiveNotice: message pushed by the server. Every field is optional on read.
 */
public class EndLiveNotice extends JceStruct implements Cloneable, Parcelable {
    /** presenter uid */
    public long lPresenterUid = 0L;
    public int iReason = 0;
    /** live session id */
    public long lLiveId = 0L;
    @Nullable
    public String sReason = "";

    public EndLiveNotice() {
    }

    public EndLiveNotice(long lPresenterUid, int iReason, long lLiveId, String sReason) {
        this.lPresenterUid = lPresenterUid;
        this.iReason = iReason;
        this.lLiveId = lLiveId;
        this.sReason = sReason;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.iReason, "iReason");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.sReason, "sReason");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || EndLiveNotice.class != o.getClass()) {
            return false;
        }
        EndLiveNotice t = (EndLiveNotice) o;
        return JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
                && JceUtil.equals(this.iReason, t.iReason)
                && JceUtil.equals(this.lLiveId, t.lLiveId)
                && JceUtil.equals(this.sReason, t.sReason);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iReason), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.sReason)});
    }

    public void readFrom(JceInputStream _is) {
        this.lPresenterUid = _is.read(this.lPresenterUid, 0, false);
        this.iReason = _is.read(this.iReason, 1, false);
        this.lLiveId = _is.read(this.lLiveId, 2, false);
        this.sReason = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPresenterUid, 0);
        _os.write(this.iReason, 1);
        _os.write(this.lLiveId, 2);
        if (this.sReason != null) {
            _os.write(this.sReason, 3);
        }
    }

    public long getLPresenterUid() {
        return lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public int getIReason() {
        return iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public long getLLiveId() {
        return lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public String getSReason() {
        return sReason;
    }

    public void setSReason(String sReason) {
        this.sReason = sReason;
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<EndLiveNotice> CREATOR = new Parcelable.Creator<EndLiveNotice>() {
        public EndLiveNotice createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            EndLiveNotice result = new EndLiveNotice();
            result.readFrom(_is);
            return result;
        }

        public EndLiveNotice[] newArray(int size) {
            return new EndLiveNotice[size];
        }
    };

    public String className() {
        return "HUYA.EndLiveNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EndLiveNotice";
    }
}
