/*
 * Holds a reply made of one map from Long keys to AccompanyMasterProfile values at tag 0, and
 * converts it to and from JCE tagged bytes. readFrom uses a static sample map with one entry,
 * shared by all instances, to learn the key and value types. writeToParcel and CREATOR carry the
 * bytes from writeTo through an Android Parcel and decode them with readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class ACGetUserMasterProfileBatchRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Map with a single sample entry, key 0L and an empty AccompanyMasterProfile, built on the
     * first read. The entry shows the decoder which key and value types to create, since generics
     * do not keep them at run time.
     */
    public static Map<Long, AccompanyMasterProfile> cache_data;
    @Nullable
    public Map<Long, AccompanyMasterProfile> data = null;

    public ACGetUserMasterProfileBatchRsp() {
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display((Map) this.data, "data");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, then compares the two maps through JceUtil.
        if (ACGetUserMasterProfileBatchRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.data, ((ACGetUserMasterProfileBatchRsp) obj).data);
    }

    public int hashCode() {
        // Uses only data, the same field that equals compares.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode((Object) this.data))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Built once; the sample entry must exist before the map is handed to the reader.
        if (cache_data == null) {
            cache_data = new HashMap<>();
            cache_data.put(0L, new AccompanyMasterProfile());
        }
        this.data = (Map) jceInputStream.read(cache_data, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        Map<Long, AccompanyMasterProfile> data = this.data;
        // A null map is skipped. Since data is the only field, a reply with data null encodes to
        // an empty byte array.
        if (data != null) {
            jceOutputStream.write((Map) data, 0);
        }
    }

    public ACGetUserMasterProfileBatchRsp(Map<Long, AccompanyMasterProfile> data) {
        this.data = data;
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            // Returns null instead of throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACGetUserMasterProfileBatchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUserMasterProfileBatchRsp";
    }

    /**
     * flags is ignored; the Parcel holds exactly the bytes from writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGetUserMasterProfileBatchRsp> CREATOR = new Creator<ACGetUserMasterProfileBatchRsp>() {
        public ACGetUserMasterProfileBatchRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] createByteArray = parcel.createByteArray();
            ACGetUserMasterProfileBatchRsp aCGetUserMasterProfileBatchRsp = new ACGetUserMasterProfileBatchRsp();
            // The bytes are wrapped before readFrom decodes them.
            jceInputStream.warp(createByteArray);
            aCGetUserMasterProfileBatchRsp.readFrom(jceInputStream);
            return aCGetUserMasterProfileBatchRsp;
        }

        public ACGetUserMasterProfileBatchRsp[] newArray(int size) {
            return new ACGetUserMasterProfileBatchRsp[size];
        }
    };
}
