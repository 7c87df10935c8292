/*
 * Bundles an optional user identity with two strings into a three-field JCE record, and moves it
 * across Android Parcels by way of its JCE bytes. Tags run 0 for tUserId, 1 for sScene and 2 for
 * sVersion, the same in writeTo and readFrom. Only the UserId needs a static decoding template,
 * which is created on the first readFrom and shared by all instances; the strings are read with
 * readString. Parcel writing encodes with writeTo, and CREATOR decodes with readFrom.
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

public class GetResourceInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tUserId;
    public static final Creator<GetResourceInfoReq> CREATOR = new Creator<GetResourceInfoReq>() {
        public GetResourceInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = null;
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            if (data != null) {
                bytes = data;
            }
            jceInputStream.warp(bytes);
            GetResourceInfoReq getResourceInfoReq = new GetResourceInfoReq();
            getResourceInfoReq.readFrom(jceInputStream);
            return getResourceInfoReq;
        }

        public GetResourceInfoReq[] newArray(int size) {
            return new GetResourceInfoReq[size];
        }
    };
    @Nullable
    public String sScene = "";
    @Nullable
    public String sVersion = "";
    @Nullable
    public UserId tUserId = null;

    public String className() {
        return "HUYA.GetResourceInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetResourceInfoReq";
    }

    public GetResourceInfoReq() {
    }

    /**
     * Arguments follow tag order 0, 1, 2.
     */
    public GetResourceInfoReq(UserId tUserId, String sScene, String sVersion) {
        this.tUserId = tUserId;
        this.sScene = sScene;
        this.sVersion = sVersion;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.sScene, "sScene");
        jceDisplayer.display(this.sVersion, "sVersion");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetResourceInfoReq.class != obj.getClass()) {
            return false;
        }
        GetResourceInfoReq getResourceInfoReq = (GetResourceInfoReq) obj;
        // Compares user, scene and version in turn and stops at the first mismatch.
        return JceUtil.equals(this.tUserId, getResourceInfoReq.tUserId) && JceUtil.equals(this.sScene, getResourceInfoReq.sScene) && JceUtil.equals(this.sVersion, getResourceInfoReq.sVersion);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.sScene), JceUtil.hashCode(this.sVersion)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        // Strings need no template; readString decodes tags 1 and 2 directly, with false marking
        // them optional.
        this.sScene = jceInputStream.readString(1, false);
        this.sVersion = jceInputStream.readString(2, false);
    }

    /**
     * Each of the three fields is written only when it is non-null, in ascending tag order.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String scene = this.sScene;
        if (scene != null) {
            jceOutputStream.write(scene, 1);
        }
        String version = this.sVersion;
        if (version != null) {
            jceOutputStream.write(version, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
