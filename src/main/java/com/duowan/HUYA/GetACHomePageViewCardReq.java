/*
 * Builds a request made of an optional UserId, a tracing string, an integer flag and a filter map
 * from integer keys to integer lists, encoded as JCE tags 0 to 3. readFrom decodes against static
 * prototypes that are created on the first call and shared by all instances. writeTo writes the
 * same tags and skips null objects. The Parcelable methods pass the writeTo output through a
 * parcel as one byte array, which CREATOR decodes with readFrom.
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

public class GetACHomePageViewCardReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetACHomePageViewCardReq> CREATOR = new Creator<GetACHomePageViewCardReq>(){
        public GetACHomePageViewCardReq createFromParcel(Parcel parcel) {
            byte[] bufferArray = parcel.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(bufferArray);
            GetACHomePageViewCardReq jceObj = new GetACHomePageViewCardReq();
            jceObj.readFrom(jceIS);
            return jceObj;
        }

        public GetACHomePageViewCardReq[] newArray(int size) {
            return new GetACHomePageViewCardReq[size];
        }
    };

    @Nullable
    public UserId tId = null;

    @Nullable
    public String sTracing = "";

    public int iFreeFlag = 0;

    @Nullable
    public Map<Integer, ArrayList<Integer>> mSelectedFilter = null;

    public GetACHomePageViewCardReq() {
    }

    public GetACHomePageViewCardReq(UserId tId, String sTracing, int iFreeFlag, Map<Integer, ArrayList<Integer>> mSelectedFilter) {
        this.tId = tId;
        this.sTracing = sTracing;
        this.iFreeFlag = iFreeFlag;
        this.mSelectedFilter = mSelectedFilter;
    }

    /**
     * Returns the superclass clone, or null when CloneNotSupportedException is caught.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.sTracing, "sTracing");
        _os.display(this.iFreeFlag, "iFreeFlag");
        _os.display(this.mSelectedFilter, "mSelectedFilter");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // The class comparison is exact, so a subclass instance is never equal to this class.
        if (GetACHomePageViewCardReq.class != o.getClass()) {
            return false;
        }
        GetACHomePageViewCardReq t = (GetACHomePageViewCardReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sTracing, t.sTracing) && JceUtil.equals(this.iFreeFlag, t.iFreeFlag) && JceUtil.equals(this.mSelectedFilter, t.mSelectedFilter);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTracing), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.mSelectedFilter)});
    }

    /**
     * Reads tags 0 to 3 as optional fields. iFreeFlag is read with its current value passed in, so
     * that value is kept when tag 2 is missing.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sTracing = _is.readString(1, false);
        this.iFreeFlag = _is.read(this.iFreeFlag, 2, false);
        // The filter prototype maps one Integer key to a one-element Integer list. That gives the
        // stream the key type, the value list type and the list's element type for tag 3.
        if (cache_mSelectedFilter == null) {
            cache_mSelectedFilter = new HashMap<>();
            Integer filterKey = 0;
            ArrayList<Integer> filterValues = new ArrayList<>();
            filterValues.add(0);
            cache_mSelectedFilter.put(filterKey, filterValues);
        }
        this.mSelectedFilter = (Map) _is.read(cache_mSelectedFilter, 3, false);
    }

    public static UserId cache_tId;
    public static Map<Integer, ArrayList<Integer>> cache_mSelectedFilter;

    /**
     * iFreeFlag is written on every call, even when it is 0, while tId, sTracing and
     * mSelectedFilter appear only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sTracing) {
            _os.write(this.sTracing, 1);
        }
        _os.write(this.iFreeFlag, 2);
        if (null != this.mSelectedFilter) {
            _os.write(this.mSelectedFilter, 3);
        }
    }

    /**
     * Encodes through writeTo and stores the bytes as one byte array for CREATOR to decode; flags
     * is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOS = new JceOutputStream();
        writeTo(jceOS);
        parcel.writeByteArray(jceOS.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetACHomePageViewCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACHomePageViewCardReq";
    }
}
