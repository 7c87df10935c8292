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
 * PresenterNotifyPopupReq: request struct. Fields go out in tag order, 0 first; null objects are
 * left out.
 */
public class PresenterNotifyPopupReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    /** sub channel id */
    public long lSid = 0L;
    /** sub channel id */
    public long lSubSid = 0L;
    public int iLiveType = 0;
    public int iFromType = 0;
    public int iProceesId = 0;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public PresenterNotifyPopupReq() {
    }

    public PresenterNotifyPopupReq(UserId tId, long lSid, long lSubSid, int iLiveType, int iFromType, int iProceesId) {
        this.tId = tId;
        this.lSid = lSid;
        this.lSubSid = lSubSid;
        this.iLiveType = iLiveType;
        this.iFromType = iFromType;
        this.iProceesId = iProceesId;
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
        _ds.display(this.tId, "tId");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.iLiveType, "iLiveType");
        _ds.display(this.iFromType, "iFromType");
        _ds.display(this.iProceesId, "iProceesId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PresenterNotifyPopupReq.class != o.getClass()) {
            return false;
        }
        PresenterNotifyPopupReq t = (PresenterNotifyPopupReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.lSubSid, t.lSubSid)
                && JceUtil.equals(this.iLiveType, t.iLiveType)
                && JceUtil.equals(this.iFromType, t.iFromType)
                && JceUtil.equals(this.iProceesId, t.iProceesId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.iLiveType), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.iProceesId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lSid = _is.read(this.lSid, 1, false);
        this.lSubSid = _is.read(this.lSubSid, 2, false);
        this.iLiveType = _is.read(this.iLiveType, 3, false);
        this.iFromType = _is.read(this.iFromType, 4, false);
        this.iProceesId = _is.read(this.iProceesId, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lSid, 1);
        _os.write(this.lSubSid, 2);
        _os.write(this.iLiveType, 3);
        _os.write(this.iFromType, 4);
        _os.write(this.iProceesId, 5);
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

    public static final Parcelable.Creator<PresenterNotifyPopupReq> CREATOR = new Parcelable.Creator<PresenterNotifyPopupReq>() {
        public PresenterNotifyPopupReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            PresenterNotifyPopupReq result = new PresenterNotifyPopupReq();
            result.readFrom(_is);
            return result;
        }

        public PresenterNotifyPopupReq[] newArray(int size) {
            return new PresenterNotifyPopupReq[size];
        }
    };

    public String className() {
        return "HUYA.PresenterNotifyPopupReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterNotifyPopupReq";
    }
}
