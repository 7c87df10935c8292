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
 * MuteRoomUserReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class MuteRoomUserReq extends JceStruct implements Cloneable, Parcelable {
    /** user id */
    public long lUid = 0L;
    public int iMutedTime = 0;
    /** presenter uid */
    public long lPresenterUid = 0L;
    @Nullable
    public String sText = "";
    public long lSubcid = 0L;
    public int iMutedAction = 0;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    public int iComeFromType = 0;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public MuteRoomUserReq() {
    }

    public MuteRoomUserReq(long lUid, int iMutedTime, long lPresenterUid, String sText, long lSubcid, int iMutedAction, UserId tId, int iComeFromType) {
        this.lUid = lUid;
        this.iMutedTime = iMutedTime;
        this.lPresenterUid = lPresenterUid;
        this.sText = sText;
        this.lSubcid = lSubcid;
        this.iMutedAction = iMutedAction;
        this.tId = tId;
        this.iComeFromType = iComeFromType;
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
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iMutedTime, "iMutedTime");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.sText, "sText");
        _ds.display(this.lSubcid, "lSubcid");
        _ds.display(this.iMutedAction, "iMutedAction");
        _ds.display(this.tId, "tId");
        _ds.display(this.iComeFromType, "iComeFromType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MuteRoomUserReq.class != o.getClass()) {
            return false;
        }
        MuteRoomUserReq t = (MuteRoomUserReq) o;
        return JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.iMutedTime, t.iMutedTime)
                && JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
                && JceUtil.equals(this.sText, t.sText)
                && JceUtil.equals(this.lSubcid, t.lSubcid)
                && JceUtil.equals(this.iMutedAction, t.iMutedAction)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iComeFromType, t.iComeFromType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iMutedTime), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sText), JceUtil.hashCode(this.lSubcid), JceUtil.hashCode(this.iMutedAction), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iComeFromType)});
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.iMutedTime = _is.read(this.iMutedTime, 1, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 2, false);
        this.sText = _is.readString(3, false);
        this.lSubcid = _is.read(this.lSubcid, 4, false);
        this.iMutedAction = _is.read(this.iMutedAction, 5, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 6, false);
        this.iComeFromType = _is.read(this.iComeFromType, 7, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iMutedTime, 1);
        _os.write(this.lPresenterUid, 2);
        if (this.sText != null) {
            _os.write(this.sText, 3);
        }
        _os.write(this.lSubcid, 4);
        _os.write(this.iMutedAction, 5);
        if (this.tId != null) {
            _os.write(this.tId, 6);
        }
        _os.write(this.iComeFromType, 7);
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

    public static final Parcelable.Creator<MuteRoomUserReq> CREATOR = new Parcelable.Creator<MuteRoomUserReq>() {
        public MuteRoomUserReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            MuteRoomUserReq result = new MuteRoomUserReq();
            result.readFrom(_is);
            return result;
        }

        public MuteRoomUserReq[] newArray(int size) {
            return new MuteRoomUserReq[size];
        }
    };

    public String className() {
        return "HUYA.MuteRoomUserReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MuteRoomUserReq";
    }
}
