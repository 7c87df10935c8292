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

/**
 * Report request with the same shape as the bubble click request, except that tag 1 is a content
 * type and tag 2 is sMpExtInfo.
 */
public class OnReportDiscoverBubbleShowReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OnReportDiscoverBubbleShowReq> CREATOR = new Parcelable.Creator<OnReportDiscoverBubbleShowReq>() {

        @Override // android.os.Parcelable.Creator
        public OnReportDiscoverBubbleShowReq[] newArray(int size) {
            return new OnReportDiscoverBubbleShowReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public OnReportDiscoverBubbleShowReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OnReportDiscoverBubbleShowReq onReportDiscoverBubbleShowReq = new OnReportDiscoverBubbleShowReq();
            onReportDiscoverBubbleShowReq.readFrom(jceInputStream);
            return onReportDiscoverBubbleShowReq;
        }
    };
    /**
     * Static type templates shared by all reads. They are never used as data.
     */
    public static Map<String, String> cache_mpExtInfo;
    public static UserId cache_tId;
    public int iContentType = 0;
    @Nullable
    public Map<String, String> mpExtInfo = null;
    @Nullable
    public UserId tId = null;

    public OnReportDiscoverBubbleShowReq() {
    }

    public OnReportDiscoverBubbleShowReq(UserId tId, int iContentType, Map<String, String> mpExtInfo) {
        this.tId = tId;
        this.iContentType = iContentType;
        this.mpExtInfo = mpExtInfo;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            // Null tId or map is left out, while iContentType is always written at tag 1.
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iContentType, 1);
        Map<String, String> mpExtInfo = this.mpExtInfo;
        if (mpExtInfo != null) {
            jceOutputStream.write(mpExtInfo, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iContentType, "iContentType");
        jceDisplayer.display(this.mpExtInfo, "mpExtInfo");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OnReportDiscoverBubbleShowReq.class != obj.getClass()) {
            return false;
        }
        OnReportDiscoverBubbleShowReq onReportDiscoverBubbleShowReq = (OnReportDiscoverBubbleShowReq) obj;
        if (!JceUtil.equals(this.tId, onReportDiscoverBubbleShowReq.tId) || !JceUtil.equals(this.iContentType, onReportDiscoverBubbleShowReq.iContentType) || !JceUtil.equals(this.mpExtInfo, onReportDiscoverBubbleShowReq.mpExtInfo)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iContentType), JceUtil.hashCode(this.mpExtInfo)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: tId and mpExtInfo are shared references.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created once, on first read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iContentType = jceInputStream.read(this.iContentType, 1, false);
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap();
            // The placeholder empty-string pair only fixes the decoded key and value types as
            // String.
            cache_mpExtInfo.put("", "");
        }
        // The unchecked cast relies on the template's String types.
        this.mpExtInfo = (Map) jceInputStream.read(cache_mpExtInfo, 2, false);
    }

    public String className() {
        return "HUYA.OnReportDiscoverBubbleShowReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnReportDiscoverBubbleShowReq";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
