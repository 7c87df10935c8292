/*
 * Carries a request for a goods purchase link: a UserId under tag 0, an ExtCommonRequest under tag
 * 1, and two strings, extUuid under tag 2 and goodsUuid under tag 3. All four fields are objects,
 * so writeTo emits only the non-null ones, while readFrom decodes every tag with none required.
 * The two nested structs are decoded with static prototypes, cache_tId and cache_request, created
 * on the first read and shared by every instance. The Parcelable methods carry the same Jce bytes,
 * so the parcel form matches the wire form.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GoodsBuyUrlReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    @Nullable
    public ExtCommonRequest request = null;

    @Nullable
    public String extUuid = "";

    @Nullable
    public String goodsUuid = "";

    public GoodsBuyUrlReq() {
    }

    /**
     * Shallow copy: the clone shares the same UserId and ExtCommonRequest objects as the original.
     */
    public Object clone() {
        try {
            return (GoodsBuyUrlReq)super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        } 
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.request, "request");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.goodsUuid, "goodsUuid");
    }

    /**
     * Equal only to an object of the exact same class whose four fields all match, checked in tag
     * order; a mismatch at any step leaves result false.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            boolean result = GoodsBuyUrlReq.class == object.getClass();
            boolean mismatch = false;
            if (result) {
                object = (GoodsBuyUrlReq)object;
                result = mismatch;
                if (JceUtil.equals((Object)this.tId, (Object)((GoodsBuyUrlReq)object).tId)) {
                    result = mismatch;
                    if (JceUtil.equals((Object)this.request, (Object)((GoodsBuyUrlReq)object).request)) {
                        result = mismatch;
                        if (JceUtil.equals((Object)this.extUuid, (Object)((GoodsBuyUrlReq)object).extUuid)) {
                            result = mismatch;
                            if (JceUtil.equals((Object)this.goodsUuid, (Object)((GoodsBuyUrlReq)object).goodsUuid)) {
                                result = true;
                            }
                        }
                    }
                }
                return result;
            }
        }
        return false;
    }

    public String className() {
        return "HUYA.GoodsBuyUrlReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GoodsBuyUrlReq";
    }

    /**
     * Hashes the same four fields that equals compares, so equal requests produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode((Object)this.tId)), Integer.valueOf(JceUtil.hashCode((Object)this.request)), Integer.valueOf(JceUtil.hashCode((Object)this.extUuid)), Integer.valueOf(JceUtil.hashCode((Object)this.goodsUuid))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The prototypes tell the stream which struct types to decode under tags 0 and 1; each is
        // created once and kept in a static field.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId)jceInputStream.read((JceStruct)cache_tId, 0, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = (ExtCommonRequest)jceInputStream.read((JceStruct)cache_request, 1, false);
        this.extUuid = jceInputStream.readString(2, false);
        this.goodsUuid = jceInputStream.readString(3, false);
    }

    /**
     * Example: with tId and request null and both strings set, only tags 2 and 3 are written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct)userId, 0);
        }
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jceOutputStream.write((JceStruct)extCommonRequest, 1);
        }
        Object value = this.extUuid;
        if (value != null) {
            jceOutputStream.write(value, 2);
        }
        if ((value = this.goodsUuid) != null) {
            jceOutputStream.write(value, 3);
        }
    }

    /**
     * Stores the arguments as given, null included, with no copy made of the nested objects.
     */
    public GoodsBuyUrlReq(UserId userId, ExtCommonRequest extCommonRequest, String extUuid, String goodsUuid) {
        this.tId = userId;
        this.request = extCommonRequest;
        this.extUuid = extUuid;
        this.goodsUuid = goodsUuid;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the nested structs travel inside the Jce bytes rather than as separate
     * parcelables.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GoodsBuyUrlReq> CREATOR = new Parcelable.Creator<GoodsBuyUrlReq>(){

        public GoodsBuyUrlReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GoodsBuyUrlReq goodsBuyUrlReq = new GoodsBuyUrlReq();
            goodsBuyUrlReq.readFrom(jceInputStream);
            return goodsBuyUrlReq;
        }

        public GoodsBuyUrlReq[] newArray(int size) {
            return new GoodsBuyUrlReq[size];
        }
    };
    /**
     * These static prototypes start null and are filled only by readFrom.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;

}
