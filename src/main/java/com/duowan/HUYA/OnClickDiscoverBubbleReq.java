/*
 * Carries the same three values as the click event (a user id, a bubble type and a string map)
 * under JCE tags 0 to 2, and serializes them through an Android Parcel. writeToParcel encodes with
 * writeTo, and CREATOR decodes with readFrom on a new instance. Two static templates, created on
 * the first decode and shared by every instance, tell the stream which types to build for the
 * UserId and map tags.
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

public class OnClickDiscoverBubbleReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OnClickDiscoverBubbleReq> CREATOR = new Parcelable.Creator<OnClickDiscoverBubbleReq>() {

        @Override // android.os.Parcelable.Creator
        public OnClickDiscoverBubbleReq[] newArray(int size) {
            return new OnClickDiscoverBubbleReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public OnClickDiscoverBubbleReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote and decodes it through
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OnClickDiscoverBubbleReq onClickDiscoverBubbleReq = new OnClickDiscoverBubbleReq();
            onClickDiscoverBubbleReq.readFrom(jceInputStream);
            return onClickDiscoverBubbleReq;
        }
    };
    /**
     * Type samples for readFrom only. They are filled in lazily and shared by every request
     * object.
     */
    public static Map<String, String> cache_mpExtraParam;
    public static UserId cache_tId;
    public int iBubbleType = 0;
    @Nullable
    public Map<String, String> mpExtraParam = null;
    @Nullable
    public UserId tId = null;

    public OnClickDiscoverBubbleReq() {
    }

    /**
     * Argument order matches the tags: tId 0, iBubbleType 1, mpExtraParam 2.
     */
    public OnClickDiscoverBubbleReq(UserId tId, int iBubbleType, Map<String, String> mpExtraParam) {
        this.tId = tId;
        this.iBubbleType = iBubbleType;
        this.mpExtraParam = mpExtraParam;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are left out entirely, so the reader sees no tag 0 or tag 2. The int
        // is always written.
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
        if (obj == null || OnClickDiscoverBubbleReq.class != obj.getClass()) {
            return false;
        }
        OnClickDiscoverBubbleReq onClickDiscoverBubbleReq = (OnClickDiscoverBubbleReq) obj;
        // Requires the exact same class, because getClass is compared instead of instanceof. After
        // that, every field must match through JceUtil.
        if (!JceUtil.equals(this.tId, onClickDiscoverBubbleReq.tId) || !JceUtil.equals(this.iBubbleType, onClickDiscoverBubbleReq.iBubbleType) || !JceUtil.equals(this.mpExtraParam, onClickDiscoverBubbleReq.mpExtraParam)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds three field hashes with the 31-multiplier scheme from Arrays.hashCode, consistent
        // with the fields compared in equals.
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
        // Created only on the first decode. Afterwards every readFrom call on any instance passes
        // this same object as the template.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // An absent tag 1 keeps the current value, because that value is passed as the fallback.
        this.iBubbleType = jceInputStream.read(this.iBubbleType, 1, false);
        if (cache_mpExtraParam == null) {
            // The one entry shows the stream that both keys and values of tag 2 are Strings.
            cache_mpExtraParam = new HashMap();
            cache_mpExtraParam.put("", "");
        }
        this.mpExtraParam = (Map) jceInputStream.read(cache_mpExtraParam, 2, false);
    }

    public String className() {
        return "HUYA.OnClickDiscoverBubbleReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnClickDiscoverBubbleReq";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is unused. The bytes come from writeTo and are written as one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
