/*
 * Carries the mobile subscribe tab request as a JCE struct of nine tagged fields, tags 0 to 8.
 * writeTo encodes them and readFrom decodes them in the same tag order. readFrom uses the static
 * cache_ objects as type samples so the stream knows which element and value types to build; each
 * sample is created on the first read and then reused by every instance. writeToParcel and CREATOR
 * carry the same JCE bytes through an Android Parcel, so both paths share one encoding. equals,
 * hashCode and display all walk the same nine fields.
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

/**
 * 移动端订阅tab的请求结构体
 */
public class GetMobileSubscribeTabReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static type samples for readFrom, one per reference field. Each is built once when first
     * needed and then reused by every instance and every later read.
     */
    public static Map<String, String> cache_mpExtInfo;
    public static Subscriber cache_tFrom;
    public static UserId cache_tId;
    public static SubscribeMomentListContext cache_tMoment;
    public static SquareRecentLikeContent cache_tSquare;
    /**
     * Its single byte only marks tag 3 as a byte array.
     */
    public static byte[] cache_vContext;
    /**
     * Its single Long tells the reader that tag 4 is a list of Long.
     */
    public static ArrayList<Long> cache_vRecExpoUid;

    @Nullable
    public UserId tId = null;
    @Nullable
    public Subscriber tFrom = null;
    /**
     * Tag 2. Unlike the nullable fields, writeTo writes it on every call, even when it is 0.
     */
    public int iFreeFlowFlag = 0;
    @Nullable
    public byte[] vContext = null;
    @Nullable
    public ArrayList<Long> vRecExpoUid = null;
    @Nullable
    public Map<String, String> mpExtInfo = null;
    @Nullable
    public SquareRecentLikeContent tSquare = null;
    @Nullable
    public SubscribeMomentListContext tMoment = null;
    /**
     * Tag 8, the last tag. It is written unconditionally, like iFreeFlowFlag.
     */
    public int iIpStack = 0;

    public GetMobileSubscribeTabReq() {
    }

    /**
     * Returns the result of super.clone. If CloneNotSupportedException is thrown, the empty catch
     * swallows it and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tFrom, "tFrom");
        _ds.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        _ds.display(this.vContext, "vContext");
        _ds.display(this.vRecExpoUid, "vRecExpoUid");
        _ds.display(this.mpExtInfo, "mpExtInfo");
        _ds.display(this.tSquare, "tSquare");
        _ds.display(this.tMoment, "tMoment");
        _ds.display(this.iIpStack, "iIpStack");
    }

    /**
     * Only an object of exactly this class can be equal, because a subclass fails the getClass
     * check. All nine fields must then match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetMobileSubscribeTabReq.class != o.getClass()) {
            return false;
        } else {
            GetMobileSubscribeTabReq other = (GetMobileSubscribeTabReq) o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.tFrom, other.tFrom) && JceUtil.equals(this.iFreeFlowFlag, other.iFreeFlowFlag) && JceUtil.equals(this.vContext, other.vContext) && JceUtil.equals(this.vRecExpoUid, other.vRecExpoUid) && JceUtil.equals(this.mpExtInfo, other.mpExtInfo) && JceUtil.equals(this.tSquare, other.tSquare) && JceUtil.equals(this.tMoment, other.tMoment) && JceUtil.equals(this.iIpStack, other.iIpStack);
        }
    }

    /**
     * Hashes the same nine fields as equals, in tag order, so equal requests give equal hashes.
     */
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tFrom), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.vRecExpoUid), JceUtil.hashCode(this.mpExtInfo), JceUtil.hashCode(this.tSquare), JceUtil.hashCode(this.tMoment), JceUtil.hashCode(this.iIpStack)};
        return Arrays.hashCode(result);
    }

    /**
     * Reads every tag as optional, so a message missing a tag still decodes. For the two ints, the
     * current value is passed in as the default; on a fresh instance, a missing tag 8 leaves
     * iIpStack at 0.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        if (cache_tFrom == null) {
            cache_tFrom = new Subscriber();
        }

        this.tFrom = _is.read(cache_tFrom, 1, false);
        this.iFreeFlowFlag = _is.read(this.iFreeFlowFlag, 2, false);
        if (cache_vContext == null) {
            // One element is enough, because the sample only marks the type.
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }

        this.vContext = _is.read(cache_vContext, 3, false);
        if (cache_vRecExpoUid == null) {
            cache_vRecExpoUid = new ArrayList();
            cache_vRecExpoUid.add(0L);
        }

        this.vRecExpoUid = (ArrayList) _is.read(cache_vRecExpoUid, 4, false);
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap();
            cache_mpExtInfo.put("", "");
        }

        this.mpExtInfo = (Map) _is.read(cache_mpExtInfo, 5, false);
        if (cache_tSquare == null) {
            cache_tSquare = new SquareRecentLikeContent();
        }

        this.tSquare = _is.read(cache_tSquare, 6, false);
        if (cache_tMoment == null) {
            cache_tMoment = new SubscribeMomentListContext();
        }

        this.tMoment = _is.read(cache_tMoment, 7, false);
        this.iIpStack = _is.read(this.iIpStack, 8, false);
    }

    /**
     * Writes each non-null field under its tag and writes both ints unconditionally. For example,
     * a new request with only iFreeFlowFlag = 1 emits tags 2 and 8 only. Tag numbers must match
     * readFrom, or a round trip puts values into the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.tFrom) {
            _os.write(this.tFrom, 1);
        }

        _os.write(this.iFreeFlowFlag, 2);
        if (null != this.vContext) {
            _os.write(this.vContext, 3);
        }

        if (null != this.vRecExpoUid) {
            _os.write(this.vRecExpoUid, 4);
        }

        if (null != this.mpExtInfo) {
            _os.write(this.mpExtInfo, 5);
        }

        if (null != this.tSquare) {
            _os.write(this.tSquare, 6);
        }

        if (null != this.tMoment) {
            _os.write(this.tMoment, 7);
        }

        _os.write(this.iIpStack, 8);
    }

    /**
     * Assigns each argument without copying, so the caller's list, map and array remain shared
     * with this request.
     */
    public GetMobileSubscribeTabReq(UserId tId, Subscriber tFrom, int iFreeFlowFlag, byte[] vContext, ArrayList<Long> vRecExpoUid, Map<String, String> mpExtInfo, SquareRecentLikeContent tSquare, SubscribeMomentListContext tMoment, int iIpStack) {
        this.tId = tId;
        this.tFrom = tFrom;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.vContext = vContext;
        this.vRecExpoUid = vRecExpoUid;
        this.mpExtInfo = mpExtInfo;
        this.tSquare = tSquare;
        this.tMoment = tMoment;
        this.iIpStack = iIpStack;
    }

    public String className() {
        return "HUYA.GetMobileSubscribeTabReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileSubscribeTabReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo and stores the result as one byte array. The flags argument
     * is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetMobileSubscribeTabReq> CREATOR = new Creator<GetMobileSubscribeTabReq>() {
        // Reads back the byte array written by writeToParcel, wraps it in a JceInputStream and
        // decodes it into a fresh instance.
        public GetMobileSubscribeTabReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetMobileSubscribeTabReq result = new GetMobileSubscribeTabReq();
            result.readFrom(jis);
            return result;
        }

        public GetMobileSubscribeTabReq[] newArray(int size) {
            return new GetMobileSubscribeTabReq[size];
        }
    };
}
