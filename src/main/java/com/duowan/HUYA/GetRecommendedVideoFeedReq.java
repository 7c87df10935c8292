/*
 * Carries a request made of a UserId under tag 0 and an int flag under tag 2, and converts it to
 * and from the JCE tagged binary form. readFrom and writeTo use the same tag numbers, and the
 * Parcelable side wraps those bytes in a Parcel. A static UserId template is shared by all
 * instances during decoding.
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

public class GetRecommendedVideoFeedReq extends JceStruct implements Cloneable, Parcelable {
    public int iFreeFlag = 0;
    @Nullable
    public UserId tId = null;

    public GetRecommendedVideoFeedReq() {
    }

    public GetRecommendedVideoFeedReq(UserId tId, int iFreeFlag) {
        this.tId = tId;
        this.iFreeFlag = iFreeFlag;
    }

    /**
     * The copy is shallow: iFreeFlag is copied, while tId is shared with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRecommendedVideoFeedReq.class != obj.getClass()) {
            return false;
        }
        GetRecommendedVideoFeedReq getRecommendedVideoFeedReq = (GetRecommendedVideoFeedReq) obj;
        // Both fields must match; for example, requests with the same tId and iFreeFlag 0 versus 1
        // are unequal.
        return JceUtil.equals(this.tId, getRecommendedVideoFeedReq.tId) && JceUtil.equals(this.iFreeFlag, getRecommendedVideoFeedReq.iFreeFlag);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecommendedVideoFeedReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFreeFlag)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is created once and shared, telling the reader to decode tag 0 as a UserId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current iFreeFlag is passed in as the value to fall back on, so a stream without tag
        // 2 leaves it unchanged (0 on a fresh instance).
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tId = this.tId;
        // With tId null and iFreeFlag 1, the output holds only tag 2 with the value 1.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        // The int is always written, so tag 2 is present even when the flag is 0.
        jceOutputStream.write(this.iFreeFlag, 2);
    }

    public String className() {
        return "HUYA.GetRecommendedVideoFeedReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encoding goes through writeTo, so the parcel bytes match the network form.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId;
    public static final Creator<GetRecommendedVideoFeedReq> CREATOR = new Creator<GetRecommendedVideoFeedReq>() {
        public GetRecommendedVideoFeedReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream(parcel.createByteArray());
            GetRecommendedVideoFeedReq getRecommendedVideoFeedReq = new GetRecommendedVideoFeedReq();
            getRecommendedVideoFeedReq.readFrom(jceInputStream);
            return getRecommendedVideoFeedReq;
        }

        public GetRecommendedVideoFeedReq[] newArray(int size) {
            return new GetRecommendedVideoFeedReq[size];
        }
    };
}
