/*
 * Wraps a single string, sId, as a JCE struct under tag 0. It uses the same Parcel bridge as the
 * neighbouring structs: writeToParcel stores the JCE bytes, and CREATOR decodes them with readFrom
 * into a fresh default instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SaveVirtualIdolInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public String sId;

    public SaveVirtualIdolInfoRsp() {
        // Defaults to the empty string rather than null, so a default instance still writes tag 0
        // with an empty value.
        this.sId = "";
        setSId(this.sId);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Returns null if cloning is refused instead of propagating the exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sId, "sId");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass never equals this type.
        if (obj == null || SaveVirtualIdolInfoRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sId, ((SaveVirtualIdolInfoRsp) obj).sId);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SaveVirtualIdolInfoRsp";
    }

    public String getSId() {
        return this.sId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Wraps the single field hash in an array, so the scheme matches the multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, and the result always replaces sId through the setter,
        // overwriting the empty-string default.
        setSId(jceInputStream.readString(0, false));
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sId = this.sId;
        // A null sId writes nothing, so a null field and a struct lacking tag 0 have the same
        // encoded form.
        if (sId != null) {
            jceOutputStream.write(sId, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The field is first set to "" and then replaced by the argument, so passing null yields a
     * null sId that writeTo skips.
     */
    public SaveVirtualIdolInfoRsp(String sId) {
        this.sId = "";
        setSId(sId);
    }

    public String className() {
        return "HUYA.SaveVirtualIdolInfoRsp";
    }

    public static final Parcelable.Creator<SaveVirtualIdolInfoRsp> CREATOR = new Parcelable.Creator<SaveVirtualIdolInfoRsp>() {

        @Override // android.os.Parcelable.Creator
        public SaveVirtualIdolInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp loads the parcel bytes into the stream before readFrom consumes them.
            jceInputStream.warp(createByteArray);
            SaveVirtualIdolInfoRsp saveVirtualIdolInfoRsp = new SaveVirtualIdolInfoRsp();
            saveVirtualIdolInfoRsp.readFrom(jceInputStream);
            return saveVirtualIdolInfoRsp;
        }

        @Override // android.os.Parcelable.Creator
        public SaveVirtualIdolInfoRsp[] newArray(int size) {
            return new SaveVirtualIdolInfoRsp[size];
        }
    };
}
