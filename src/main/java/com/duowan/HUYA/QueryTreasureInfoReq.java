package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * QueryTreasureInfoReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class QueryTreasureInfoReq extends JceStruct implements Cloneable, Parcelable {
    /** presenter uid */
    public long lPid = 0L;
    /** sub channel id */
    public long lSid = 0L;
    /** sub channel id */
    public long lSubSid = 0L;
    /** room id */
    public long lRoomId = 0L;
    public int iFromType = 0;

    public QueryTreasureInfoReq() {
    }

    public QueryTreasureInfoReq(long lPid, long lSid, long lSubSid, long lRoomId, int iFromType) {
        this.lPid = lPid;
        this.lSid = lSid;
        this.lSubSid = lSubSid;
        this.lRoomId = lRoomId;
        this.iFromType = iFromType;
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
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iFromType, "iFromType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || QueryTreasureInfoReq.class != o.getClass()) {
            return false;
        }
        QueryTreasureInfoReq t = (QueryTreasureInfoReq) o;
        return JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.lSubSid, t.lSubSid)
                && JceUtil.equals(this.lRoomId, t.lRoomId)
                && JceUtil.equals(this.iFromType, t.iFromType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iFromType)});
    }

    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.lSid = _is.read(this.lSid, 1, false);
        this.lSubSid = _is.read(this.lSubSid, 2, false);
        this.lRoomId = _is.read(this.lRoomId, 3, false);
        this.iFromType = _is.read(this.iFromType, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lSid, 1);
        _os.write(this.lSubSid, 2);
        _os.write(this.lRoomId, 3);
        _os.write(this.iFromType, 4);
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

    public static final Parcelable.Creator<QueryTreasureInfoReq> CREATOR = new Parcelable.Creator<QueryTreasureInfoReq>() {
        public QueryTreasureInfoReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            QueryTreasureInfoReq result = new QueryTreasureInfoReq();
            result.readFrom(_is);
            return result;
        }

        public QueryTreasureInfoReq[] newArray(int size) {
            return new QueryTreasureInfoReq[size];
        }
    };

    public String className() {
        return "HUYA.QueryTreasureInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryTreasureInfoReq";
    }
}
