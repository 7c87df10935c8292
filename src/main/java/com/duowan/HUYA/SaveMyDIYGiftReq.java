/*
 * Holds a request made of a UserId, a JSON string and a MyRenderedDIYGift, encoded as a JCE struct
 * under tags 0, 1 and 2. writeTo and readFrom are the two halves of one encoding and must use the
 * same tags in the same order. writeToParcel and CREATOR reuse that encoding to send the object
 * through an Android Parcel as a single byte array. The two static cache fields are shared by
 * every instance and are created lazily on the first readFrom.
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

public class SaveMyDIYGiftReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 0. Because it is static, one instance serves all readFrom calls of
     * this class, and it is created only when first needed.
     */
    public static UserId cache_tId;
    /**
     * Plays the same role for tag 2 that cache_tId plays for tag 0.
     */
    public static MyRenderedDIYGift cache_tMyDIYGift;
    public String sRenderingJson;
    public MyRenderedDIYGift tMyDIYGift;
    public UserId tId;

    /**
     * Starts with tId and tMyDIYGift null and sRenderingJson empty. The setter calls pass the same
     * values back in, so the result is the same as the direct assignments.
     */
    public SaveMyDIYGiftReq() {
        this.tId = null;
        this.sRenderingJson = "";
        this.tMyDIYGift = null;
        setTId(this.tId);
        setSRenderingJson(this.sRenderingJson);
        setTMyDIYGift(this.tMyDIYGift);
    }

    /**
     * Fields first get the same defaults as the no-arg constructor and are then replaced by the
     * arguments. A null argument is stored as null, which writeTo later treats as an absent tag.
     */
    public SaveMyDIYGiftReq(UserId userId, String renderingJson, MyRenderedDIYGift myRenderedDIYGift) {
        this.tId = null;
        this.sRenderingJson = "";
        this.tMyDIYGift = null;
        setTId(userId);
        setSRenderingJson(renderingJson);
        setTMyDIYGift(myRenderedDIYGift);
    }

    /**
     * A CloneNotSupportedException is caught and null is returned instead, so callers must check
     * the result.
     */
    public Object clone() {
        try {
            return (SaveMyDIYGiftReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field with its label to sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.sRenderingJson, "sRenderingJson");
        jceDisplayer.display((JceStruct) this.tMyDIYGift, "tMyDIYGift");
    }

    /**
     * Requires exactly the same class, so a subclass instance never compares equal. Fields are
     * compared with JceUtil.equals, and the check stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SaveMyDIYGiftReq.class != obj.getClass()) {
            return false;
        }
        SaveMyDIYGiftReq saveMyDIYGiftReq = (SaveMyDIYGiftReq) obj;
        return JceUtil.equals(this.tId, saveMyDIYGiftReq.tId) && JceUtil.equals(this.sRenderingJson, saveMyDIYGiftReq.sRenderingJson) && JceUtil.equals(this.tMyDIYGift, saveMyDIYGiftReq.tMyDIYGift);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SaveMyDIYGiftReq";
    }

    public String getSRenderingJson() {
        return this.sRenderingJson;
    }

    public UserId getTId() {
        return this.tId;
    }

    public MyRenderedDIYGift getTMyDIYGift() {
        return this.tMyDIYGift;
    }

    /**
     * Arrays.hashCode folds the three field hashes as 31 * (31 * (31 + a) + b) + c. For example,
     * field hashes 1, 2 and 3 give 31 * 994 + 3 = 30817.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sRenderingJson), JceUtil.hashCode(this.tMyDIYGift)});
    }

    /**
     * Every tag is read as optional, so a stream that lacks one does not fail here. Tags 0 and 2
     * are decoded against the lazily created static templates, and the read order 0, 1, 2 matches
     * writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        setSRenderingJson(jceInputStream.readString(1, false));
        if (cache_tMyDIYGift == null) {
            cache_tMyDIYGift = new MyRenderedDIYGift();
        }
        setTMyDIYGift((MyRenderedDIYGift) jceInputStream.read((JceStruct) cache_tMyDIYGift, 2, false));
    }

    public void setSRenderingJson(String renderingJson) {
        this.sRenderingJson = renderingJson;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setTMyDIYGift(MyRenderedDIYGift myRenderedDIYGift) {
        this.tMyDIYGift = myRenderedDIYGift;
    }

    /**
     * Null fields are skipped, so their tags are simply absent from the output. An empty
     * sRenderingJson is still written, because only null is checked.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        String renderingJson = this.sRenderingJson;
        if (renderingJson != null) {
            jceOutputStream.write(renderingJson, 1);
        }
        MyRenderedDIYGift myRenderedDIYGift = this.tMyDIYGift;
        if (myRenderedDIYGift != null) {
            jceOutputStream.write((JceStruct) myRenderedDIYGift, 2);
        }
    }

    /**
     * Zero tells Parcel that the object holds no file descriptors or other special contents.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole object travels as one JCE byte array rather than field by field. The flags
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds the object by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a fresh default instance. It therefore depends on writeTo and readFrom agreeing
     * on tags.
     */
    public static final Creator<SaveMyDIYGiftReq> CREATOR = new Creator<SaveMyDIYGiftReq>() {
        public SaveMyDIYGiftReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SaveMyDIYGiftReq saveMyDIYGiftReq = new SaveMyDIYGiftReq();
            saveMyDIYGiftReq.readFrom(jceInputStream);
            return saveMyDIYGiftReq;
        }

        public SaveMyDIYGiftReq[] newArray(int size) {
            return new SaveMyDIYGiftReq[size];
        }
    };

    /**
     * Returns the name without the Java package prefix, unlike fullClassName.
     */
    public String className() {
        return "HUYA.SaveMyDIYGiftReq";
    }
}
