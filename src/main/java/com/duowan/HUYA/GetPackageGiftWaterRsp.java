/*
 * Holds a response made of a service time, two integer-keyed maps, a next-order-id string, a
 * next-offset integer and a list of PackageGiftWater records, and converts it to and from the JCE
 * tagged binary form. writeTo emits the fields under tags 1 to 6 and readFrom reads the same tags
 * back, so the two must change together. Android parcelling reuses that same encoding:
 * writeToParcel stores the writeTo bytes as one array, and CREATOR rebuilds the object by passing
 * those bytes to readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class GetPackageGiftWaterRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel; createByteArray is the
     * read that pairs with writeByteArray.
     */
    public static final Creator<GetPackageGiftWaterRsp> CREATOR = new Creator<GetPackageGiftWaterRsp>() {
        @Override
        public GetPackageGiftWaterRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetPackageGiftWaterRsp rsp = new GetPackageGiftWaterRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public GetPackageGiftWaterRsp[] newArray(int size) {
            return new GetPackageGiftWaterRsp[size];
        }
    };
    // Sample values that tell the stream which element types to decode.
    public static Map<Integer, PackageGiftSimpleInfo> cache_mpGiftInfo;
    /**
     * Created on the first readFrom and then shared by every instance; its one placeholder entry
     * only tells the decoder the key and value types.
     */
    public static Map<Integer, String> cache_mpUserType;
    /**
     * Holds one blank PackageGiftWater so the list decoder knows which struct type to build for
     * each element.
     */
    public static ArrayList<PackageGiftWater> cache_vWater;

    public int iNextOffset = 0;

    public long lServiceTime = 0;
    @Nullable
    public Map<Integer, PackageGiftSimpleInfo> mpGiftInfo = null;
    @Nullable
    public Map<Integer, String> mpUserType = null;
    /**
     * Starts as an empty string but can be set to null, in which case writeTo leaves tag 4 out.
     */
    @Nullable
    public String sNextOrderId = "";
    @Nullable
    public ArrayList<PackageGiftWater> vWater = null;

    public GetPackageGiftWaterRsp() {
    }

    public GetPackageGiftWaterRsp(long lServiceTime, Map<Integer, PackageGiftSimpleInfo> mpGiftInfo, Map<Integer, String> mpUserType, String sNextOrderId, int iNextOffset, ArrayList<PackageGiftWater> vWater) {
        this.lServiceTime = lServiceTime;
        this.mpGiftInfo = mpGiftInfo;
        this.mpUserType = mpUserType;
        this.sNextOrderId = sNextOrderId;
        this.iNextOffset = iNextOffset;
        this.vWater = vWater;
    }

    /**
     * Shallow copy: the clone shares the same map and list objects, so changing a nested element
     * shows in both; null is returned if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lServiceTime, "lServiceTime");
        jceDisplayer.display(this.mpGiftInfo, "mpGiftInfo");
        jceDisplayer.display(this.mpUserType, "mpUserType");
        jceDisplayer.display(this.sNextOrderId, "sNextOrderId");
        jceDisplayer.display(this.iNextOffset, "iNextOffset");
        jceDisplayer.display(this.vWater, "vWater");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Equal only when the runtime classes match exactly and all six fields are equal under
     * JceUtil.equals, so a subclass instance never equals this class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPackageGiftWaterRsp.class != obj.getClass()) {
            return false;
        }
        GetPackageGiftWaterRsp getPackageGiftWaterRsp = (GetPackageGiftWaterRsp) obj;
        return JceUtil.equals(this.lServiceTime, getPackageGiftWaterRsp.lServiceTime) && JceUtil.equals(this.mpGiftInfo, getPackageGiftWaterRsp.mpGiftInfo) && JceUtil.equals(this.mpUserType, getPackageGiftWaterRsp.mpUserType) && JceUtil.equals(this.sNextOrderId, getPackageGiftWaterRsp.sNextOrderId) && JceUtil.equals(this.iNextOffset, getPackageGiftWaterRsp.iNextOffset) && JceUtil.equals(this.vWater, getPackageGiftWaterRsp.vWater);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPackageGiftWaterRsp";
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects get equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lServiceTime), JceUtil.hashCode(this.mpGiftInfo), JceUtil.hashCode(this.mpUserType), JceUtil.hashCode(this.sNextOrderId), JceUtil.hashCode(this.iNextOffset), JceUtil.hashCode(this.vWater)});
    }

    /**
     * Every read passes false, which marks its tag as optional, and the long and int reads pass
     * the current field value as the fallback. The tag order 1 to 6 mirrors writeTo, and no field
     * uses tag 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lServiceTime = jceInputStream.read(this.lServiceTime, 1, false);
        // The prototype map is built lazily on first use and kept for every later call.
        if (cache_mpGiftInfo == null) {
            cache_mpGiftInfo = new HashMap<>();
            cache_mpGiftInfo.put(Integer.valueOf(0), new PackageGiftSimpleInfo());
        }
        // The raw Map cast is unchecked; the element types come only from the prototype's entry.
        this.mpGiftInfo = (Map) jceInputStream.read(cache_mpGiftInfo, 2, false);
        if (cache_mpUserType == null) {
            cache_mpUserType = new HashMap<>();
            cache_mpUserType.put(Integer.valueOf(0), "");
        }
        this.mpUserType = (Map) jceInputStream.read(cache_mpUserType, 3, false);
        this.sNextOrderId = jceInputStream.readString(4, false);
        this.iNextOffset = jceInputStream.read(this.iNextOffset, 5, false);
        if (cache_vWater == null) {
            cache_vWater = new ArrayList<>();
            cache_vWater.add(new PackageGiftWater());
        }
        this.vWater = (ArrayList) jceInputStream.read(cache_vWater, 6, false);
    }

    public String className() {
        return "HUYA.GetPackageGiftWaterRsp";
    }

    /**
     * The long and int fields are always written, and each reference field only when it is
     * non-null. For example, a response whose only null field is vWater produces tags 1 to 5 and
     * no tag 6.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lServiceTime, 1);
        Map<Integer, PackageGiftSimpleInfo> giftInfo = this.mpGiftInfo;
        if (giftInfo != null) {
            jceOutputStream.write(giftInfo, 2);
        }
        Map<Integer, String> userType = this.mpUserType;
        if (userType != null) {
            jceOutputStream.write(userType, 3);
        }
        String nextOrderId = this.sNextOrderId;
        if (nextOrderId != null) {
            jceOutputStream.write(nextOrderId, 4);
        }
        jceOutputStream.write(this.iNextOffset, 5);
        ArrayList<PackageGiftWater> water = this.vWater;
        if (water != null) {
            jceOutputStream.write(water, 6);
        }
    }

    /**
     * flags is ignored; the whole struct travels as one byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
