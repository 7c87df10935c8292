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
 * MGetLiveListReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class MGetLiveListReq extends JceStruct implements Cloneable, Parcelable {
    public int iTag = 0;
    public int iSectionId = 0;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    public int iPageSize = 0;
    public int iPage = 0;
    public int iUseLocation = 0;
    public double dLatitude = 0.0;
    public double dLongitude = 0.0;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public MGetLiveListReq() {
    }

    public MGetLiveListReq(int iTag, int iSectionId, UserId tId, int iPageSize, int iPage, int iUseLocation, double dLatitude, double dLongitude) {
        this.iTag = iTag;
        this.iSectionId = iSectionId;
        this.tId = tId;
        this.iPageSize = iPageSize;
        this.iPage = iPage;
        this.iUseLocation = iUseLocation;
        this.dLatitude = dLatitude;
        this.dLongitude = dLongitude;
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
        _ds.display(this.iTag, "iTag");
        _ds.display(this.iSectionId, "iSectionId");
        _ds.display(this.tId, "tId");
        _ds.display(this.iPageSize, "iPageSize");
        _ds.display(this.iPage, "iPage");
        _ds.display(this.iUseLocation, "iUseLocation");
        _ds.display(this.dLatitude, "dLatitude");
        _ds.display(this.dLongitude, "dLongitude");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MGetLiveListReq.class != o.getClass()) {
            return false;
        }
        MGetLiveListReq t = (MGetLiveListReq) o;
        return JceUtil.equals(this.iTag, t.iTag)
                && JceUtil.equals(this.iSectionId, t.iSectionId)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iPageSize, t.iPageSize)
                && JceUtil.equals(this.iPage, t.iPage)
                && JceUtil.equals(this.iUseLocation, t.iUseLocation)
                && JceUtil.equals(this.dLatitude, t.dLatitude)
                && JceUtil.equals(this.dLongitude, t.dLongitude);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTag), JceUtil.hashCode(this.iSectionId), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iUseLocation), JceUtil.hashCode(this.dLatitude), JceUtil.hashCode(this.dLongitude)});
    }

    public void readFrom(JceInputStream _is) {
        this.iTag = _is.read(this.iTag, 0, false);
        this.iSectionId = _is.read(this.iSectionId, 1, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 2, false);
        this.iPageSize = _is.read(this.iPageSize, 3, false);
        this.iPage = _is.read(this.iPage, 4, false);
        this.iUseLocation = _is.read(this.iUseLocation, 5, false);
        this.dLatitude = _is.read(this.dLatitude, 6, false);
        this.dLongitude = _is.read(this.dLongitude, 7, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTag, 0);
        _os.write(this.iSectionId, 1);
        if (this.tId != null) {
            _os.write(this.tId, 2);
        }
        _os.write(this.iPageSize, 3);
        _os.write(this.iPage, 4);
        _os.write(this.iUseLocation, 5);
        _os.write(this.dLatitude, 6);
        _os.write(this.dLongitude, 7);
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

    public static final Parcelable.Creator<MGetLiveListReq> CREATOR = new Parcelable.Creator<MGetLiveListReq>() {
        public MGetLiveListReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            MGetLiveListReq result = new MGetLiveListReq();
            result.readFrom(_is);
            return result;
        }

        public MGetLiveListReq[] newArray(int size) {
            return new MGetLiveListReq[size];
        }
    };

    public String className() {
        return "HUYA.MGetLiveListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGetLiveListReq";
    }
}
