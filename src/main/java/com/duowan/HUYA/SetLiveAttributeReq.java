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
 * SetLiveAttributeReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class SetLiveAttributeReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    /** live session id */
    public long lLiveId = 0L;
    @Nullable
    public Map<String, LiveAttributeInfo> mpAttribute = null;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;
    public static Map<String, LiveAttributeInfo> cache_mpAttribute = null;

    public SetLiveAttributeReq() {
    }

    public SetLiveAttributeReq(UserId tId, long lLiveId, Map<String, LiveAttributeInfo> mpAttribute) {
        this.tId = tId;
        this.lLiveId = lLiveId;
        this.mpAttribute = mpAttribute;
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
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.mpAttribute, "mpAttribute");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SetLiveAttributeReq.class != o.getClass()) {
            return false;
        }
        SetLiveAttributeReq t = (SetLiveAttributeReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lLiveId, t.lLiveId)
                && JceUtil.equals(this.mpAttribute, t.mpAttribute);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.mpAttribute)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lLiveId = _is.read(this.lLiveId, 1, false);
        if (cache_mpAttribute == null) {
            cache_mpAttribute = new HashMap<>(Collections.singletonMap("", new LiveAttributeInfo()));
        }
        this.mpAttribute = _is.read(cache_mpAttribute, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lLiveId, 1);
        if (this.mpAttribute != null) {
            _os.write(this.mpAttribute, 2);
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

    public static final Parcelable.Creator<SetLiveAttributeReq> CREATOR = new Parcelable.Creator<SetLiveAttributeReq>() {
        public SetLiveAttributeReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SetLiveAttributeReq result = new SetLiveAttributeReq();
            result.readFrom(_is);
            return result;
        }

        public SetLiveAttributeReq[] newArray(int size) {
            return new SetLiveAttributeReq[size];
        }
    };

    public String className() {
        return "HUYA.SetLiveAttributeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetLiveAttributeReq";
    }
}
