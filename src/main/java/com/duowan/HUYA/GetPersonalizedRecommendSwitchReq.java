/*
 * Request carrying a UserId struct and a string, encoded with the JCE tag format and sent through
 * Android parcels as JCE bytes. writeTo emits tId at tag 0 and sGuid at tag 1, skipping either one
 * when it is null, and readFrom reads the same tags back. readFrom relies on the static cache_tId,
 * which it creates on first use and hands to the stream as the template for the nested UserId.
 * That template is shared by every instance of the class.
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

public class GetPersonalizedRecommendSwitchReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sGuid = "";

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return null;
    }

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(sGuid, "sGuid");

    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetPersonalizedRecommendSwitchReq.class == obj.getClass()) {
                GetPersonalizedRecommendSwitchReq req = (GetPersonalizedRecommendSwitchReq) obj;
                // Both fields go through JceUtil.equals. hashCode hashes the same two fields in
                // the same order, which keeps the two methods consistent.
                if (JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.sGuid, req.sGuid)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // With per-field hashes h0 and h1 the result is 31*(31+h0)+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGuid)});
    }

    public void readFrom(@NonNull JceInputStream jceInputStream) {
        // Lazy creation means the first readFrom on any instance allocates the template, and later
        // calls reuse it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        // Tag 1 is read after tag 0, matching the order writeTo uses.
        sGuid = jceInputStream.readString(1, false);
    }

    public void writeTo(@NonNull JceOutputStream jceOutputStream) {
        // A null field is omitted from the output, so a reader finds that tag absent and takes the
        // optional path.
        if (this.tId != null) {
            jceOutputStream.write(tId, 0);
        }
        if (this.sGuid != null) {
            jceOutputStream.write(sGuid, 1);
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

    public static final Parcelable.Creator<GetPersonalizedRecommendSwitchReq> CREATOR = new Parcelable.Creator<GetPersonalizedRecommendSwitchReq>() {
        @NonNull
        public GetPersonalizedRecommendSwitchReq createFromParcel(Parcel parcel) {
            // The payload is the JCE byte array written by writeToParcel; it is wrapped and
            // decoded by readFrom into a fresh instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetPersonalizedRecommendSwitchReq getPersonalizedRecommendSwitchReq = new GetPersonalizedRecommendSwitchReq();
            getPersonalizedRecommendSwitchReq.readFrom(jceInputStream);
            return getPersonalizedRecommendSwitchReq;
        }

        @NonNull
        public GetPersonalizedRecommendSwitchReq[] newArray(int size) {
            return new GetPersonalizedRecommendSwitchReq[size];
        }
    };
    /**
     * Static, so readFrom calls on different instances all pass this one template object.
     */
    public static UserId cache_tId;

    public GetPersonalizedRecommendSwitchReq() {
    }

    public GetPersonalizedRecommendSwitchReq(UserId tId, String sGuid) {
        this.tId = tId;
        this.sGuid = sGuid;
    }

    @NonNull
    public String className() {
        return "HUYA.GetPersonalizedRecommendSwitchReq";
    }

    @NonNull
    public String fullClassName() {
        return "com.duowan.HUYA.GetPersonalizedRecommendSwitchReq";
    }
}
