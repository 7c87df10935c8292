/*
 * Carries a request made of a UserId plus a long and an int, encoded in the JCE tagged format as
 * tags 0, 1 and 2. writeTo and readFrom must agree on these tags. writeToParcel and CREATOR wrap
 * the same encoded bytes in a Parcel so the request can be passed between Android components.
 * readFrom relies on the static cache_tId instance, made on first use, as the template for
 * decoding the struct.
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

public class GetEndGameRecListReq extends JceStruct implements Cloneable, Parcelable {
    public long lPid;
    public int iReqType;
    @Nullable
    public UserId tId = null;

    public GetEndGameRecListReq() {
        this.lPid = 0L;
        this.iReqType = 0;
    }

    public GetEndGameRecListReq(UserId tId, long lPid, int iReqType) {
        this.lPid = 0L;
        this.iReqType = 0;
        this.tId = tId;
        this.lPid = lPid;
        this.iReqType = iReqType;
    }

    /**
     * Returns super.clone(), or null if that throws CloneNotSupportedException; tId is not
     * duplicated here.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iReqType, "iReqType");
    }

    /**
     * Two requests are equal when tId, lPid and iReqType all match under JceUtil.equals; an object
     * of any other runtime class, a subclass included, is never equal.
     */
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || GetEndGameRecListReq.class != obj.getClass()) {
            return false;
        }
        GetEndGameRecListReq getEndGameRecListReq = (GetEndGameRecListReq) obj;
        if (!(JceUtil.equals(this.tId, getEndGameRecListReq.tId) && JceUtil.equals(this.lPid, getEndGameRecListReq.lPid) && JceUtil.equals(this.iReqType, getEndGameRecListReq.iReqType))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iReqType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // cache_tId is a static template shared by all instances and created lazily; the stream
        // uses it to know which struct type tag 0 holds.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // With required set to false, the current lPid is the fallback when tag 1 is missing;
        // CREATOR calls this on a fresh instance, so there the fallback is 0.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iReqType = jceInputStream.read(this.iReqType, 2, false);
    }

    public static UserId cache_tId = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        // tId is written only when non-null, while lPid and iReqType are written every time, even
        // at 0.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iReqType, 2);
    }

    public String className() {
        return "HUYA.GetEndGameRecListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEndGameRecListReq";
    }

    @java.lang.Override
    public int describeContents() {
        return 0;
    }

    @java.lang.Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetEndGameRecListReq> CREATOR = new Creator<GetEndGameRecListReq>() {

        @Override
        public GetEndGameRecListReq createFromParcel(Parcel _oParcel) {
            // Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and
            // decodes it into a new default instance.
            byte[] _abyte0 = _oParcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.warp(_abyte0);

            GetEndGameRecListReq _oT = new GetEndGameRecListReq();
            _oT.readFrom(_ois);
            return _oT;
        }

        @Override
        public GetEndGameRecListReq[] newArray(int size) {
            return new GetEndGameRecListReq[size];
        }

    };
}
