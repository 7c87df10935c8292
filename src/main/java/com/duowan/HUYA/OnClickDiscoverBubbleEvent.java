/*
 * Carries a user id, a bubble type and a string-to-string map, encoded under JCE tags 0 to 2, and
 * passes them through an Android Parcel as that encoded byte array. writeToParcel runs writeTo,
 * and CREATOR runs readFrom on a new instance. readFrom relies on two static template objects to
 * tell the stream what to build for the struct tag and the map tag. Both templates are shared by
 * every instance and are created on the first decode.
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
import java.util.HashMap;
import java.util.Map;

public class OnClickDiscoverBubbleEvent extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OnClickDiscoverBubbleEvent> CREATOR = new Parcelable.Creator<OnClickDiscoverBubbleEvent>() {

        @Override // android.os.Parcelable.Creator
        public OnClickDiscoverBubbleEvent[] newArray(int size) {
            return new OnClickDiscoverBubbleEvent[size];
        }

        @Override // android.os.Parcelable.Creator
        public OnClickDiscoverBubbleEvent createFromParcel(Parcel parcel) {
            // The only parcel content is the byte array from writeToParcel. It is decoded by
            // readFrom into a default-constructed event.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OnClickDiscoverBubbleEvent onClickDiscoverBubbleEvent = new OnClickDiscoverBubbleEvent();
            onClickDiscoverBubbleEvent.readFrom(jceInputStream);
            return onClickDiscoverBubbleEvent;
        }
    };
    /**
     * Static templates used only by readFrom. They are created lazily, shared by every instance,
     * and handed to the stream as type samples.
     */
    public static Map<String, String> cache_mpExtraParam;
    public static UserId cache_tId;
    public int iBubbleType = 0;
    @Nullable
    public Map<String, String> mpExtraParam = null;
    @Nullable
    public UserId tId = null;

    public OnClickDiscoverBubbleEvent() {
    }

    /**
     * Arguments line up with the tags in order: tId 0, iBubbleType 1, mpExtraParam 2.
     */
    public OnClickDiscoverBubbleEvent(UserId tId, int iBubbleType, Map<String, String> mpExtraParam) {
        this.tId = tId;
        this.iBubbleType = iBubbleType;
        this.mpExtraParam = mpExtraParam;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId or map is skipped so that its tag is absent. iBubbleType is always written,
        // even when it is 0.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iBubbleType, 1);
        Map<String, String> mpExtraParam = this.mpExtraParam;
        if (mpExtraParam != null) {
            jceOutputStream.write(mpExtraParam, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iBubbleType, "iBubbleType");
        jceDisplayer.display(this.mpExtraParam, "mpExtraParam");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OnClickDiscoverBubbleEvent.class != obj.getClass()) {
            return false;
        }
        OnClickDiscoverBubbleEvent onClickDiscoverBubbleEvent = (OnClickDiscoverBubbleEvent) obj;
        // All three fields must match through JceUtil, the same helper hashCode uses, which keeps
        // equal objects at equal hash codes.
        if (!JceUtil.equals(this.tId, onClickDiscoverBubbleEvent.tId) || !JceUtil.equals(this.iBubbleType, onClickDiscoverBubbleEvent.iBubbleType) || !JceUtil.equals(this.mpExtraParam, onClickDiscoverBubbleEvent.mpExtraParam)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The three hashes are folded as ((31 + tId) * 31 + type) * 31 + map. Swapping the array
        // order would change every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iBubbleType), JceUtil.hashCode(this.mpExtraParam)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built on the first call only. Later decodes of any instance reuse that
        // same UserId object.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current iBubbleType is passed as the fallback for an absent tag 1, so a fresh
        // instance keeps 0.
        this.iBubbleType = jceInputStream.read(this.iBubbleType, 1, false);
        if (cache_mpExtraParam == null) {
            // The single entry gives the stream a String key and a String value, which it uses as
            // the element types when decoding tag 2.
            cache_mpExtraParam = new HashMap();
            cache_mpExtraParam.put("", "");
        }
        this.mpExtraParam = (Map) jceInputStream.read(cache_mpExtraParam, 2, false);
    }

    public String className() {
        return "HUYA.OnClickDiscoverBubbleEvent";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnClickDiscoverBubbleEvent";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is ignored. The struct is encoded with writeTo and written as one
        // byte array for createFromParcel to read back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
