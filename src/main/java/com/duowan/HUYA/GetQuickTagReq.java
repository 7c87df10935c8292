/*
 * Wraps a single UserId as a request, encoded as optional JCE tag 0 and carried across Android
 * Parcels as a byte array. writeToParcel encodes through writeTo and CREATOR decodes through
 * readFrom, so both rely on the same tag. A static UserId template, built on the first readFrom
 * and shared by every instance, tells the stream which struct to decode.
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

public class GetQuickTagReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created template shared by all instances; readFrom creates it before the first
     * decode.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetQuickTagReq> CREATOR = new Parcelable.Creator<GetQuickTagReq>() {

        @Override
        public GetQuickTagReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetQuickTagReq getQuickTagReq = new GetQuickTagReq();
            getQuickTagReq.readFrom(jceInputStream);
            return getQuickTagReq;
        }

        @Override
        public GetQuickTagReq[] newArray(int size) {
            return new GetQuickTagReq[size];
        }
    };
    @Nullable
    public UserId tId = null;

    public GetQuickTagReq() {
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Prints only the user id, at the given nesting level.
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetQuickTagReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetQuickTagReq) obj).tId);
    }

    @Override
    public int hashCode() {
        // For a user id hash u the value is 31 + u; for example, u = 9 gives 40.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as not required, so an encoding without a user id still decodes.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null user id produces an empty encoding, which readFrom accepts because tag 0 is
        // optional.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public GetQuickTagReq(UserId tId) {
        // Keeps the given reference without copying it.
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetQuickTagReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetQuickTagReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is unused; the Parcel receives only the JCE bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
