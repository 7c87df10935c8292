/*
 * Request that carries an optional UserId and a presenter uid as a JCE struct under tags 0 and 1.
 * writeTo and readFrom must agree on those tags, and readFrom relies on a static UserId template
 * that is created on first use. Parcel support encodes the whole struct through writeTo into a
 * byte array and decodes it through readFrom, so both paths produce the same bytes.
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

public class GetLiveWatermarkReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    /**
     * Defaults to 0 and is always written, so a zero uid still travels under tag 1.
     */
    public long lPresenterUid = 0;
    public static UserId cache_tId;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetLiveWatermarkReq.class != o.getClass()) {
            return false;
        }
        GetLiveWatermarkReq getLiveWatermarkReq = (GetLiveWatermarkReq) o;
        // The exact class comparison means a subclass instance never equals this one, which keeps
        // equals symmetric.
        return JceUtil.equals(this.tId, getLiveWatermarkReq.tId) && JceUtil.equals(this.lPresenterUid, getLiveWatermarkReq.lPresenterUid);
    }

    public int hashCode() {
        // Each field hash becomes one array element, so the result is 31 * (31 + h(tId)) +
        // h(lPresenterUid); swapping the field order would change the value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current value is passed as the fallback, so a message without tag 1 leaves
        // lPresenterUid at the value it already held.
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            // A null tId writes nothing for tag 0, and the optional read in readFrom tolerates
            // that.
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPresenterUid, 1);
    }

    public GetLiveWatermarkReq() {
    }

    public GetLiveWatermarkReq(UserId tId, long lPresenterUid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
    }

    public String className() {
        return "HUYA.GetLiveWatermarkReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveWatermarkReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetLiveWatermarkReq> CREATOR = new Creator<GetLiveWatermarkReq>() {
        public GetLiveWatermarkReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetLiveWatermarkReq getLiveWatermarkReq = new GetLiveWatermarkReq();
            getLiveWatermarkReq.readFrom(jceInputStream);
            return getLiveWatermarkReq;
        }

        public GetLiveWatermarkReq[] newArray(int size) {
            return new GetLiveWatermarkReq[size];
        }
    };
}
