/*
 * Models a reply carrying a message string at JCE tag 0 and a map from integer keys to
 * ACGameIdInfoCardSetting at tag 1. writeTo omits either field when it is null, and readFrom
 * accepts input in which either tag is absent. Decoding the map needs a template entry, held in a
 * static map that readFrom creates once and all instances share. writeToParcel and CREATOR move
 * the object across a Parcel by storing the writeTo bytes as one array and decoding them again
 * with readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class GetACGameIdInfoCardSettingRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to an empty string, so tag 0 is written for a new instance unless this field is set
     * to null.
     */
    public String sMessage = "";
    /**
     * Keyed by integer; a null value here means tag 1 is left out on write.
     */
    public Map<Integer, ACGameIdInfoCardSetting> mSetting = null;

    public GetACGameIdInfoCardSettingRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.mSetting, "mSetting");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (GetACGameIdInfoCardSettingRsp.class != obj.getClass()) {
            return false;
        }
        GetACGameIdInfoCardSettingRsp getACGameIdInfoCardSettingRsp = (GetACGameIdInfoCardSettingRsp) obj;
        // Two instances are equal only when both the message and the map match by JceUtil.equals.
        if (!JceUtil.equals(this.sMessage, getACGameIdInfoCardSettingRsp.sMessage) || !JceUtil.equals(this.mSetting, getACGameIdInfoCardSettingRsp.mSetting)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mirrors equals by hashing the same two fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.mSetting)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_mSetting == null) {
            cache_mSetting = new HashMap();
            // The single 0 entry gives the stream the Integer key type and the
            // ACGameIdInfoCardSetting value type; its contents are not the decoded data.
            cache_mSetting.put(0, new ACGameIdInfoCardSetting());
        }
        // Read as optional, so a payload without tag 1 does not abort decoding.
        this.mSetting = (Map) jceInputStream.read(cache_mSetting, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are omitted, so the receiver treats their tags as absent.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (this.mSetting != null) {
            jceOutputStream.write(this.mSetting, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Each object becomes a single byte array, and the flags argument is unused.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetACGameIdInfoCardSettingRsp> CREATOR = new Creator<GetACGameIdInfoCardSettingRsp>() {

        @Override
        public GetACGameIdInfoCardSettingRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Turns the stored byte array back into a new instance through readFrom.
            jceInputStream.warp(parcel.createByteArray());
            GetACGameIdInfoCardSettingRsp getACGameIdInfoCardSettingRsp = new GetACGameIdInfoCardSettingRsp();
            getACGameIdInfoCardSettingRsp.readFrom(jceInputStream);
            return getACGameIdInfoCardSettingRsp;
        }

        @Override
        public GetACGameIdInfoCardSettingRsp[] newArray(int size) {
            return new GetACGameIdInfoCardSettingRsp[size];
        }
    };
    /**
     * Static decoding template, built by the first readFrom call and shared by all instances.
     */
    public static Map<Integer, ACGameIdInfoCardSetting> cache_mSetting;

    public GetACGameIdInfoCardSettingRsp(String sMessage, Map<Integer, ACGameIdInfoCardSetting> mSetting) {
        this.sMessage = sMessage;
        this.mSetting = mSetting;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACGameIdInfoCardSettingRsp";
    }

    public String className() {
        return "HUYA.GetACGameIdInfoCardSettingRsp";
    }
}
