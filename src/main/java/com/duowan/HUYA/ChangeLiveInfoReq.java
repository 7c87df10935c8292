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
 * ChangeLiveInfoReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class ChangeLiveInfoReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    /** game (category) id */
    public int iGameId = 0;
    public int iNewGameId = 0;
    /** live title */
    @Nullable
    public String sLiveDesc = "";

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public ChangeLiveInfoReq() {
    }

    public ChangeLiveInfoReq(UserId tId, int iGameId, int iNewGameId, String sLiveDesc) {
        this.tId = tId;
        this.iGameId = iGameId;
        this.iNewGameId = iNewGameId;
        this.sLiveDesc = sLiveDesc;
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
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iNewGameId, "iNewGameId");
        _ds.display(this.sLiveDesc, "sLiveDesc");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ChangeLiveInfoReq.class != o.getClass()) {
            return false;
        }
        ChangeLiveInfoReq t = (ChangeLiveInfoReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.iNewGameId, t.iNewGameId)
                && JceUtil.equals(this.sLiveDesc, t.sLiveDesc);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iNewGameId), JceUtil.hashCode(this.sLiveDesc)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.iGameId = _is.read(this.iGameId, 1, false);
        this.iNewGameId = _is.read(this.iNewGameId, 2, false);
        this.sLiveDesc = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iGameId, 1);
        _os.write(this.iNewGameId, 2);
        if (this.sLiveDesc != null) {
            _os.write(this.sLiveDesc, 3);
        }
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

    public static final Parcelable.Creator<ChangeLiveInfoReq> CREATOR = new Parcelable.Creator<ChangeLiveInfoReq>() {
        public ChangeLiveInfoReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ChangeLiveInfoReq result = new ChangeLiveInfoReq();
            result.readFrom(_is);
            return result;
        }

        public ChangeLiveInfoReq[] newArray(int size) {
            return new ChangeLiveInfoReq[size];
        }
    };

    public String className() {
        return "HUYA.ChangeLiveInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ChangeLiveInfoReq";
    }
}
