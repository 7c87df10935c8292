/*
 * Request structure for a home navigation query. It carries a type number, an optional location,
 * an optional user identity and an optional string map of extra information, encoded under JCE
 * tags 0 to 3. writeTo emits iType every time and each reference field only when it is non-null.
 * readFrom decodes the same tags in order, using static prototype objects that are built once on
 * first read and then shared by all instances. Parcel transport wraps the JCE bytes in one byte
 * array, and CREATOR rebuilds the struct through readFrom on a new instance.
 */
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
import java.util.HashMap;
import java.util.Map;

public class GetAppHomeNaviReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Prototype map whose single sample entry tells the stream that tag 3 holds String keys and
     * String values. It is created lazily in readFrom and shared across all instances.
     */
    public static Map<String, String> cache_mpExtInfo;
    public static UserId cache_tId;
    public static LocationPos cache_tLoc;
    public int iType = 0;
    @Nullable
    public LocationPos tLoc = null;
    @Nullable
    public UserId tId = null;
    @Nullable
    public Map<String, String> mpExtInfo = null;

    /**
     * Leaves every field at its default: iType is 0 and all three references are null.
     */
    public GetAppHomeNaviReq() {
    }

    public GetAppHomeNaviReq(int iType, LocationPos tLoc, UserId tId, Map<String, String> mpExtInfo) {
        // The given references are stored as they are, with no copies made, so later changes to
        // the caller's map show through in this request.
        this.iType = iType;
        this.tLoc = tLoc;
        this.tId = tId;
        this.mpExtInfo = mpExtInfo;
    }

    public String className() {
        return "HUYA.GetAppHomeNaviReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAppHomeNaviReq";
    }

    @Override
    public Object clone() {
        Object obj = null;

        try {
            // Shallow copy: the clone shares tLoc, tId and the mpExtInfo map with this instance.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iType, "iType");
        _os.display(this.tLoc, "tLoc");
        _os.display(this.tId, "tId");
        _os.display(this.mpExtInfo, "mpExtInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (GetAppHomeNaviReq.class != obj.getClass()) {
            return false;
        } else {
            GetAppHomeNaviReq other = (GetAppHomeNaviReq) obj;
            // Fields are compared in tag order, and the chain stops at the first mismatch.
            return !JceUtil.equals(this.iType, other.iType) ? false : (!JceUtil.equals(this.tLoc, other.tLoc) ? false : (!JceUtil.equals(this.tId, other.tId) ? false : JceUtil.equals(this.mpExtInfo, other.mpExtInfo)));
        }
    }

    public int hashCode() {
        // The four field hashes are folded as ((((31 + a) * 31 + b) * 31 + c) * 31 + d), so
        // swapping two fields changes the hash, and int overflow wraps silently.
        int[] _hash = new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.tLoc), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.mpExtInfo)};
        return Arrays.hashCode(_hash);
    }

    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        // The prototype is created only once, on the first decode by any instance.
        if (cache_tLoc == null) {
            cache_tLoc = new LocationPos();
        }

        this.tLoc = _is.read(cache_tLoc, 1, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 2, false);
        if (cache_mpExtInfo == null) {
            // The sample entry gives the stream the key and value types it needs to decode tag 3.
            cache_mpExtInfo = new HashMap();
            cache_mpExtInfo.put("", "");
        }

        // The raw Map cast is unchecked; the element types come from the prototype's sample entry.
        this.mpExtInfo = (Map) _is.read(cache_mpExtInfo, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // iType is always written, even when it is 0, so tag 0 is present in every encoded
        // request.
        _os.write(this.iType, 0);
        // Null references are skipped, so the receiver finds those tags absent.
        if (this.tLoc != null) {
            _os.write(this.tLoc, 1);
        }

        if (this.tId != null) {
            _os.write(this.tId, 2);
        }

        if (this.mpExtInfo != null) {
            _os.write(this.mpExtInfo, 3);
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetAppHomeNaviReq> CREATOR = new Creator<GetAppHomeNaviReq>() {
        @Override
        public GetAppHomeNaviReq createFromParcel(Parcel source) {
            JceInputStream jis = new JceInputStream();
            jis.warp(source.createByteArray());
            GetAppHomeNaviReq tmpGetAppHomeNaviReq = new GetAppHomeNaviReq();
            tmpGetAppHomeNaviReq.readFrom(jis);
            return tmpGetAppHomeNaviReq;
        }

        @Override
        public GetAppHomeNaviReq[] newArray(int size) {
            return new GetAppHomeNaviReq[size];
        }
    };
}
