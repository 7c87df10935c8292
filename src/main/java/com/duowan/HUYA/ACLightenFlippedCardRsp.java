/*
 * Wraps a single string message as a JCE struct that can also travel in an Android Parcel. writeTo
 * puts sMessage at tag 0 and readFrom reads tag 0 back, so both sides must keep the same tag.
 * writeToParcel and CREATOR carry the encoded JCE bytes as one Parcel byte array, so the Parcel
 * form and the wire format are the same bytes.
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

public class ACLightenFlippedCardRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACLightenFlippedCardRsp> CREATOR = new Parcelable.Creator<ACLightenFlippedCardRsp>() {
        @Override
        public ACLightenFlippedCardRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            ACLightenFlippedCardRsp result = new ACLightenFlippedCardRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACLightenFlippedCardRsp[] newArray(int size) {
            return new ACLightenFlippedCardRsp[size];
        }
    };

    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 0.
     */
    @Nullable
    public String sMessage = "";
    public ACLightenFlippedCardRsp() {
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
        return "HUYA.ACLightenFlippedCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACLightenFlippedCardRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMessage, "sMessage");
    }

    /**
     * Only an object of exactly this class can be equal; a subclass instance fails the getClass
     * check.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ACLightenFlippedCardRsp.class == o.getClass()) {
            ACLightenFlippedCardRsp t = (ACLightenFlippedCardRsp) o;
            return JceUtil.equals(this.sMessage, t.sMessage);
        } else {
            return false;
        }
    }

    /**
     * Arrays.hashCode over one slot gives 31 + h, h being JceUtil's hash of sMessage.
     */
    public int hashCode() {
        int[] iResult = new int[1];
        iResult[0] = JceUtil.hashCode((Object) this.sMessage);
        return Arrays.hashCode(iResult);
    }

    public ACLightenFlippedCardRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, matching writeTo, which leaves it out when sMessage is null.
        this.sMessage = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream so the Parcel holds exactly the JCE bytes that
     * CREATOR later decodes; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
