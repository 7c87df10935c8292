/*
 * Request structure that carries one optional user identity under JCE tag 0 and crosses Android
 * component boundaries as a Parcel. writeTo and readFrom are the two halves of the wire format:
 * writeTo emits tag 0 only when tId is set, and readFrom decodes tag 0 using the shared prototype
 * in cache_tId. writeToParcel wraps the bytes from writeTo in one byte array, and CREATOR reverses
 * that by wrapping the array in a JceInputStream and calling readFrom on a fresh instance.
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

public class GetAntiViolenceReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Prototype UserId shared by every instance and created lazily by the first readFrom. It is
     * handed to the stream so the stream knows which struct type to decode at tag 0.
     */
    public static UserId cache_tId;
    public UserId tId = null;

    public GetAntiViolenceReq() {
        this.setTId(null);
    }

    public GetAntiViolenceReq(UserId tId) {
        this.setTId(tId);
    }

    public String className() {
        return "HUYA.GetAntiViolenceReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAntiViolenceReq";
    }

    @Override
    public Object clone() {
        Object obj = null;

        try {
            // Object.clone makes a shallow copy, so the clone shares the same UserId instance with
            // this one.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (GetAntiViolenceReq.class != obj.getClass()) {
            return false;
        } else {
            GetAntiViolenceReq other = (GetAntiViolenceReq) obj;
            return JceUtil.equals(this.tId, other.tId);
        }
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        // Arrays.hashCode of a one-element array is 31 + h, where h is the JceUtil hash of tId.
        // equals compares the same single field, so the two stay consistent.
        int[] _hash = new int[]{JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(_hash);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // false makes tag 0 optional. The tag number must match the one used in writeTo.
        this.setTId(_is.read(cache_tId, 0, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream entirely rather than written as an empty struct.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetAntiViolenceReq> CREATOR = new Creator<GetAntiViolenceReq>() {
        @Override
        public GetAntiViolenceReq createFromParcel(Parcel source) {
            JceInputStream jis = new JceInputStream();
            // These are the bytes that writeToParcel wrote, so fields come back under the same
            // tags.
            jis.warp(source.createByteArray());
            GetAntiViolenceReq tmpGetAntiViolenceReq = new GetAntiViolenceReq();
            tmpGetAntiViolenceReq.readFrom(jis);
            return tmpGetAntiViolenceReq;
        }

        @Override
        public GetAntiViolenceReq[] newArray(int size) {
            return new GetAntiViolenceReq[size];
        }
    };
}
