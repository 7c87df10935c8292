/*
 * Carries a response holding a single message string, encoded in the JCE tagged format at tag 0.
 * readFrom and writeTo are the two directions of that encoding, and writeToParcel and CREATOR wrap
 * the same bytes in an Android Parcel.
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

public class SetRecvMFLoveNoteSwitchRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SetRecvMFLoveNoteSwitchRsp> CREATOR = new Parcelable.Creator<SetRecvMFLoveNoteSwitchRsp>() {
        public SetRecvMFLoveNoteSwitchRsp[] newArray(int size) {
            return new SetRecvMFLoveNoteSwitchRsp[size];
        }

        // Decodes the byte array written by writeToParcel by running readFrom on a new instance,
        // so both sides must keep the same byte-array framing.
        public SetRecvMFLoveNoteSwitchRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            SetRecvMFLoveNoteSwitchRsp setRecvMFLoveNoteSwitchRsp = new SetRecvMFLoveNoteSwitchRsp();
            setRecvMFLoveNoteSwitchRsp.readFrom(jceInputStream);
            return setRecvMFLoveNoteSwitchRsp;
        }
    };
    @Nullable
    public String sMessage = "";

    public SetRecvMFLoveNoteSwitchRsp() {
    }

    /**
     * Returns null instead of throwing if cloning is refused, so callers must handle a null
     * result.
     */
    public Object clone() {
        try {
            return (SetRecvMFLoveNoteSwitchRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    /**
     * Only an object of exactly this runtime class can be equal. The comparison then rests on
     * sMessage alone.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetRecvMFLoveNoteSwitchRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals((Object) this.sMessage, (Object) ((SetRecvMFLoveNoteSwitchRsp) obj).sMessage);
    }

    /**
     * Hashes a one-element array, so the result is 31 plus the JceUtil hash of sMessage.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.sMessage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as not required, and whatever readString returns is assigned over the
        // empty-string default.
        this.sMessage = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // sMessage can be null despite its default, because the one-argument constructor or a
        // caller may set it so. A null value is skipped, so no tag 0 is written.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, the framing that CREATOR reads
     * back. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public SetRecvMFLoveNoteSwitchRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetRecvMFLoveNoteSwitchRsp";
    }

    public String className() {
        return "HUYA.SetRecvMFLoveNoteSwitchRsp";
    }
}
