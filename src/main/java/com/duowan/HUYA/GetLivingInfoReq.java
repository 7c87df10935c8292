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
 * GetLivingInfoReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class GetLivingInfoReq extends JceStruct implements Cloneable, Parcelable {
    /** presenter uid */
    public long lPresenterUid = 0L;
    /** top channel id */
    public long lTopSid = 0L;
    /** sub channel id */
    public long lSubSid = 0L;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    /** room id */
    public int iRoomId = 0;
    @Nullable
    public String sPassword = "";
    @Nullable
    public String sTraceSource = "";
    public int iFreeFlowFlag = 0;
    public int iIpStack = 0;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public GetLivingInfoReq() {
    }

    public GetLivingInfoReq(long lPresenterUid, long lTopSid, long lSubSid, UserId tId, int iRoomId, String sPassword, String sTraceSource, int iFreeFlowFlag, int iIpStack) {
        this.lPresenterUid = lPresenterUid;
        this.lTopSid = lTopSid;
        this.lSubSid = lSubSid;
        this.tId = tId;
        this.iRoomId = iRoomId;
        this.sPassword = sPassword;
        this.sTraceSource = sTraceSource;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.iIpStack = iIpStack;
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
        _ds.display(this.lTopSid, "lTopSid");
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.tId, "tId");
        _ds.display(this.iRoomId, "iRoomId");
        _ds.display(this.sPassword, "sPassword");
        _ds.display(this.sTraceSource, "sTraceSource");
        _ds.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        _ds.display(this.iIpStack, "iIpStack");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetLivingInfoReq.class != o.getClass()) {
            return false;
        }
        GetLivingInfoReq t = (GetLivingInfoReq) o;
        return JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
                && JceUtil.equals(this.lTopSid, t.lTopSid)
                && JceUtil.equals(this.lSubSid, t.lSubSid)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iRoomId, t.iRoomId)
                && JceUtil.equals(this.sPassword, t.sPassword)
                && JceUtil.equals(this.sTraceSource, t.sTraceSource)
                && JceUtil.equals(this.iFreeFlowFlag, t.iFreeFlowFlag)
                && JceUtil.equals(this.iIpStack, t.iIpStack);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lTopSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.sPassword), JceUtil.hashCode(this.sTraceSource), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.iIpStack)});
    }

    public void readFrom(JceInputStream _is) {
        this.lPresenterUid = _is.read(this.lPresenterUid, 0, false);
        this.lTopSid = _is.read(this.lTopSid, 1, false);
        this.lSubSid = _is.read(this.lSubSid, 2, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 3, false);
        this.iRoomId = _is.read(this.iRoomId, 4, false);
        this.sPassword = _is.readString(5, false);
        this.sTraceSource = _is.readString(6, false);
        this.iFreeFlowFlag = _is.read(this.iFreeFlowFlag, 7, false);
        this.iIpStack = _is.read(this.iIpStack, 8, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPresenterUid, 0);
        _os.write(this.lTopSid, 1);
        _os.write(this.lSubSid, 2);
        if (this.tId != null) {
            _os.write(this.tId, 3);
        }
        _os.write(this.iRoomId, 4);
        if (this.sPassword != null) {
            _os.write(this.sPassword, 5);
        }
        if (this.sTraceSource != null) {
            _os.write(this.sTraceSource, 6);
        }
        _os.write(this.iFreeFlowFlag, 7);
        _os.write(this.iIpStack, 8);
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

    public static final Parcelable.Creator<GetLivingInfoReq> CREATOR = new Parcelable.Creator<GetLivingInfoReq>() {
        public GetLivingInfoReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetLivingInfoReq result = new GetLivingInfoReq();
            result.readFrom(_is);
            return result;
        }

        public GetLivingInfoReq[] newArray(int size) {
            return new GetLivingInfoReq[size];
        }
    };

    public String className() {
        return "HUYA.GetLivingInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLivingInfoReq";
    }
}
