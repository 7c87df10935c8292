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
 * ComponentDistributeReq: request struct. Fields go out in tag order, 0 first; null objects are
 * left out.
 */
public class ComponentDistributeReq extends JceStruct implements Cloneable, Parcelable {
    public int iTerminalType = 0;
    @Nullable
    public String sVer = "";
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    public long lGamid = 0L;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public ComponentDistributeReq() {
    }

    public ComponentDistributeReq(int iTerminalType, String sVer, UserId tId, long lGamid) {
        this.iTerminalType = iTerminalType;
        this.sVer = sVer;
        this.tId = tId;
        this.lGamid = lGamid;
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
        _ds.display(this.iTerminalType, "iTerminalType");
        _ds.display(this.sVer, "sVer");
        _ds.display(this.tId, "tId");
        _ds.display(this.lGamid, "lGamid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ComponentDistributeReq.class != o.getClass()) {
            return false;
        }
        ComponentDistributeReq t = (ComponentDistributeReq) o;
        return JceUtil.equals(this.iTerminalType, t.iTerminalType)
                && JceUtil.equals(this.sVer, t.sVer)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lGamid, t.lGamid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTerminalType), JceUtil.hashCode(this.sVer), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lGamid)});
    }

    public void readFrom(JceInputStream _is) {
        this.iTerminalType = _is.read(this.iTerminalType, 0, false);
        this.sVer = _is.readString(1, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 2, false);
        this.lGamid = _is.read(this.lGamid, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTerminalType, 0);
        if (this.sVer != null) {
            _os.write(this.sVer, 1);
        }
        if (this.tId != null) {
            _os.write(this.tId, 2);
        }
        _os.write(this.lGamid, 3);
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

    public static final Parcelable.Creator<ComponentDistributeReq> CREATOR = new Parcelable.Creator<ComponentDistributeReq>() {
        public ComponentDistributeReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ComponentDistributeReq result = new ComponentDistributeReq();
            result.readFrom(_is);
            return result;
        }

        public ComponentDistributeReq[] newArray(int size) {
            return new ComponentDistributeReq[size];
        }
    };

    public String className() {
        return "HUYA.ComponentDistributeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ComponentDistributeReq";
    }
}
