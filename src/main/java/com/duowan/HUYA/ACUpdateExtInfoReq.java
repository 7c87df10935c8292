/*
 * Carries a request that changes a user's extension information as a JCE struct whose six fields
 * sit on tags 0 to 5. writeTo and readFrom encode and decode these tags in the same ascending
 * order. The Parcelable methods reuse them by wrapping the whole JCE encoding in one parcel byte
 * array, so a parcel round trip is a JCE round trip. The static cache fields are created on the
 * first decode, shared by every instance, and handed to the input stream so it knows which type to
 * build for a tag.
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

/*
 *  请求修改扩展信息
 */
public class ACUpdateExtInfoReq extends JceStruct
        implements Cloneable, Parcelable
{

    //用户ID
    @Nullable
    public UserId tId = null;

    //定制信息类型
    public int iExtType = 0;

    //资源id
    @Nullable
    public String sId = "";

    //定制信息
    @Nullable
    public byte[] sInfo = null;

    //主播说明
    @Nullable
    public String sReason = "";

    //状态
    public int iStatus = 0;


    public ACUpdateExtInfoReq(){
    }

    /**
     * Stores the given references as they are, so the caller's UserId and byte array are shared
     * with this request, not copied.
     */
    public ACUpdateExtInfoReq(UserId tId, int iExtType, String sId, byte[] sInfo, String sReason, int iStatus) {
        this.tId = tId;
        this.iExtType = iExtType;
        this.sId = sId;
        this.sInfo = sInfo;
        this.sReason = sReason;
        this.iStatus = iStatus;
    }

    /**
     * Returns whatever super.clone() gives. If that call throws CloneNotSupportedException the
     * exception is swallowed and null is returned, so callers must be ready for null.
     */
    public Object clone()
    {
        Object object = null;
        try {
            object = super.clone();
        } catch(CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    public String className() {
        return "HUYA.ACUpdateExtInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUpdateExtInfoReq";
    }


    /**
     * Appends each field under its own name at the given indent level, in tag order.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iExtType, "iExtType");
        jceDisplayer.display(this.sId, "sId");
        jceDisplayer.display(this.sInfo, "sInfo");
        jceDisplayer.display(this.sReason, "sReason");
        jceDisplayer.display(this.iStatus, "iStatus");
    }

    /**
     * Demands the exact same class, so a subclass instance never compares equal even when every
     * field matches. It then compares all six fields through JceUtil.equals.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object || object.getClass() != ACUpdateExtInfoReq.class) {
            return false;
        }
        ACUpdateExtInfoReq aCUpdateExtInfoReq = (ACUpdateExtInfoReq) object;
        return JceUtil.equals(this.tId, aCUpdateExtInfoReq.tId) && JceUtil.equals(this.iExtType, aCUpdateExtInfoReq.iExtType) && JceUtil.equals(this.sId, aCUpdateExtInfoReq.sId) && JceUtil.equals(this.sInfo, aCUpdateExtInfoReq.sInfo) && JceUtil.equals(this.sReason, aCUpdateExtInfoReq.sReason) && JceUtil.equals(this.iStatus, aCUpdateExtInfoReq.iStatus);
    }

    /**
     * Hashes the same six fields that equals compares and folds them with Arrays.hashCode, so
     * equal requests always produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iExtType), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.sInfo), JceUtil.hashCode(this.sReason), JceUtil.hashCode(this.iStatus)});
    }

    /**
     * Prototype for tag 0, created lazily in readFrom and shared across all instances.
     */
    public static UserId cache_tId;
    /**
     * One-element prototype array that tells the stream to decode tag 3 as a byte array.
     */
    public static byte[] cache_sInfo;

    /**
     * Reads tags 0 to 5 in the same order writeTo writes them, and marks every tag as not
     * required. For the two ints it passes the current field value into the read call.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iExtType = jceInputStream.read(this.iExtType, 1, false);
        this.sId = jceInputStream.readString(2, false);
        if (cache_sInfo == null) {
            cache_sInfo = new byte[1];
            cache_sInfo[0] = 0;
        }
        this.sInfo = jceInputStream.read(cache_sInfo, 3, false);
        this.sReason = jceInputStream.readString(4, false);
        this.iStatus = jceInputStream.read(this.iStatus, 5, false);
    }

    /**
     * Leaves null object and string fields out of the output, but always writes both ints. For
     * example, with tId and sInfo null and both strings set, only tags 1, 2, 4 and 5 are emitted.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iExtType, 1);
        if (null != this.sId) {
            jceOutputStream.write(this.sId, 2);
        }
        if (null != this.sInfo) {
            jceOutputStream.write(this.sInfo, 3);
        }
        if (null != this.sReason) {
            jceOutputStream.write(this.sReason, 4);
        }
        jceOutputStream.write(this.iStatus, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a request by wrapping the parcel's byte array in a fresh input stream and decoding
     * it with readFrom. It must mirror writeToParcel, which writes that one array.
     */
    public static final Creator<ACUpdateExtInfoReq> CREATOR = new Creator<ACUpdateExtInfoReq>() {
        @Override
        public ACUpdateExtInfoReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(data);
            ACUpdateExtInfoReq _ret = new ACUpdateExtInfoReq();
            _ret.readFrom(jceIn);
            return _ret;
        }

        @Override
        public ACUpdateExtInfoReq[] newArray(int size) {
            return new ACUpdateExtInfoReq[size];
        }
    };

    /**
     * Encodes through writeTo and stores the result as a single byte array; flags play no part.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        parcel.writeByteArray(jceOs.toByteArray());
    }
}
