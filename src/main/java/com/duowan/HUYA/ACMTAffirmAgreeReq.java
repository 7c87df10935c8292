/*
 * Holds a UserId and a string id as a JCE struct usable both on the wire and inside Android
 * Parcels. Field tId uses tag 0 and sId tag 1; readFrom must read the same tags writeTo writes or
 * fields get swapped or lost. Parcel transport reuses the JCE encoding: writeToParcel stores the
 * bytes, and CREATOR decodes them with readFrom. The static cache_tId is shared across instances
 * and only tells the stream which struct type to decode.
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

public class ACMTAffirmAgreeReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACMTAffirmAgreeReq> CREATOR = new Parcelable.Creator<ACMTAffirmAgreeReq>() {
        @Override
        public ACMTAffirmAgreeReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            ACMTAffirmAgreeReq result = new ACMTAffirmAgreeReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACMTAffirmAgreeReq[] newArray(int size) {
            return new ACMTAffirmAgreeReq[size];
        }
    };

    /**
     * Created lazily by the first readFrom and kept for the life of the class.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sId = "";

    public ACMTAffirmAgreeReq() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACMTAffirmAgreeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTAffirmAgreeReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display((JceStruct) this.tId, "tId");
        _os.display(this.sId, "sId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ACMTAffirmAgreeReq.class == o.getClass()) {
            ACMTAffirmAgreeReq t = (ACMTAffirmAgreeReq) o;
            // Both fields must match through JceUtil; tId is compared before sId.
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sId, t.sId);
        } else {
            return false;
        }
    }

    /**
     * For two slots Arrays.hashCode gives 31 * (31 + a) + b = 961 + 31a + b, with a and b the
     * JceUtil hashes of tId and sId, so swapping the two values changes the hash.
     */
    public int hashCode() {
        int[] iResult = new int[2];
        iResult[0] = JceUtil.hashCode((Object) this.tId);
        iResult[1] = JceUtil.hashCode((Object) this.sId);
        return Arrays.hashCode(iResult);
    }

    public ACMTAffirmAgreeReq(UserId tId, String sId) {
        this.tId = tId;
        this.sId = sId;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.sId = _is.readString(1, false);
    }

    /**
     * Each field is written only when non-null, so a null tId or sId is simply absent from the
     * bytes.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }

        if (null != this.sId) {
            _os.write(this.sId, 1);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
