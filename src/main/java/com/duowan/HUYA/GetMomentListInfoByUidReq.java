/*
 * Holds the fields of a request that selects a user's moments (user ids, a seed, flags, an opaque
 * context blob and a string map) and converts them to and from the tagged JCE binary format.
 * readFrom and writeTo use the same tag numbers: 0, 1, 2, 5, 6, 7, 8 and 9. writeToParcel and
 * CREATOR pass the object between Android components by carrying that JCE encoding as one byte
 * array. The static cache_ fields are type templates for decoding, and every instance shares them.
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

public class GetMomentListInfoByUidReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created on the first readFrom with one empty-string key and value. The sample entry shows
     * the decoder that both keys and values are strings.
     */
    public static Map<String, String> cache_mpExtraInfo;

    public static UserId cache_tId;

    public static byte[] cache_vContext;

    /**
     * Rebuilds an instance from the byte array that writeToParcel stored. It wraps the bytes in a
     * JceInputStream and decodes them with readFrom, so the result has the same tag layout.
     */
    public static final Creator<GetMomentListInfoByUidReq> CREATOR = new Creator<GetMomentListInfoByUidReq>() {

        @Override
        public GetMomentListInfoByUidReq createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            GetMomentListInfoByUidReq jceRsp = new GetMomentListInfoByUidReq();
            jceRsp.readFrom(jis);
            return jceRsp;
        }

        @Override
        public GetMomentListInfoByUidReq[] newArray(int size) {
            return new GetMomentListInfoByUidReq[size];
        }
    };

    public GetMomentListInfoByUidReq() {
    }

    /**
     * Sent under tag 0. While it is null, writeTo leaves the tag out.
     */
    @Nullable
    public UserId tId = null;

    public long lUid = 0L;

    public long lSeed = 0L;

    public int iFreeFlag = 0;

    @Nullable
    public String sSdkInfo = "";

    @Nullable
    public byte[] vContext = null;

    @Nullable
    public Map<String, String> mpExtraInfo = null;

    public int iFromTable = 0;


    /**
     * The class implements Cloneable, so super.clone succeeds and the catch does not run. The copy
     * is shallow: tId, vContext and mpExtraInfo are shared with the original.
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
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(lUid, "lUid");
        _os.display(lSeed, "lSeed");
        _os.display(iFreeFlag, "iFreeFlag");
        _os.display(sSdkInfo, "sSdkInfo");
        _os.display(vContext, "vContext");
        _os.display(mpExtraInfo, "mpExtraInfo");
        _os.display(iFromTable, "iFromTable");
    }


    /**
     * An exact class match is required, so an instance of a subclass is never equal to this class.
     * All eight fields are compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetMomentListInfoByUidReq.class != o.getClass()) {
            return false;
        }
        GetMomentListInfoByUidReq t = (GetMomentListInfoByUidReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals(lSeed, t.lSeed))
                && (JceUtil.equals(iFreeFlag, t.iFreeFlag))
                && (JceUtil.equals(sSdkInfo, t.sSdkInfo))
                && (JceUtil.equals(vContext, t.vContext))
                && (JceUtil.equals(mpExtraInfo, t.mpExtraInfo))
                && (JceUtil.equals(iFromTable, t.iFromTable))
                ;
    }


    /**
     * Hashes the same eight fields that equals compares, so equal objects give equal hashes.
     */
    public int hashCode() {
        int[] i = new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(lSeed),
                JceUtil.hashCode(iFreeFlag),
                JceUtil.hashCode(sSdkInfo),
                JceUtil.hashCode(vContext),
                JceUtil.hashCode(mpExtraInfo),
                JceUtil.hashCode(iFromTable)
        };
        return Arrays.hashCode(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Fields are read in ascending tag order and each one is optional. For a primitive, its
     * current value is passed as the fallback for an absent tag. Tags 3 and 4 are not read.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.lSeed = _is.read(this.lSeed, 2, false);
        this.iFreeFlag = _is.read(this.iFreeFlag, 5, false);
        this.sSdkInfo = _is.readString(6, false);
        if (null == cache_vContext) {
            // A one-element array used only as a template, so that tag 7 is decoded as a byte
            // array.
            cache_vContext = new byte[]{0};
        }
        this.vContext = _is.read(cache_vContext, 7, false);
        if (null == cache_mpExtraInfo) {
            cache_mpExtraInfo = new HashMap<>();
            cache_mpExtraInfo.put("", "");
        }
        // The raw cast is needed because the generic type of the template is erased at the read
        // call.
        this.mpExtraInfo = (Map) _is.read(cache_mpExtraInfo, 8, false);
        this.iFromTable = _is.read(this.iFromTable, 9, false);
    }


    /**
     * The reference fields are written only when they are not null. The four primitive fields are
     * always written, under the same tags that readFrom expects.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUid, 1);
        _os.write(this.lSeed, 2);
        _os.write(this.iFreeFlag, 5);
        if (null != this.sSdkInfo) {
            _os.write(this.sSdkInfo, 6);
        }
        if (null != this.vContext) {
            _os.write(this.vContext, 7);
        }
        if (null != this.mpExtraInfo) {
            _os.write(this.mpExtraInfo, 8);
        }
        _os.write(this.iFromTable, 9);
    }


    /**
     * Stores the whole JCE encoding as one byte array, which is the form createFromParcel reads
     * back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] arr = jos.toByteArray();
        parcel.writeByteArray(arr);
    }

    /**
     * Stores every argument as given. The byte array and the map are not copied, so the caller
     * still shares them.
     */
    public GetMomentListInfoByUidReq(
            UserId tId,
            long lUid,
            long lSeed,
            int iFreeFlag,
            String sSdkInfo,
            byte[] vContext,
            Map<String, String> mpExtraInfo,
            int iFromTable) {
        this.tId = tId;
        this.lUid = lUid;
        this.lSeed = lSeed;
        this.iFreeFlag = iFreeFlag;
        this.sSdkInfo = sSdkInfo;
        this.vContext = vContext;
        this.mpExtraInfo = mpExtraInfo;
        this.iFromTable = iFromTable;
    }


    /**
     * Returns the protocol-level name, which has no Java package. fullClassName returns the Java
     * name.
     */
    public String className() {
        return "HUYA.GetMomentListInfoByUidReq";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.GetMomentListInfoByUidReq";
    }
}
