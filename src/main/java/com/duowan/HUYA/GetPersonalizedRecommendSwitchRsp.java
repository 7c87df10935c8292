/*
 * Reply with a message string at tag 0 and an int flag at tag 1, encoded in the JCE tag format and
 * carried inside Android parcels as those same JCE bytes. writeTo and readFrom must agree on both
 * tags, because writeToParcel and CREATOR go through them. equals, hashCode and display each cover
 * both fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPersonalizedRecommendSwitchRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    /**
     * Tag 1; always written, since an int has no null state.
     */
    public int iFlag = 0;

    @Override
    public Object clone() {
        try {
            // Shallow copy from Object.clone; the clone refers to the same sMessage string.
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return null;
    }

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(sMessage, "sMessage");
        jceDisplayer.display(iFlag, "iFlag");

    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires exactly this class, so subclass instances never compare equal even when
            // their fields match.
            if (GetPersonalizedRecommendSwitchRsp.class == obj.getClass()) {
                GetPersonalizedRecommendSwitchRsp rsp = (GetPersonalizedRecommendSwitchRsp) obj;
                if (JceUtil.equals(this.sMessage, rsp.sMessage) && JceUtil.equals(this.iFlag, rsp.iFlag)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // The per-field hashes h0 and h1 combine as 31*(31+h0)+h1, over the same fields equals
        // checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iFlag)});
    }

    public void readFrom(@NonNull JceInputStream jceInputStream) {
        // Reads follow writeTo's tag order, and the int read receives the current iFlag as its
        // default.
        sMessage = jceInputStream.readString(0, false);
        iFlag = jceInputStream.read(iFlag, 1, false);

    }

    public void writeTo(@NonNull JceOutputStream jceOutputStream) {
        // A null message is skipped rather than written, leaving tag 0 absent in the output.
        if (this.sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        jceOutputStream.write(iFlag, 1);

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the parcel gets a single byte array holding the JCE encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPersonalizedRecommendSwitchRsp> CREATOR = new Parcelable.Creator<GetPersonalizedRecommendSwitchRsp>() {
        @NonNull
        public GetPersonalizedRecommendSwitchRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the byte array from writeToParcel into a new instance through readFrom.
            jceInputStream.warp(createByteArray);
            GetPersonalizedRecommendSwitchRsp getPersonalizedRecommendSwitchRsp = new GetPersonalizedRecommendSwitchRsp();
            getPersonalizedRecommendSwitchRsp.readFrom(jceInputStream);
            return getPersonalizedRecommendSwitchRsp;
        }

        @NonNull
        public GetPersonalizedRecommendSwitchRsp[] newArray(int size) {
            return new GetPersonalizedRecommendSwitchRsp[size];
        }
    };

    public GetPersonalizedRecommendSwitchRsp() {
    }

    public GetPersonalizedRecommendSwitchRsp(String sMessage, int iFlag) {
        this.sMessage = sMessage;
        this.iFlag = iFlag;
    }

    @NonNull
    public String className() {
        return "HUYA.GetPersonalizedRecommendSwitchRsp";
    }

    @NonNull
    public String fullClassName() {
        return "com.duowan.HUYA.GetPersonalizedRecommendSwitchRsp";
    }
}
