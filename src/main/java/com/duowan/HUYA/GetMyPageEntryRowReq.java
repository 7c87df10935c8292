/*
 * Carries one optional UserId and moves it through the JCE tagged binary format as tag 0.
 * writeToParcel encodes the struct with writeTo and stores the result in the Parcel as a single
 * byte array. CREATOR reads that array back, wraps it in a JceInputStream and fills a fresh
 * instance through readFrom, so writeTo and readFrom must keep the same tag. The static prototype
 * cache_tId is built on the first decode and shared by every later one.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMyPageEntryRowReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype passed to the reader to describe the type stored at tag 0; one instance is shared
     * by every GetMyPageEntryRowReq.
     */
    public static UserId cache_tId;
    public UserId tId = null;

    public String className() {
        return "HUYA.GetMyPageEntryRowReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMyPageEntryRowReq";
    }

    public GetMyPageEntryRowReq() {
        // Passing null keeps the same starting state as the field initializer.
        setTId(null);
    }

    public GetMyPageEntryRowReq(UserId id) {
        setTId(id);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId id) {
        this.tId = id;
    }

    /**
     * Returns the superclass clone; if that throws CloneNotSupportedException, the exception is
     * dropped and null is returned instead.
     */
    public Object clone() {
        Object obj;
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        obj = cloned;
        return obj;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Exact class comparison, so a subclass instance never equals this one even with an
            // equal tId.
            if (GetMyPageEntryRowReq.class == obj.getClass()) {
                return JceUtil.equals(this.tId, ((GetMyPageEntryRowReq) obj).tId);
            }
        }
        return false;
    }

    public int hashCode() {
        // For a single field this is 31 plus the field hash; for example, a tId hash of 5 gives
        // 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is left out of the stream entirely rather than encoded.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is created lazily, only on the first decode by any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument makes tag 0 optional, so input without it does not fail the read.
        setTId(jceInputStream.read(cache_tId, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel holds only the encoded JCE bytes, so the parcelled form changes whenever
        // writeTo changes.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMyPageEntryRowReq> CREATOR = new Creator<GetMyPageEntryRowReq>() {
        public GetMyPageEntryRowReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMyPageEntryRowReq getMyPageEntryRowReq = new GetMyPageEntryRowReq();
            // Decoding starts from a default instance with tId null, then readFrom sets it from
            // the stream.
            getMyPageEntryRowReq.readFrom(jceInputStream);
            return getMyPageEntryRowReq;
        }

        public GetMyPageEntryRowReq[] newArray(int size) {
            return new GetMyPageEntryRowReq[size];
        }
    };
}
