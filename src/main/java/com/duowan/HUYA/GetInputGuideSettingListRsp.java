/*
 * Response message that holds an optional list of InputConfig entries under JCE tag 0. The list is
 * written only when it is non-null. It is read back as an optional field, and a shared one-element
 * template list tells the reader which element type to build. Parceling wraps the same JCE bytes
 * in one byte array, so the Parcelable and JCE forms match. equals and hashCode both depend only
 * on the list.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetInputGuideSettingListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetInputGuideSettingListRsp> CREATOR = new Creator<GetInputGuideSettingListRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetInputGuideSettingListRsp createFromParcel(Parcel parcel) {
            // Expects exactly the byte array that writeToParcel produced. The bytes are decoded
            // through readFrom, so the same template list applies.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetInputGuideSettingListRsp getInputGuideSettingListRsp = new GetInputGuideSettingListRsp();
            getInputGuideSettingListRsp.readFrom(jceInputStream);
            return getInputGuideSettingListRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetInputGuideSettingListRsp[] newArray(int size) {
            return new GetInputGuideSettingListRsp[size];
        }
    };
    /**
     * Static template shared by all responses. readFrom fills it once with a single empty
     * InputConfig so the decoder knows the element type.
     */
    public static ArrayList<InputConfig> cache_vInputConfig = null;
    @Nullable
    public ArrayList<InputConfig> vInputConfig = null;

    public GetInputGuideSettingListRsp() {
    }

    public GetInputGuideSettingListRsp(ArrayList<InputConfig> vInputConfig) {
        this.vInputConfig = vInputConfig;
    }

    @Override
    public Object clone() {
        try {
            return (GetInputGuideSettingListRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null when cloning is refused, so callers must handle a missing copy.
            return null;
        }
    }

    public String className() {
        return "HUYA.GetInputGuideSettingListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetInputGuideSettingListRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<InputConfig> vInputConfig = this.vInputConfig;
        // A null list omits tag 0, but an empty list is still written, so null and empty are
        // encoded differently.
        if (vInputConfig != null) {
            jceOutputStream.write(vInputConfig, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vInputConfig, "vInputConfig");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetInputGuideSettingListRsp.class != obj.getClass()) {
            return false;
        }
        // List comparison is delegated to JceUtil, which is the same helper hashCode uses, keeping
        // the two consistent.
        return JceUtil.equals(this.vInputConfig, ((GetInputGuideSettingListRsp) obj).vInputConfig);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInputConfig)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The null check makes the template get built only once. Without it, the shared list would
        // gain another element on every decode.
        if (cache_vInputConfig == null) {
            cache_vInputConfig = new ArrayList<>();
            cache_vInputConfig.add(new InputConfig());
        }
        // The raw ArrayList cast is unchecked. The elements are expected to be InputConfig only
        // because the template holds one.
        this.vInputConfig = (ArrayList) jceInputStream.read(cache_vInputConfig, 0, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags value is not used. Only the JCE byte array is written, matching what
        // createFromParcel reads.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
