/*
 * Holds a request made of an integer item type, a UserId and an image identifier string, encoded
 * as a JCE struct under tags 2, 4 and 5. It has no getters or setters: the constructors and
 * readFrom assign the public fields directly. writeTo and readFrom must keep the same tags. The
 * Parcel path reuses them by shipping the JCE bytes as one byte array.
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

public class SaveUserSpGiftReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily on the first readFrom and shared by all instances as the template for
     * decoding tag 4.
     */
    public static UserId cache_tId;
    @Nullable
    public String sImageId;
    public int iItemType = 0;
    @Nullable
    public UserId tId = null;

    /**
     * Only sImageId needs setting here, because iItemType and tId already start as 0 and null from
     * their field initializers.
     */
    public SaveUserSpGiftReq() {
        this.sImageId = "";
    }

    /**
     * Arguments are stored as given, including null, which writeTo turns into a missing tag. The
     * parameter order follows the tag order 2, 4, 5.
     */
    public SaveUserSpGiftReq(int itemType, UserId userId, String imageId) {
        this.iItemType = itemType;
        this.tId = userId;
        this.sImageId = imageId;
    }

    /**
     * Returns null rather than throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return (SaveUserSpGiftReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.sImageId, "sImageId");
    }

    /**
     * Needs exactly the same class. Fields are compared in tag order, and the check stops at the
     * first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SaveUserSpGiftReq.class != obj.getClass()) {
            return false;
        }
        SaveUserSpGiftReq saveUserSpGiftReq = (SaveUserSpGiftReq) obj;
        return JceUtil.equals(this.iItemType, saveUserSpGiftReq.iItemType) && JceUtil.equals(this.tId, saveUserSpGiftReq.tId) && JceUtil.equals(this.sImageId, saveUserSpGiftReq.sImageId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SaveUserSpGiftReq";
    }

    /**
     * Arrays.hashCode folds the field hashes as 31 * (31 * (31 + a) + b) + c, in the order
     * iItemType, tId, sImageId.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sImageId)});
    }

    /**
     * Tags are 2, 4 and 5, not 0 to 2, and must match writeTo. Each tag is read as optional, and
     * iItemType passes its current value as the fallback for a missing tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iItemType = jceInputStream.read(this.iItemType, 2, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 4, false);
        this.sImageId = jceInputStream.readString(5, false);
    }

    /**
     * The item type is always written. tId and sImageId are written only when they are non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iItemType, 2);
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 4);
        }
        String imageId = this.sImageId;
        if (imageId != null) {
            jceOutputStream.write(imageId, 5);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Sends the JCE encoding from writeTo as a single byte array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Wraps the received bytes in a JceInputStream and decodes them into a fresh default instance
     * through readFrom.
     */
    public static final Creator<SaveUserSpGiftReq> CREATOR = new Creator<SaveUserSpGiftReq>() {
        public SaveUserSpGiftReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SaveUserSpGiftReq saveUserSpGiftReq = new SaveUserSpGiftReq();
            saveUserSpGiftReq.readFrom(jceInputStream);
            return saveUserSpGiftReq;
        }

        public SaveUserSpGiftReq[] newArray(int size) {
            return new SaveUserSpGiftReq[size];
        }
    };

    public String className() {
        return "HUYA.SaveUserSpGiftReq";
    }
}
