/*
 * Carries a single optional UserId in a JCE struct that can also cross Android process or
 * component boundaries as a Parcelable. The stream layout puts the UserId at tag 0. writeToParcel
 * encodes through writeTo into one byte array, and CREATOR decodes that array through readFrom.
 * readFrom relies on the static cache_tId, which every instance shares and which is created
 * lazily.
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

public class GetAcPersonalRcmdSwitchStateReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * This static template is shared across all instances. readFrom creates it on first use and
     * hands it to the stream as the UserId type to decode.
     */
    public static UserId cache_tId;
    public static final Creator<GetAcPersonalRcmdSwitchStateReq> CREATOR = new Creator<GetAcPersonalRcmdSwitchStateReq>() {
        public GetAcPersonalRcmdSwitchStateReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the raw bytes so readFrom can parse tagged fields from them.
            jceInputStream.warp(data);
            GetAcPersonalRcmdSwitchStateReq res = new GetAcPersonalRcmdSwitchStateReq();
            res.readFrom(jceInputStream);
            return res;
        }

        public GetAcPersonalRcmdSwitchStateReq[] newArray(int arraySize) {
            return new GetAcPersonalRcmdSwitchStateReq[arraySize];
        }
    };
    /**
     * Optional. When it is null, writeTo emits no tag 0, and readFrom tolerates that because the
     * tag is not required.
     */
    @Nullable
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    public GetAcPersonalRcmdSwitchStateReq(UserId tId) {
        this.tId = tId;
    }

    public GetAcPersonalRcmdSwitchStateReq() {
    }

    /**
     * Copy is shallow, so the original and the clone point at one UserId. The catch block is not
     * expected to run because Cloneable is implemented.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so only objects of exactly this class can be
        // equal.
        if (o == null || GetAcPersonalRcmdSwitchStateReq.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetAcPersonalRcmdSwitchStateReq) o).tId);
    }

    public int hashCode() {
        // Gives 31 + hash(tId) from the one-element array, which stays consistent with equals
        // comparing tId alone.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Ensures the stream is given a non-null template before reading.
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

    /**
     * The flag argument is unused; the output is the same encoding writeTo produces.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetAcPersonalRcmdSwitchStateReq";
    }

    /**
     * Returns the package-qualified name, while className returns the shorter form.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GetAcPersonalRcmdSwitchStateReq";
    }
}
