/*
 * Holds a return code and a map from long ids to string-to-string maps as a JCE struct that also
 * travels through Android Parcels. writeTo puts iRetCode at tag 0 and the map at tag 1, and
 * readFrom reads the same tags back. The Parcel methods wrap that pair around a byte array. The
 * nested map is decoded with the help of a static prototype that all instances share.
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

public class GetMountsExtraInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;
    public Map<Long, Map<String, String>> mpMountsIdExtraInfo = null;
    /**
     * Passing the fields' own defaults to the setters leaves iRetCode at 0 and the map null.
     */
    public GetMountsExtraInfoRsp() {
        setIRetCode(this.iRetCode);
        setMpMountsIdExtraInfo(this.mpMountsIdExtraInfo);
    }

    public GetMountsExtraInfoRsp(int iRetCode, Map<Long, Map<String, String>> mpMountsIdExtraInfo) {
        setIRetCode(iRetCode);
        setMpMountsIdExtraInfo(mpMountsIdExtraInfo);
    }

    public String className() {
        return "HUYA.GetMountsExtraInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMountsExtraInfoRsp";
    }

    /**
     * Shallow copy: the clone refers to the same outer map, so changing that map's contents
     * through either object affects both.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return copy;
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.mpMountsIdExtraInfo, "mpMountsIdExtraInfo");
    }

    /**
     * iRetCode is compared through JceUtil along with the map. hashCode combines the same two
     * fields, so objects that are equal here produce the same hash.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMountsExtraInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetMountsExtraInfoRsp getMountsExtraInfoRsp = (GetMountsExtraInfoRsp) obj;
        return JceUtil.equals(this.iRetCode, getMountsExtraInfoRsp.iRetCode) && JceUtil.equals(this.mpMountsIdExtraInfo, getMountsExtraInfoRsp.mpMountsIdExtraInfo);
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public Map<Long, Map<String, String>> getMpMountsIdExtraInfo() {
        return this.mpMountsIdExtraInfo;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.mpMountsIdExtraInfo)});
    }

    /**
     * The current iRetCode is passed into the read as its default value. The map is then read as
     * optional at tag 1.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIRetCode(jceInputStream.read(this.iRetCode, 0, false));
        if (cache_mpMountsIdExtraInfo == null) {
            // A sample entry tells the stream which key and value types to read
            cache_mpMountsIdExtraInfo = new HashMap<>();
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("", "");
            cache_mpMountsIdExtraInfo.put(0L, hashMap);
        }
        // The decoded map replaces the field outright. The raw Map cast restores the nested
        // generic type without any runtime check.
        setMpMountsIdExtraInfo((Map) jceInputStream.read(cache_mpMountsIdExtraInfo, 1, false));
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public void setMpMountsIdExtraInfo(Map<Long, Map<String, String>> mpMountsIdExtraInfo) {
        this.mpMountsIdExtraInfo = mpMountsIdExtraInfo;
    }

    /**
     * iRetCode is always written, even when it is 0, while a null map is left out entirely. For
     * example, a response with code 0 and no map encodes only tag 0 with value 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        Map<Long, Map<String, String>> mpMountsIdExtraInfo = this.mpMountsIdExtraInfo;
        if (mpMountsIdExtraInfo != null) {
            jceOutputStream.write(mpMountsIdExtraInfo, 1);
        }
    }

    /**
     * Created lazily by the first readFrom and kept for the life of the class. All instances share
     * it, and only readFrom uses it.
     */
    public static Map<Long, Map<String, String>> cache_mpMountsIdExtraInfo;

    /**
     * Reverses writeToParcel: it takes the byte array, wraps it in a JceInputStream, and fills a
     * new instance through readFrom.
     */
    public static final Parcelable.Creator<GetMountsExtraInfoRsp> CREATOR = new Parcelable.Creator<GetMountsExtraInfoRsp>() {
        @Override
        public GetMountsExtraInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMountsExtraInfoRsp getMountsExtraInfoRsp = new GetMountsExtraInfoRsp();
            getMountsExtraInfoRsp.readFrom(jceInputStream);
            return getMountsExtraInfoRsp;
        }

        @Override
        public GetMountsExtraInfoRsp[] newArray(int size) {
            return new GetMountsExtraInfoRsp[size];
        }
    };

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors or other special
     * objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo, so the parcel carries exactly the tags writeTo emits.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
