/*
 * Holds a reply made of a message string and three integer-keyed maps, under JCE tags 0 to 3. Two
 * maps hold ACGameIdInfoCardSetting values, and the third holds Integer-to-Integer maps as values.
 * writeTo emits each non-null field under its tag, and readFrom decodes them back with every tag
 * optional, so the input may leave any of them out. A Parcel carries writeTo's bytes as one byte
 * array, and CREATOR runs those bytes back through readFrom. Decoding relies on static template
 * maps that readFrom fills on first use and shares across all instances.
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

public class GetACGameIdInfoCardSettingOptionRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as an empty string, so a freshly built instance writes tag 0 unless this field is set
     * to null.
     */
    public String sMessage = "";
    public Map<Integer, ACGameIdInfoCardSetting> mOption = null;
    /**
     * A nested map from an outer Integer key to an inner Integer-to-Integer map, encoded under tag
     * 2.
     */
    public Map<Integer, Map<Integer, Integer>> mLimit = null;
    public Map<Integer, ACGameIdInfoCardSetting> mSetting = null;

    public GetACGameIdInfoCardSettingOptionRsp() {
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
        jceDisplayer.display(this.mOption, "mOption");
        jceDisplayer.display(this.mLimit, "mLimit");
        jceDisplayer.display(this.mSetting, "mSetting");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (GetACGameIdInfoCardSettingOptionRsp.class != obj.getClass()) {
            return false;
        }
        GetACGameIdInfoCardSettingOptionRsp getACGameIdInfoCardSettingOptionRsp = (GetACGameIdInfoCardSettingOptionRsp) obj;
        // Compares the fields through JceUtil.equals in tag order, and the first mismatch ends the
        // check.
        if (!JceUtil.equals(this.sMessage, getACGameIdInfoCardSettingOptionRsp.sMessage) || !JceUtil.equals(this.mOption, getACGameIdInfoCardSettingOptionRsp.mOption) || !JceUtil.equals(this.mLimit, getACGameIdInfoCardSettingOptionRsp.mLimit) || !JceUtil.equals(this.mSetting, getACGameIdInfoCardSettingOptionRsp.mSetting)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Covers the same four fields that equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.mOption), JceUtil.hashCode(this.mLimit), JceUtil.hashCode(this.mSetting)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The string is read directly, with no template object, and tag 0 is optional.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_mOption == null) {
            cache_mOption = new HashMap();
            // One placeholder entry gives the stream the key and value types; the 0 key and the
            // empty setting are only templates.
            cache_mOption.put(0, new ACGameIdInfoCardSetting());
        }
        this.mOption = (Map) jceInputStream.read(cache_mOption, 1, false);
        if (cache_mLimit == null) {
            cache_mLimit = new HashMap();
            // The inner map with a single 0-to-0 entry tells the decoder that mLimit values are
            // themselves Integer-to-Integer maps, so a payload shaped like {5: {1: 3}} decodes
            // into that nested form.
            HashMap hashMap = new HashMap();
            hashMap.put(0, 0);
            cache_mLimit.put(0, hashMap);
        }
        this.mLimit = (Map) jceInputStream.read(cache_mLimit, 2, false);
        if (cache_mSetting == null) {
            cache_mSetting = new HashMap();
            // Has its own template even though it has the same type as cache_mOption, so each tag
            // keeps an independent cache.
            cache_mSetting.put(0, new ACGameIdInfoCardSetting());
        }
        this.mSetting = (Map) jceInputStream.read(cache_mSetting, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each null field is skipped, so the receiver sees that tag as absent.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (this.mOption != null) {
            jceOutputStream.write(this.mOption, 1);
        }
        if (this.mLimit != null) {
            jceOutputStream.write(this.mLimit, 2);
        }
        if (this.mSetting != null) {
            jceOutputStream.write(this.mSetting, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // flags is ignored, and the parcel carries exactly one byte array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetACGameIdInfoCardSettingOptionRsp> CREATOR = new Creator<GetACGameIdInfoCardSettingOptionRsp>() {

        @Override
        public GetACGameIdInfoCardSettingOptionRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            jceInputStream.warp(parcel.createByteArray());
            GetACGameIdInfoCardSettingOptionRsp getACGameIdInfoCardSettingOptionRsp = new GetACGameIdInfoCardSettingOptionRsp();
            getACGameIdInfoCardSettingOptionRsp.readFrom(jceInputStream);
            return getACGameIdInfoCardSettingOptionRsp;
        }

        @Override
        public GetACGameIdInfoCardSettingOptionRsp[] newArray(int size) {
            return new GetACGameIdInfoCardSettingOptionRsp[size];
        }
    };
    /**
     * Static templates for the three map tags; readFrom creates them lazily and every instance of
     * this class shares them.
     */
    public static Map<Integer, ACGameIdInfoCardSetting> cache_mOption;
    public static Map<Integer, Map<Integer, Integer>> cache_mLimit;
    public static Map<Integer, ACGameIdInfoCardSetting> cache_mSetting;

    public GetACGameIdInfoCardSettingOptionRsp(String sMessage, Map<Integer, ACGameIdInfoCardSetting> mOption, Map<Integer, Map<Integer, Integer>> mLimit, Map<Integer, ACGameIdInfoCardSetting> mSetting) {
        this.sMessage = sMessage;
        this.mOption = mOption;
        this.mLimit = mLimit;
        this.mSetting = mSetting;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACGameIdInfoCardSettingOptionRsp";
    }

    public String className() {
        return "HUYA.GetACGameIdInfoCardSettingOptionRsp";
    }
}
