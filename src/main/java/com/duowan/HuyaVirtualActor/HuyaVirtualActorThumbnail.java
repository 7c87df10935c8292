/*
 * Carries one thumbnail record (an actor id, raw image bytes and a context id) as a JCE struct
 * under tags 0, 1 and 2. writeTo and readFrom encode and decode those tags in the same order. The
 * Parcelable pair (writeToParcel and CREATOR) reuses that encoding by carrying the JCE bytes as a
 * single byte array in the Parcel. equals, hashCode and display cover the same three fields. The
 * static cache_vecImgData is shared by every instance and is only set up inside readFrom.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuyaVirtualActorThumbnail extends JceStruct implements Cloneable, Parcelable {
    public String actorId = "";
    /**
     * Null by default, so a freshly built instance writes no tag 1 until image bytes are set.
     */
    public byte[] vecImgData = null;
    public String contextId = "";
    /**
     * Shared across all instances; stays null until the first readFrom, which fills it with a
     * one-byte array.
     */
    public static byte[] cache_vecImgData;

    public HuyaVirtualActorThumbnail() {
    }

    public HuyaVirtualActorThumbnail(String actorId, byte[] vecImgData, String contextId) {
        this.actorId = actorId;
        this.vecImgData = vecImgData;
        this.contextId = contextId;
    }

    /**
     * Shallow copy from Object.clone: the clone and the original point to the same vecImgData
     * array, so changing bytes in one shows in the other.
     */
    public Object clone() {
        try {
            return (HuyaVirtualActorThumbnail) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.actorId, "actorId");
        jceDisplayer.display(this.vecImgData, "vecImgData");
        jceDisplayer.display(this.contextId, "contextId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HuyaVirtualActorThumbnail.class != obj.getClass()) {
            return false;
        }
        HuyaVirtualActorThumbnail huyaVirtualActorThumbnail = (HuyaVirtualActorThumbnail) obj;
        if (JceUtil.equals(this.actorId, huyaVirtualActorThumbnail.actorId) && JceUtil.equals(this.vecImgData, huyaVirtualActorThumbnail.vecImgData) && JceUtil.equals(this.contextId, huyaVirtualActorThumbnail.contextId)) {
            return true;
        }
        return false;
    }

    public String getActorId() {
        return this.actorId;
    }

    public String getContextId() {
        return this.contextId;
    }

    public byte[] getVecImgData() {
        return this.vecImgData;
    }

    /**
     * Combines the three field hashes through Arrays.hashCode, so the result depends on field
     * order as well as values; keep it in step with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.actorId), JceUtil.hashCode(this.vecImgData), JceUtil.hashCode(this.contextId)});
    }

    /**
     * Tag numbers must match writeTo; each read passes false for the required flag, so an absent
     * tag doesn't fail the decode.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setActorId(jceInputStream.readString(0, false));
        // Built lazily once and then reused, so readFrom allocates it only on the first call
        // across all instances.
        if (cache_vecImgData == null) {
            cache_vecImgData = new byte[]{0};
        }
        setVecImgData(jceInputStream.read(cache_vecImgData, 1, false));
        setContextId(jceInputStream.readString(2, false));
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setVecImgData(byte[] vecImgData) {
        this.vecImgData = vecImgData;
    }

    /**
     * Null references are skipped; for example an instance with actorId null and both other fields
     * set writes only tags 1 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String actorId = this.actorId;
        if (actorId != null) {
            jceOutputStream.write(actorId, 0);
        }
        byte[] vecImgData = this.vecImgData;
        if (vecImgData != null) {
            jceOutputStream.write(vecImgData, 1);
        }
        String contextId = this.contextId;
        if (contextId != null) {
            jceOutputStream.write(contextId, 2);
        }
    }

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualActorThumbnail";
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualActorThumbnail";
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HuyaVirtualActorThumbnail> CREATOR = new Parcelable.Creator<HuyaVirtualActorThumbnail>() {
        public HuyaVirtualActorThumbnail createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the single byte array is wrapped in a JceInputStream and
            // decoded into a new default instance by readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            HuyaVirtualActorThumbnail huyaVirtualActorThumbnail = new HuyaVirtualActorThumbnail();
            huyaVirtualActorThumbnail.readFrom(jceInputStream);
            return huyaVirtualActorThumbnail;
        }

        public HuyaVirtualActorThumbnail[] newArray(int size) {
            return new HuyaVirtualActorThumbnail[size];
        }
    };

    /**
     * flags is not used; the whole struct goes into the Parcel as one JCE-encoded byte array that
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
