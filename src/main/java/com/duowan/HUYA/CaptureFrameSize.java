/*
 * Holds a capture frame's width and height as two ints and converts them to and from a tagged
 * stream and an Android Parcel. writeTo puts iWidth under tag 1 and iHeight under tag 2, and
 * readFrom reads those same tags back. writeToParcel and CREATOR wrap those two calls around a
 * single byte array, so the Parcel form is exactly the stream encoding. equals and hashCode both
 * cover the same two fields.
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

public class CaptureFrameSize extends JceStruct implements Cloneable, Parcelable {
    public int iWidth = 0;
    public int iHeight = 0;

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.CaptureFrameSize";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CaptureFrameSize";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iWidth, "iWidth");
        jceDisplayer.display(this.iHeight, "iHeight");
    }

    public boolean equals(Object thatObj) {
        if (this == thatObj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals a
        // CaptureFrameSize.
        if (thatObj == null || CaptureFrameSize.class != thatObj.getClass()) {
            return false;
        }
        CaptureFrameSize that = (CaptureFrameSize) thatObj;
        if (!JceUtil.equals(this.iWidth, that.iWidth)) {
            return false;
        }
        if (JceUtil.equals(this.iHeight, that.iHeight)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] result = new int[2];
        result[0] = JceUtil.hashCode(this.iWidth);
        result[1] = JceUtil.hashCode(this.iHeight);
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1; for field hashes 2 and 3
        // that is 31*33+3 = 1026.
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // These tags must match the ones in writeTo, since createFromParcel decodes bytes that
        // writeTo produced.
        this.iWidth = jceInputStream.read(this.iWidth, 1, false);
        this.iHeight = jceInputStream.read(this.iHeight, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iWidth, 1);
        jceOutputStream.write(this.iHeight, 2);
    }

    public CaptureFrameSize() {
    }

    public CaptureFrameSize(int iWidth, int iHeight) {
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] _b = os.toByteArray();
        parcel.writeByteArray(_b);
    }

    public static final Creator<CaptureFrameSize> CREATOR = new Creator<CaptureFrameSize>() {
        public CaptureFrameSize createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CaptureFrameSize result = new CaptureFrameSize();
            result.readFrom(is);
            return result;
        }

        public CaptureFrameSize[] newArray(int size) {
            return new CaptureFrameSize[size];
        }
    };
}
