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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * GetMobileUpdateInfoReq: request struct. Fields go out in tag order, 0 first; null objects are
 * left out.
 */
public class GetMobileUpdateInfoReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sSystemMobileInfo = "";
    @Nullable
    public Map<String, String> mpDynamicScript = null;
    /** md5 of the cached data */
    @Nullable
    public String sMd5 = "";
    @Nullable
    public Map<String, Integer> mpVariableType = null;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;
    public static Map<String, String> cache_mpDynamicScript = null;
    public static Map<String, Integer> cache_mpVariableType = null;

    public GetMobileUpdateInfoReq() {
    }

    public GetMobileUpdateInfoReq(UserId tId, String sSystemMobileInfo, Map<String, String> mpDynamicScript, String sMd5, Map<String, Integer> mpVariableType) {
        this.tId = tId;
        this.sSystemMobileInfo = sSystemMobileInfo;
        this.mpDynamicScript = mpDynamicScript;
        this.sMd5 = sMd5;
        this.mpVariableType = mpVariableType;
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
        _ds.display(this.sSystemMobileInfo, "sSystemMobileInfo");
        _ds.display(this.mpDynamicScript, "mpDynamicScript");
        _ds.display(this.sMd5, "sMd5");
        _ds.display(this.mpVariableType, "mpVariableType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMobileUpdateInfoReq.class != o.getClass()) {
            return false;
        }
        GetMobileUpdateInfoReq t = (GetMobileUpdateInfoReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.sSystemMobileInfo, t.sSystemMobileInfo)
                && JceUtil.equals(this.mpDynamicScript, t.mpDynamicScript)
                && JceUtil.equals(this.sMd5, t.sMd5)
                && JceUtil.equals(this.mpVariableType, t.mpVariableType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sSystemMobileInfo), JceUtil.hashCode(this.mpDynamicScript), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.mpVariableType)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sSystemMobileInfo = _is.readString(1, false);
        if (cache_mpDynamicScript == null) {
            cache_mpDynamicScript = new HashMap<>(Collections.singletonMap("", ""));
        }
        this.mpDynamicScript = _is.read(cache_mpDynamicScript, 2, false);
        this.sMd5 = _is.readString(3, false);
        if (cache_mpVariableType == null) {
            cache_mpVariableType = new HashMap<>(Collections.singletonMap("", 0));
        }
        this.mpVariableType = _is.read(cache_mpVariableType, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sSystemMobileInfo != null) {
            _os.write(this.sSystemMobileInfo, 1);
        }
        if (this.mpDynamicScript != null) {
            _os.write(this.mpDynamicScript, 2);
        }
        if (this.sMd5 != null) {
            _os.write(this.sMd5, 3);
        }
        if (this.mpVariableType != null) {
            _os.write(this.mpVariableType, 4);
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

    public static final Parcelable.Creator<GetMobileUpdateInfoReq> CREATOR = new Parcelable.Creator<GetMobileUpdateInfoReq>() {
        public GetMobileUpdateInfoReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetMobileUpdateInfoReq result = new GetMobileUpdateInfoReq();
            result.readFrom(_is);
            return result;
        }

        public GetMobileUpdateInfoReq[] newArray(int size) {
            return new GetMobileUpdateInfoReq[size];
        }
    };

    public String className() {
        return "HUYA.GetMobileUpdateInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileUpdateInfoReq";
    }
}
