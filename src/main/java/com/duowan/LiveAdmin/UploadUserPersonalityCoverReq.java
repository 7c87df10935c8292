/*
 * Bundles a user id, raw image bytes and an md5 string as JCE tags 0, 1 and 2, with every field
 * optional on both sides. writeTo omits any null field, and readFrom reads each tag as not
 * required. Decoding the UserId and the byte array relies on two static prototype objects that
 * readFrom creates on its first run and that every later decode reuses. For Android, writeToParcel
 * stores the encoded struct as one byte array and CREATOR rebuilds it through readFrom.
 */
package com.duowan.LiveAdmin;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UploadUserPersonalityCoverReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Used in readFrom only as a type hint passed to the stream; this class never reads its field
     * values.
     */
    public static UserId cache_tId;
    public static byte[] cache_vImage;
    public static final Parcelable.Creator<UploadUserPersonalityCoverReq> CREATOR = new Parcelable.Creator<UploadUserPersonalityCoverReq>() {
        public UploadUserPersonalityCoverReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            UploadUserPersonalityCoverReq uploadUserPersonalityCoverReq = new UploadUserPersonalityCoverReq();
            uploadUserPersonalityCoverReq.readFrom(jceInputStream);
            return uploadUserPersonalityCoverReq;
        }

        public UploadUserPersonalityCoverReq[] newArray(int size) {
            return new UploadUserPersonalityCoverReq[size];
        }
    };
    public String md5 = "";
    /**
     * Starts null, so a new request encodes without tag 0 until a user id is set.
     */
    public UserId tId = null;
    public byte[] vImage = null;

    /**
     * Each setter call stores the value the field already holds, leaving tId and vImage null and
     * md5 empty.
     */
    public UploadUserPersonalityCoverReq() {
        setTId(null);
        setVImage(this.vImage);
        setMd5(this.md5);
    }

    /**
     * Shallow copy: the clone shares the same UserId object and image array with this request.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vImage, "vImage");
        jceDisplayer.display(this.md5, "md5");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UploadUserPersonalityCoverReq.class != obj.getClass()) {
            return false;
        }
        UploadUserPersonalityCoverReq uploadUserPersonalityCoverReq = (UploadUserPersonalityCoverReq) obj;
        if (!JceUtil.equals(this.tId, uploadUserPersonalityCoverReq.tId) || !JceUtil.equals(this.vImage, uploadUserPersonalityCoverReq.vImage) || !JceUtil.equals(this.md5, uploadUserPersonalityCoverReq.md5)) {
            return false;
        }
        return true;
    }

    public String getMd5() {
        return this.md5;
    }

    public UserId getTId() {
        return this.tId;
    }

    public byte[] getVImage() {
        return this.vImage;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vImage), JceUtil.hashCode(this.md5)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Shared prototypes that tell the stream which types to decode
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each read hands the stream a prototype and stores the result through a setter, so tId,
        // vImage and md5 become whatever the stream yields for tags 0, 1 and 2; no current value
        // is passed as a default.
        setTId(jceInputStream.read(cache_tId, 0, false));
        if (cache_vImage == null) {
            byte[] prototype = new byte[1];
            cache_vImage = prototype;
            prototype[0] = 0;
        }
        setVImage(jceInputStream.read(cache_vImage, 1, false));
        setMd5(jceInputStream.readString(2, false));
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setVImage(byte[] vImage) {
        this.vImage = vImage;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Every field is null-checked because a null is left out of the stream; decoding those
        // bytes later finds that tag absent.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        byte[] image = this.vImage;
        if (image != null) {
            jceOutputStream.write(image, 1);
        }
        String imageMd5 = this.md5;
        if (imageMd5 != null) {
            jceOutputStream.write(imageMd5, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Values pass through the setters, which keep the references as given; vImage is not copied.
     */
    public UploadUserPersonalityCoverReq(UserId tId, byte[] vImage, String md5) {
        setTId(tId);
        setVImage(vImage);
        setMd5(md5);
    }

    public String className() {
        return "LiveAdmin.UploadUserPersonalityCoverReq";
    }

    /**
     * Zero reports no file descriptors; the Parcel holds only the encoded byte array.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.LiveAdmin.UploadUserPersonalityCoverReq";
    }
}
