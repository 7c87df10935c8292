/*
 * Carries one optional UserId as a JCE struct that can go over the wire or into an Android Parcel.
 * writeTo encodes tId at tag 0 and readFrom decodes the same tag, so the two must agree on tag
 * numbers. The Parcelable methods reuse that encoding by wrapping the JCE bytes in a Parcel byte
 * array. The static cache_tId is shared by every instance and only serves as the type template
 * that readFrom hands to the stream.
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

public class ACLightenFlippedCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by taking back the byte array that writeToParcel stored, wrapping it in
     * a JceInputStream and decoding it with readFrom; the wrap must come before readFrom or the
     * stream has nothing to read.
     */
    public static final Parcelable.Creator<ACLightenFlippedCardReq> CREATOR = new Parcelable.Creator<ACLightenFlippedCardReq>() {
        @Override
        public ACLightenFlippedCardReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            ACLightenFlippedCardReq result = new ACLightenFlippedCardReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACLightenFlippedCardReq[] newArray(int size) {
            return new ACLightenFlippedCardReq[size];
        }
    };

    public static UserId cache_tId;
    /**
     * Tag 0 field; it may be null, in which case writeTo leaves it out.
     */
    @Nullable
    public UserId tId = null;


    public ACLightenFlippedCardReq() {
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
        return "HUYA.ACLightenFlippedCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACLightenFlippedCardReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display((JceStruct) this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ACLightenFlippedCardReq.class == o.getClass()) {
            ACLightenFlippedCardReq t = (ACLightenFlippedCardReq) o;
            return JceUtil.equals(this.tId, t.tId);
        } else {
            return false;
        }
    }

    /**
     * With one field, Arrays.hashCode yields 31 + h, where h is JceUtil's hash of tId.
     */
    public int hashCode() {
        int[] iResult = new int[1];
        iResult[0] = JceUtil.hashCode((Object) this.tId);
        return Arrays.hashCode(iResult);
    }

    public ACLightenFlippedCardReq(UserId tId) {
        this.tId = tId;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // The false argument marks tag 0 as optional, so a buffer without it does not fail on this
        // field.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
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
