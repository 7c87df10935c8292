/*
 * Carries a response made of a status int, a message, a list of AITrackInfo records and a trackId,
 * encoded under JCE tags 0 to 3. writeTo and readFrom share that tag map. The Parcelable methods
 * wrap writeTo's bytes so the same encoding can be passed through an Android Parcel. msg starts as
 * "success" and the list starts as null.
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

import java.util.ArrayList;
import java.util.Arrays;

public class AITrackRsp extends JceStruct implements Cloneable, Parcelable {
    public int ret = 0;

    @Nullable
    public String msg = "success";

    @Nullable
    public java.util.ArrayList<AITrackInfo> aiTrackInfos = null;

    public int trackId = 0;

    public AITrackRsp() {
    }

    /**
     * Gives back null rather than throwing when the superclass clone raises
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.ret, "ret");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.aiTrackInfos, "aiTrackInfos");
        jceDisplayer.display(this.trackId, "trackId");
    }

    /**
     * Requires the exact same class, then compares all four fields through JceUtil, which accepts
     * null msg or list values.
     */
    public boolean equals(Object peer) {
        if (this == peer) {
            return true;
        }
        if (null == peer) {
            return false;
        }
        if (AITrackRsp.class != peer.getClass()) {
            return false;
        }
        AITrackRsp other = (AITrackRsp) peer;
        return JceUtil.equals(this.ret, other.ret)
                && JceUtil.equals(this.msg, other.msg)
                && JceUtil.equals(this.aiTrackInfos, other.aiTrackInfos)
                && JceUtil.equals(this.trackId, other.trackId);
    }

    /**
     * Uses the same four fields as equals, in declaration order, so equal responses get equal
     * hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.ret),
                JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.aiTrackInfos),
                JceUtil.hashCode(this.trackId)
        });
    }

    /**
     * ret and trackId pass their current values as fallbacks, so a freshly built object keeps 0
     * for any missing tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.msg = jceInputStream.readString(1, false);
        // The stream decodes list elements by copying the type of this one-element AITrackInfo
        // example. The example is built on the first read and then shared statically by every
        // instance.
        if (cache_aiTrackInfos == null) {
            cache_aiTrackInfos = new java.util.ArrayList<>();
            AITrackInfo infoTemplate = new AITrackInfo();
            cache_aiTrackInfos.add(infoTemplate);
        }
        this.aiTrackInfos = jceInputStream.read(cache_aiTrackInfos, 2, false);
        this.trackId = jceInputStream.read(this.trackId, 3, false);
    }

    public static ArrayList<AITrackInfo> cache_aiTrackInfos;

    /**
     * msg and aiTrackInfos are omitted when null. A non-null list is passed to the stream even
     * when it is empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.msg != null) {
            jceOutputStream.write(this.msg, 1);
        }
        if (this.aiTrackInfos != null) {
            jceOutputStream.write(this.aiTrackInfos, 2);
        }
        jceOutputStream.write(this.trackId, 3);
    }

    public AITrackRsp(int ret, String msg, ArrayList<AITrackInfo> aiTrackInfos, int trackId) {
        this.ret = ret;
        this.msg = msg;
        this.aiTrackInfos = aiTrackInfos;
        this.trackId = trackId;
    }

    public String className() {
        return "HUYA.AITrackRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AITrackRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the writeTo encoding in a single Parcel byte array, which CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] bytes = jos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<AITrackRsp> CREATOR = new Parcelable.Creator<AITrackRsp>() {
        // Reverses writeToParcel: it unwraps the byte array and fills a default-constructed
        // response through readFrom.
        public AITrackRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            AITrackRsp result = new AITrackRsp();
            result.readFrom(jis);
            return result;
        }

        public AITrackRsp[] newArray(int size) {
            return new AITrackRsp[size];
        }
    };
}
