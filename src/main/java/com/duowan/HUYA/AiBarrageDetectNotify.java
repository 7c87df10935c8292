/*
 * Carries seven tagged values (five numbers, a string and a list of byte arrays) between the JCE
 * binary form, an Android Parcel and a text dump. writeTo and readFrom agree on one tag per field.
 * The Parcel path wraps them by storing the encoded bytes as a single byte array that CREATOR
 * decodes again. The static list cache_sBackgroundMask is shared by every instance and is used
 * only while decoding.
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

public class AiBarrageDetectNotify extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AiBarrageDetectNotify> CREATOR = new Creator<AiBarrageDetectNotify>() {

        @Override
        public AiBarrageDetectNotify createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            AiBarrageDetectNotify jceStruct = new AiBarrageDetectNotify();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public AiBarrageDetectNotify[] newArray(int size) {
            return new AiBarrageDetectNotify[size];
        }
    };
    /**
     * Shared by all instances and built lazily on the first readFrom call; it is never written
     * out, only handed to the reader as a template.
     */
    public static ArrayList<byte[]> cache_sBackgroundMask;
    public int iMaskType = 0;
    public long lPid = 0;
    public long lPts = 0;
    public long seiDts = 0;
    @Nullable
    public String sStreamName = "";
    /**
     * Each element is a raw byte array; the list may be null, in which case tag 1 is left out of
     * the encoding.
     */
    @Nullable
    public ArrayList<byte[]> sBackgroundMask = null;
    public long uid = 0;

    public AiBarrageDetectNotify() {
    }

    /**
     * Parameter order is tag order, from lPts at tag 0 to seiDts at tag 6.
     */
    public AiBarrageDetectNotify(long lPts, ArrayList<byte[]> sBackgroundMask, long lPid, String sStreamName, int iMaskType, long uid, long seiDts) {
        this.lPts = lPts;
        this.sBackgroundMask = sBackgroundMask;
        this.lPid = lPid;
        this.sStreamName = sStreamName;
        this.iMaskType = iMaskType;
        this.uid = uid;
        this.seiDts = seiDts;
    }

    /**
     * Shallow copy, so the clone and the original share one sBackgroundMask list and its arrays;
     * adding to the list through either one is visible in both.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.AiBarrageDetectNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AiBarrageDetectNotify";
    }

    /**
     * The five numeric fields are always written (tags 0, 2, 4, 5 and 6); only the list and
     * sStreamName are skipped when null. A default instance therefore encodes six tags, because
     * sStreamName starts as an empty, non-null string.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPts, 0);
        if (this.sBackgroundMask != null) {
            _os.write(this.sBackgroundMask, 1);
        }
        _os.write(this.lPid, 2);
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 3);
        }
        _os.write(this.iMaskType, 4);
        _os.write(this.uid, 5);
        _os.write(this.seiDts, 6);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPts, "lPts");
        _ds.display(this.sBackgroundMask, "sBackgroundMask");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.iMaskType, "iMaskType");
        _ds.display(this.uid, "uid");
        _ds.display(this.seiDts, "seiDts");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AiBarrageDetectNotify.class != o.getClass()) {
            return false;
        }
        AiBarrageDetectNotify t = (AiBarrageDetectNotify) o;
        return JceUtil.equals(this.lPts, t.lPts) && JceUtil.equals(this.sBackgroundMask, t.sBackgroundMask) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.sStreamName, t.sStreamName) && JceUtil.equals(this.iMaskType, t.iMaskType) && JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.seiDts, t.seiDts);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPts), JceUtil.hashCode(this.sBackgroundMask), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.iMaskType), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.seiDts)});
    }

    /**
     * Every read is non-required, so input without some tag still decodes, and the numeric reads
     * pass the current value as the fallback.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lPts = _is.read(this.lPts, 0, false);
        if (cache_sBackgroundMask == null) {
            // Prototype element tells the reader the list holds byte arrays
            cache_sBackgroundMask = new ArrayList<>();
            cache_sBackgroundMask.add(new byte[]{0});
        }
        // The raw ArrayList cast lets the reader's result be assigned to the typed field; the
        // element type comes from the template's byte-array element.
        this.sBackgroundMask = (ArrayList) _is.read(cache_sBackgroundMask, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.sStreamName = _is.readString(3, false);
        this.iMaskType = _is.read(this.iMaskType, 4, false);
        this.uid = _is.read(this.uid, 5, false);
        this.seiDts = _is.read(this.seiDts, 6, false);
    }

    /**
     * Same encoding as writeTo, stored as one byte array so CREATOR can restore the object with
     * readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
