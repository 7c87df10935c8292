/*
 * Holds seven tagged fields and moves them through the JCE binary encoding: a UserId, four
 * numbers, and two maps, one keyed by strings and one keyed by integers, under tags 0 to 6.
 * readFrom and writeTo walk the tags in the same order, and display, equals and hashCode cover the
 * same seven fields. Parcel support is layered on top: writeToParcel writes the JCE bytes, and
 * CREATOR rebuilds an object from them with readFrom. The static cache_ fields are lazily built
 * type prototypes shared across all instances.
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

public class GetHuCheSquareTabReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;
    public int iFreeFlowFlag;
    public int iGetRecommendPage;
    public long lBubbleMomId;
    @Nullable
    public Map<String, String> mExeParam;
    @Nullable
    public Map<Integer, String> mDicussId2ContentId;
    public int iGesture;
    /**
     * These are built on the first readFrom call and reused afterwards. They only show the reader
     * which types to decode.
     */
    public static UserId cache_tId;
    public static Map<String, String> cache_mExeParam;
    public static Map<Integer, String> cache_mDicussId2ContentId;

    /**
     * All reference fields start null, so a freshly built object written with writeTo emits only
     * tags 1, 2, 3 and 6.
     */
    public GetHuCheSquareTabReq() {
        this.tId = null;
        this.iFreeFlowFlag = 0;
        this.iGetRecommendPage = 0;
        this.lBubbleMomId = 0;
        this.mExeParam = null;
        this.mDicussId2ContentId = null;
        this.iGesture = 0;
    }

    /**
     * The defaults are overwritten by the arguments, so the object holds exactly what was passed.
     * A null tId or a null map is later skipped by writeTo.
     */
    public GetHuCheSquareTabReq(UserId tId, int iFreeFlowFlag, int iGetRecommendPage, long lBubbleMomId, Map<String, String> mExeParam, Map<Integer, String> mDicussId2ContentId, int iGesture) {
        this.tId = null;
        this.iFreeFlowFlag = 0;
        this.iGetRecommendPage = 0;
        this.lBubbleMomId = 0;
        this.mExeParam = null;
        this.mDicussId2ContentId = null;
        this.iGesture = 0;
        this.tId = tId;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.iGetRecommendPage = iGetRecommendPage;
        this.lBubbleMomId = lBubbleMomId;
        this.mExeParam = mExeParam;
        this.mDicussId2ContentId = mDicussId2ContentId;
        this.iGesture = iGesture;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Every read passes false, which makes each tag optional. Numeric fields pass their current
     * value, which remains if the tag is missing.
     */
    public void readFrom(JceInputStream _os) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _os.read(cache_tId, 0, false);
        this.iFreeFlowFlag = _os.read(this.iFreeFlowFlag, 1, false);
        this.iGetRecommendPage = _os.read(this.iGetRecommendPage, 2, false);
        this.lBubbleMomId = _os.read(this.lBubbleMomId, 3, false);
        if (null == cache_mExeParam) {
            cache_mExeParam = new HashMap();
            // The prototype entry pairs a String key with a String value, matching mExeParam's
            // declared types.
            cache_mExeParam.put("", "");
        }
        this.mExeParam = (Map) _os.read(cache_mExeParam, 4, false);
        if (null == cache_mDicussId2ContentId) {
            cache_mDicussId2ContentId = new HashMap();
            // This prototype entry has an Integer key and a String value, matching
            // mDicussId2ContentId. It differs from cache_mExeParam's string key, so the two
            // prototypes are not interchangeable.
            cache_mDicussId2ContentId.put(Integer.valueOf(0), "");
        }
        this.mDicussId2ContentId = (Map) _os.read(cache_mDicussId2ContentId, 5, false);
        // iGesture is read last, at tag 6 after the two maps, matching the order writeTo uses.
        this.iGesture = _os.read(this.iGesture, 6, false);
    }

    /**
     * A null tId and null maps are left out, and the five numeric fields are always written. For
     * example, with tId set and both maps null, the output contains tags 0, 1, 2, 3 and 6.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iFreeFlowFlag, 1);
        _os.write(this.iGetRecommendPage, 2);
        _os.write(this.lBubbleMomId, 3);
        if (this.mExeParam != null) {
            _os.write(this.mExeParam, 4);
        }
        if (this.mDicussId2ContentId != null) {
            _os.write(this.mDicussId2ContentId, 5);
        }
        _os.write(this.iGesture, 6);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        _ds.display(this.iGetRecommendPage, "iGetRecommendPage");
        _ds.display(this.lBubbleMomId, "lBubbleMomId");
        _ds.display(this.mExeParam, "mExeParam");
        _ds.display(this.mDicussId2ContentId, "mDicussId2ContentId");
        _ds.display(this.iGesture, "iGesture");
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || GetHuCheSquareTabReq.class != o.getClass()) {
            return false;
        }
        GetHuCheSquareTabReq t = (GetHuCheSquareTabReq) o;
        // Compares all seven fields, the same ones hashCode combines, so equal objects hash alike.
        if (!(JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iFreeFlowFlag, t.iFreeFlowFlag) && JceUtil.equals(this.iGetRecommendPage, t.iGetRecommendPage) && JceUtil.equals(this.lBubbleMomId, t.lBubbleMomId) && JceUtil.equals(this.mExeParam, t.mExeParam) && JceUtil.equals(this.mDicussId2ContentId, t.mDicussId2ContentId) && JceUtil.equals(this.iGesture, t.iGesture))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.iGetRecommendPage), JceUtil.hashCode(this.lBubbleMomId), JceUtil.hashCode(this.mExeParam), JceUtil.hashCode(this.mDicussId2ContentId), JceUtil.hashCode(this.iGesture)});
    }

    public String className() {
        return "HUYA.GetHuCheSquareTabReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetHuCheSquareTabReq";
    }

    /**
     * Returns null rather than throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * flag is ignored. The Parcel receives the full JCE encoding as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetHuCheSquareTabReq> CREATOR = new Creator<GetHuCheSquareTabReq>() {
        // The object is default-constructed before decoding, so numeric tags missing from the
        // bytes stay at 0.
        public GetHuCheSquareTabReq createFromParcel(Parcel parcel) {
            JceInputStream jis = new JceInputStream();
            jis.warp(parcel.createByteArray());
            GetHuCheSquareTabReq req = new GetHuCheSquareTabReq();
            req.readFrom(jis);
            return req;
        }

        public GetHuCheSquareTabReq[] newArray(int size) {
            return new GetHuCheSquareTabReq[size];
        }
    };
}
