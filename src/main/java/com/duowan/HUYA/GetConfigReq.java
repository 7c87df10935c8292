package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * GetConfigReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class GetConfigReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    @Nullable
    public Map<String, String> mpVariable = null;
    @Nullable
    public String sBizId = "";
    @Nullable
    public ArrayList<String> sNamespace = null;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;
    public static Map<String, String> cache_mpVariable = null;
    public static ArrayList<String> cache_sNamespace = null;

    public GetConfigReq() {
    }

    public GetConfigReq(UserId tId, Map<String, String> mpVariable, String sBizId, ArrayList<String> sNamespace) {
        this.tId = tId;
        this.mpVariable = mpVariable;
        this.sBizId = sBizId;
        this.sNamespace = sNamespace;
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
        _ds.display(this.mpVariable, "mpVariable");
        _ds.display(this.sBizId, "sBizId");
        _ds.display(this.sNamespace, "sNamespace");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetConfigReq.class != o.getClass()) {
            return false;
        }
        GetConfigReq t = (GetConfigReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.mpVariable, t.mpVariable)
                && JceUtil.equals(this.sBizId, t.sBizId)
                && JceUtil.equals(this.sNamespace, t.sNamespace);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.mpVariable), JceUtil.hashCode(this.sBizId), JceUtil.hashCode(this.sNamespace)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (cache_mpVariable == null) {
            cache_mpVariable = new HashMap<>(Collections.singletonMap("", ""));
        }
        this.mpVariable = _is.read(cache_mpVariable, 1, false);
        this.sBizId = _is.readString(2, false);
        if (cache_sNamespace == null) {
            cache_sNamespace = new ArrayList<>(Collections.singletonList(""));
        }
        this.sNamespace = _is.read(cache_sNamespace, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.mpVariable != null) {
            _os.write(this.mpVariable, 1);
        }
        if (this.sBizId != null) {
            _os.write(this.sBizId, 2);
        }
        if (this.sNamespace != null) {
            _os.write(this.sNamespace, 3);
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

    public static final Parcelable.Creator<GetConfigReq> CREATOR = new Parcelable.Creator<GetConfigReq>() {
        public GetConfigReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetConfigReq result = new GetConfigReq();
            result.readFrom(_is);
            return result;
        }

        public GetConfigReq[] newArray(int size) {
            return new GetConfigReq[size];
        }
    };

    public String className() {
        return "HUYA.GetConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetConfigReq";
    }
}
