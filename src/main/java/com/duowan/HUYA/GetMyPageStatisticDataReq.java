/*
 * Wraps one optional UserId at tag 0 and encodes it in the JCE tagged format, for use both in
 * streams and in Android Parcels. Parcelling writes the output of writeTo as one byte array.
 * CREATOR reads that array back and decodes it with readFrom into a new instance. The static
 * cache_tId is made on the first decode and is then shared as the type prototype for tag 0.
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

public class GetMyPageStatisticDataReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and used only as the prototype for decoding tag 0.
     */
    public static UserId cache_tId;
    /**
     * Marked nullable because the field initializer and the no-argument constructor leave it null,
     * and writeTo checks for that.
     */
    @Nullable
    public UserId tId = null;

    public String className() {
        return "HUYA.GetMyPageStatisticDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMyPageStatisticDataReq";
    }

    public GetMyPageStatisticDataReq() {
    }

    public GetMyPageStatisticDataReq(UserId userId) {
        this.tId = userId;
    }

    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is thrown and dropped.
     */
    public Object clone() {
        Object obj;
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        obj = cloned;
        return obj;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires the exact same class, so subclasses never compare equal.
            if (GetMyPageStatisticDataReq.class == obj.getClass()) {
                return JceUtil.equals(this.tId, ((GetMyPageStatisticDataReq) obj).tId);
            }
        }
        return false;
    }

    public int hashCode() {
        // With tId hash h, the result is 31 + h; for example, h = 10 gives 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.tId, "tId");
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The field is read into a local once, so the null check and the write use the same
        // reference.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional; the result goes straight into the field because this class has no
        // setter.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the JCE bytes go into the Parcel, so decoding depends on readFrom matching writeTo.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMyPageStatisticDataReq> CREATOR = new Creator<GetMyPageStatisticDataReq>() {
        public GetMyPageStatisticDataReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMyPageStatisticDataReq getMyPageStatisticDataReq = new GetMyPageStatisticDataReq();
            getMyPageStatisticDataReq.readFrom(jceInputStream);
            return getMyPageStatisticDataReq;
        }

        public GetMyPageStatisticDataReq[] newArray(int size) {
            return new GetMyPageStatisticDataReq[size];
        }
    };
}
