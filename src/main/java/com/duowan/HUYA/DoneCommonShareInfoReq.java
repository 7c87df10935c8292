/*
 * Holds a request made of a user id, a content type, a content id, a platform and a
 * string-to-string report map, and converts it to and from the tagged JCE binary form. readFrom
 * and writeTo give the five fields tags 0 to 4 in the same order. writeToParcel and CREATOR wrap
 * that same encoding in one Parcel byte array, so a Parcel round trip is a JCE encode followed by
 * a decode. Reading depends on the static cache_ fields, which are built on first use and shared
 * by every instance. equals, hashCode and display all cover the same five fields.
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

public class DoneCommonShareInfoReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    public int iContentType = 0;
    @Nullable
    public String sContentId = "";
    public int iPlatform = 0;
    @Nullable
    public Map<String, String> mReportData = null;

    public DoneCommonShareInfoReq() {
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is caught and ignored, so
     * the caller gets null instead of an exception.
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
        jceDisplayer.display(this.iContentType, "iContentType");
        jceDisplayer.display(this.sContentId, "sContentId");
        jceDisplayer.display(this.iPlatform, "iPlatform");
        jceDisplayer.display(this.mReportData, "mReportData");
    }

    public boolean equals(Object object) {
        DoneCommonShareInfoReq doneCommonShareInfoReq;
        if (this == object) {
            return true;
        }
        if (null != object && object.getClass() == DoneCommonShareInfoReq.class) {
            doneCommonShareInfoReq = (DoneCommonShareInfoReq) object;
            // The ternary yields true only when all five fields match under JceUtil.equals, and
            // any single mismatch gives false. A new field must also be added here, in hashCode
            // and in both stream methods, or the two stop agreeing.
            return !JceUtil.equals(this.tId, doneCommonShareInfoReq.tId) || !JceUtil.equals(this.iContentType, doneCommonShareInfoReq.iContentType) || !JceUtil.equals(this.sContentId, doneCommonShareInfoReq.sContentId) || !JceUtil.equals(this.iPlatform, doneCommonShareInfoReq.iPlatform) || !JceUtil.equals(this.mReportData, doneCommonShareInfoReq.mReportData) ? false : true;
        }
        return false;
    }

    /**
     * Both this and className return fixed strings, so moving or renaming the class does not
     * update them.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.DoneCommonShareInfoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        // The array length must equal the number of hashed fields. Arrays.hashCode then combines
        // the five per-field hashes, so objects that are equal under equals also hash alike.
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.iContentType);
        hashes[2] = JceUtil.hashCode(this.sContentId);
        hashes[3] = JceUtil.hashCode(this.iPlatform);
        hashes[4] = JceUtil.hashCode(this.mReportData);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // cache_tId is an empty UserId handed to the stream as the type to decode tag 0 into. It
        // is created once and then reused by every later read on any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each int passes its current value as the default for its optional tag.
        this.iContentType = jceInputStream.read(this.iContentType, 1, false);
        this.sContentId = jceInputStream.readString(2, false);
        this.iPlatform = jceInputStream.read(this.iPlatform, 3, false);
        if (cache_mReportData == null) {
            cache_mReportData = new HashMap<String, String>();
            // The single empty-string entry gives the stream a sample key type and value type for
            // the map at tag 4.
            cache_mReportData.put("", "");
        }
        this.mReportData = (Map) jceInputStream.read(cache_mReportData, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null reference fields are skipped and their tags left out of the output, while the two
        // ints are always written. The tags used here must match the ones readFrom reads.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iContentType, 1);
        if (this.sContentId != null) {
            jceOutputStream.write(this.sContentId, 2);
        }
        jceOutputStream.write(this.iPlatform, 3);
        if (this.mReportData != null) {
            jceOutputStream.write(this.mReportData, 4);
        }
    }

    public static UserId cache_tId = null;
    public static Map<String, String> cache_mReportData = null;
    public static final Parcelable.Creator<DoneCommonShareInfoReq> CREATOR = new Parcelable.Creator<DoneCommonShareInfoReq>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public DoneCommonShareInfoReq createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote, so both sides must keep
            // using exactly one byte array per object.
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            DoneCommonShareInfoReq _st = new DoneCommonShareInfoReq();
            _st.readFrom(inputStream);
            return _st;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public DoneCommonShareInfoReq[] newArray(int size) {
            return new DoneCommonShareInfoReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] data = outputStream.toByteArray();
        dest.writeByteArray(data);
    }

    public String className() {
        return "HUYA.DoneCommonShareInfoReq";
    }

    /**
     * Stores the arguments as given. Passing null for tId, sContentId or mReportData makes writeTo
     * leave out that field's tag.
     */
    public DoneCommonShareInfoReq(UserId tId, int iContentType, String sContentId, int iPlatform, Map<String, String> mReportData) {
        this.tId = tId;
        this.iContentType = iContentType;
        this.sContentId = sContentId;
        this.iPlatform = iPlatform;
        this.mReportData = mReportData;
    }
}
