/*
 * Carries a request made of a user identity, a tracing string, an integer flag, a device-info
 * struct and a map from integer keys to integer lists, encoded in the JCE tagged binary format
 * under tags 0 to 4. writeTo and readFrom must give each field the same tag. The Parcelable
 * methods reuse them by storing the JCE bytes as a single Parcel byte array. readFrom relies on
 * static template objects that every instance shares and that are created on the first read.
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

public class GetACRcmdMomentListViewCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * 用户ID
     */
    @Nullable
    public UserId tId = null;
    /**
     * 打点参数
     */
    @Nullable
    public String sTracing = "";
    /**
     * 免流标识, 非必填
     */
    public int iFreeFlag = 0;
    /**
     * Tag 3. Like the other object fields, it is left out of the encoded bytes when null.
     */
    @Nullable
    public AdvertMonitorInfo tDeviceInfo = null;
    /**
     * Tag 4. The key is an integer and each value is a list of integers; a null map is not written
     * at all.
     */
    @Nullable
    public Map<Integer, ArrayList<Integer>> mSelectedFilter = null;

    public GetACRcmdMomentListViewCardReq() {
    }

    /**
     * Delegates to super.clone and returns null instead of throwing if a
     * CloneNotSupportedException comes back.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.sTracing, "sTracing");
        _os.display(this.iFreeFlag, "iFreeFlag");
        _os.display(this.tDeviceInfo, "tDeviceInfo");
        _os.display(this.mSelectedFilter, "mSelectedFilter");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass never equals an instance of
        // this class.
        if (o == null || GetACRcmdMomentListViewCardReq.class != o.getClass()) {
            return false;
        }

        GetACRcmdMomentListViewCardReq other = (GetACRcmdMomentListViewCardReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sTracing, other.sTracing)
                && JceUtil.equals(this.iFreeFlag, other.iFreeFlag)
                && JceUtil.equals(this.tDeviceInfo, other.tDeviceInfo)
                && JceUtil.equals(this.mSelectedFilter, other.mSelectedFilter);
    }

    /**
     * Feeds each field's JceUtil hash into Arrays.hashCode, in the same field order that equals
     * compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTracing),
                JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.tDeviceInfo),
                JceUtil.hashCode(this.mSelectedFilter)});
    }

    /**
     * Static templates passed to the stream so it knows what type to build for each tag. All
     * instances share one set, and once created it is not replaced.
     */
    public static UserId cache_tId;
    public static AdvertMonitorInfo cache_tDeviceInfo;
    public static Map<Integer, ArrayList<Integer>> cache_mSelectedFilter;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sTracing = _is.readString(1, false);
        // The current value is passed as the fallback, so a stream without tag 2 leaves iFreeFlag
        // as it was, which is 0 on a fresh object.
        this.iFreeFlag = _is.read(this.iFreeFlag, 2, false);
        if (null == cache_tDeviceInfo) {
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = _is.read(cache_tDeviceInfo, 3, false);
        // Seeds the map template with one entry, 0 mapped to [0], so that it exposes an Integer
        // key and an ArrayList of Integer value.
        if (null == cache_mSelectedFilter) {
            cache_mSelectedFilter = new HashMap<>();
            Integer key = 0;
            ArrayList<Integer> value = new ArrayList<>();
            value.add(0);
            cache_mSelectedFilter.put(key, value);
        }
        this.mSelectedFilter = _is.read(cache_mSelectedFilter, 4, false);
    }

    /**
     * Writes fields in tag order 0 to 4. Null objects and strings are skipped, so a reader finds
     * those tags absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sTracing) {
            _os.write(this.sTracing, 1);
        }
        // A primitive has no null, so tag 2 is always written, even when it is 0.
        _os.write(this.iFreeFlag, 2);
        if (null != this.tDeviceInfo) {
            _os.write(this.tDeviceInfo, 3);
        }
        if (null != this.mSelectedFilter) {
            _os.write(this.mSelectedFilter, 4);
        }
    }

    /**
     * Serialises through writeTo and stores the result as one byte array; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Keeps the given references as they are, so later changes to the passed map or structs show
     * through this request.
     */
    public GetACRcmdMomentListViewCardReq(UserId tId, String sTracing, int iFreeFlag, AdvertMonitorInfo tDeviceInfo,
                                          Map<Integer, ArrayList<Integer>> mSelectedFilter) {
        this.tId = tId;
        this.sTracing = sTracing;
        this.iFreeFlag = iFreeFlag;
        this.tDeviceInfo = tDeviceInfo;
        this.mSelectedFilter = mSelectedFilter;
    }

    public String className() {
        return "HUYA.GetACRcmdMomentListViewCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACRcmdMomentListViewCardReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<GetACRcmdMomentListViewCardReq> CREATOR = new Creator<GetACRcmdMomentListViewCardReq>() {
        // Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and fills
        // a fresh instance through readFrom.
        public GetACRcmdMomentListViewCardReq createFromParcel(Parcel parcel) {
            byte[] src = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(src);
            GetACRcmdMomentListViewCardReq result = new GetACRcmdMomentListViewCardReq();
            result.readFrom(_is);
            return result;
        }

        public GetACRcmdMomentListViewCardReq[] newArray(int size) {
            return new GetACRcmdMomentListViewCardReq[size];
        }
    };
}
