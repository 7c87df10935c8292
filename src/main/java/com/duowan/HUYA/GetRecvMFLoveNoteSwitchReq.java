/*
 * Request carrying a UserId and a long uid, encoded in JCE tagged form with tId at tag 0 and lUid
 * at tag 1. readFrom and writeTo must agree on those tags. The Parcelable methods wrap the same
 * encoding in a byte array, so a parcel round trip is a JCE encode followed by a decode. readFrom
 * relies on a static UserId, built lazily and shared by all instances, as its read template.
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

public class GetRecvMFLoveNoteSwitchReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetRecvMFLoveNoteSwitchReq> CREATOR = new Creator<GetRecvMFLoveNoteSwitchReq>() {
        @Override
        public GetRecvMFLoveNoteSwitchReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetRecvMFLoveNoteSwitchReq t = new GetRecvMFLoveNoteSwitchReq();
            t.readFrom(jceInputStream);
            return t;
        }

        @Override
        public GetRecvMFLoveNoteSwitchReq[] newArray(int size) {
            return new GetRecvMFLoveNoteSwitchReq[size];
        }
    };
    @Nullable
    public UserId tId = null;
    public long lUid = 0L;

    public GetRecvMFLoveNoteSwitchReq() {
    }

    public GetRecvMFLoveNoteSwitchReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.GetRecvMFLoveNoteSwitchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecvMFLoveNoteSwitchReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a new stream on each call, then writes the whole encoding as one byte array
        // for createFromParcel to read back.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetRecvMFLoveNoteSwitchReq.class != o.getClass()) {
            return false;
        } else {
            GetRecvMFLoveNoteSwitchReq other = (GetRecvMFLoveNoteSwitchReq) o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lUid, other.lUid);
        }
    }

    public int hashCode() {
        int[] value = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _jis) {
        // Created on the first readFrom only and reused afterwards; it is the type template handed
        // to the stream for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _jis.read(cache_tId, 0, false);
        // The current lUid is passed as the default for tag 1.
        this.lUid = _jis.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId omits tag 0 entirely, while lUid is always written, even when it is 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUid, 1);
    }

    public Object clone() {
        Object o = null;
        try {
            // Any CloneNotSupportedException is swallowed, which leaves null as the result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public static UserId cache_tId;
}
