/*
 * Requests a change of stream encoding settings for a user: bitrate, resolution, frame rate and
 * codec type. It encodes them with the JCE tag codec as tags 0 through 4. writeTo and readFrom use
 * the same tag order. The Parcel methods wrap those JCE bytes in a single byte array, so a parcel
 * round trip is one encode followed by one decode. The UserId prototype used for decoding is
 * static and is built on the first readFrom.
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

public class ChangeStreamSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template object the JCE reader uses to decode tag 0 as a UserId struct. It is created once
     * on first read and shared by all instances.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;

    public int iBitRate = 0;

    public int iResolution = 0;

    public int iFrameRate = 0;

    /**
     * Defaults to -1 rather than 0. A request decoded without tag 4 therefore keeps -1, which
     * stays distinguishable from an explicit codec value of 0.
     */
    public int iCodecType = -1;

    public ChangeStreamSettingReq() {
    }

    public String className() {
        return "HUYA.ChangeStreamSettingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ChangeStreamSettingReq";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iBitRate, "iBitRate");
        jceDisplayer.display(this.iResolution, "iResolution");
        jceDisplayer.display(this.iFrameRate, "iFrameRate");
        jceDisplayer.display(this.iCodecType, "iCodecType");
    }

    /**
     * Only another object of exactly this class can be equal. In that case all five fields are
     * compared with JceUtil.equals, and tId is compared as a nested struct.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChangeStreamSettingReq.class != obj.getClass()) {
            return false;
        }
        ChangeStreamSettingReq changeStreamSettingReq = (ChangeStreamSettingReq) obj;
        if (JceUtil.equals(this.tId, changeStreamSettingReq.tId) && JceUtil.equals(this.iBitRate, changeStreamSettingReq.iBitRate) && JceUtil.equals(this.iResolution, changeStreamSettingReq.iResolution) && JceUtil.equals(this.iFrameRate, changeStreamSettingReq.iFrameRate) && JceUtil.equals(this.iCodecType, changeStreamSettingReq.iCodecType)) {
            return true;
        }
        return false;
    }

    /**
     * Built from the same five fields as equals, so the equals/hashCode contract holds.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iBitRate), JceUtil.hashCode(this.iResolution), JceUtil.hashCode(this.iFrameRate), JceUtil.hashCode(this.iCodecType)});
    }

    /**
     * Tags are decoded in ascending order 0 to 4, each marked not required. The int fields pass
     * their current values as defaults. For example, a fresh request missing tags 1 to 4 stays at
     * 0, 0, 0, -1.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype must exist before the read call below, because the reader needs a non-null
        // example of the nested type.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iBitRate = jceInputStream.read(this.iBitRate, 1, false);
        this.iResolution = jceInputStream.read(this.iResolution, 2, false);
        this.iFrameRate = jceInputStream.read(this.iFrameRate, 3, false);
        this.iCodecType = jceInputStream.read(this.iCodecType, 4, false);
    }

    /**
     * tId is written only when non-null, while the four ints are always written. Even default
     * values such as iCodecType -1 therefore appear on the wire.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iBitRate, 1);
        jceOutputStream.write(this.iResolution, 2);
        jceOutputStream.write(this.iFrameRate, 3);
        jceOutputStream.write(this.iCodecType, 4);
    }

    /**
     * Stores tId by reference, with no copy and no null check. A null tId is simply left out by
     * writeTo.
     */
    public ChangeStreamSettingReq(UserId tId, int iBitRate, int iResolution, int iFrameRate, int iCodecType) {
        this.tId = tId;
        this.iBitRate = iBitRate;
        this.iResolution = iResolution;
        this.iFrameRate = iFrameRate;
        this.iCodecType = iCodecType;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and writes the resulting bytes as one array. flags has no effect
     * here.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reads back the single byte array written by writeToParcel and decodes it with readFrom into
     * a new default-initialized request.
     */
    public static final Creator<ChangeStreamSettingReq> CREATOR = new Creator<ChangeStreamSettingReq>() {
        public ChangeStreamSettingReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ChangeStreamSettingReq changeStreamSettingReq = new ChangeStreamSettingReq();
            changeStreamSettingReq.readFrom(jceInputStream);
            return changeStreamSettingReq;
        }

        public ChangeStreamSettingReq[] newArray(int size) {
            return new ChangeStreamSettingReq[size];
        }
    };
}
