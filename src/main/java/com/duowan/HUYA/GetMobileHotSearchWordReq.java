/*
 * Wraps a single optional UserId as a JCE struct at tag 0 and moves it through Android Parcels as
 * those encoded bytes. writeTo and readFrom set the format, the Parcel methods reuse them, and
 * equals, hashCode and display all rely on that one field.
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

public class GetMobileHotSearchWordReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A static template for decoding tag 0, created by the first readFrom and then kept for every
     * instance.
     */
    public static UserId cache_tId;
    /**
     * When null, writeTo writes nothing at all for this struct.
     */
    @Nullable
    public UserId tId;

    public GetMobileHotSearchWordReq() {
        this.tId = null;
    }

    public GetMobileHotSearchWordReq(UserId userId) {
        this.tId = null;
        this.tId = userId;
    }

    public String className() {
        return "HUYA.GetMobileHotSearchWordReq";
    }

    /**
     * Shallow copy, so the clone shares the same UserId object as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobileHotSearchWordReq.class != obj.getClass()) {
            return false;
        }
        // The exact-class check above means a subclass never matches, and the two UserId values
        // are then compared through JceUtil.equals.
        return JceUtil.equals(this.tId, ((GetMobileHotSearchWordReq) obj).tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * Reads tag 0 as optional, and that tag must match the one used in writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, which CREATOR turns back
     * into a request.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileHotSearchWordReq";
    }

    public static final Creator<GetMobileHotSearchWordReq> CREATOR = new Creator<GetMobileHotSearchWordReq>() {
        // Wraps the parceled bytes in a JceInputStream and fills a new instance through readFrom.
        public GetMobileHotSearchWordReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetMobileHotSearchWordReq getMobileHotSearchWordReq = new GetMobileHotSearchWordReq();
            getMobileHotSearchWordReq.readFrom(jceInputStream);
            return getMobileHotSearchWordReq;
        }

        public GetMobileHotSearchWordReq[] newArray(int size) {
            return new GetMobileHotSearchWordReq[size];
        }
    };
}
