/*
 * Carries a request whose only content is an optional UserId, encoded as JCE tag 0 and moved
 * between Android components inside a Parcel. writeTo emits tId only when it is non-null, and
 * readFrom decodes tag 0 using the shared static cache_tId as the template. writeToParcel and
 * CREATOR wrap and unwrap the JCE bytes as a single byte array.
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

public class GetActiveAdLuckyUserLevelTaskReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created by the first readFrom and then reused by every instance, since the field is
     * static.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public GetActiveAdLuckyUserLevelTaskReq() {
    }

    public GetActiveAdLuckyUserLevelTaskReq(UserId userId) {
        this.tId = userId;
    }

    /**
     * If super.clone throws CloneNotSupportedException, it is caught and null is returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetActiveAdLuckyUserLevelTaskReq";
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetActiveAdLuckyUserLevelTaskReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetActiveAdLuckyUserLevelTaskReq) obj).tId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetActiveAdLuckyUserLevelTaskReq";
    }

    public int hashCode() {
        // With a single field the result is 31 + h, where h is JceUtil's hash of tId.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId writes no tags at all, which is the case for an instance built with the
        // no-argument constructor.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetActiveAdLuckyUserLevelTaskReq> CREATOR = new Parcelable.Creator<GetActiveAdLuckyUserLevelTaskReq>() {
        public GetActiveAdLuckyUserLevelTaskReq createFromParcel(Parcel parcel) {
            // The parcel holds exactly the byte array that writeToParcel wrote, and it is decoded
            // into a fresh instance with readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetActiveAdLuckyUserLevelTaskReq getActiveAdLuckyUserLevelTaskReq = new GetActiveAdLuckyUserLevelTaskReq();
            getActiveAdLuckyUserLevelTaskReq.readFrom(jceInputStream);
            return getActiveAdLuckyUserLevelTaskReq;
        }

        public GetActiveAdLuckyUserLevelTaskReq[] newArray(int size) {
            return new GetActiveAdLuckyUserLevelTaskReq[size];
        }
    };
}
