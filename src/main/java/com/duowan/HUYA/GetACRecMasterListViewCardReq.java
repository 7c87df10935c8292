/*
 * Describes a paged request for a master list: a user identity, a filter struct, a sorter struct,
 * a page index and a tracing string under JCE tags 0 to 4. writeTo emits the fields in that tag
 * order and readFrom reads them back by tag. Static templates lazily supply the struct types.
 * Parcel transport stores the same JCE bytes as one byte array.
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

public class GetACRecMasterListViewCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * 用户ID
     */
    @Nullable
    public UserId tId = null;
    /**
     * 主播过滤条件
     */
    @Nullable
    public MasterFilter tFilter = null;
    /**
     * 主播排序条件
     */
    @Nullable
    public MasterSorter tSorter = null;
    /**
     * 拉取主播页下标
     */
    public int iPageIdx = 0;
    /**
     * 打点用的tracing参数
     */
    @Nullable
    public String sTracing = "";

    public GetACRecMasterListViewCardReq() {
    }

    /**
     * Delegates to super.clone and returns null if a CloneNotSupportedException is thrown.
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
        _os.display(this.tFilter, "tFilter");
        _os.display(this.tSorter, "tSorter");
        _os.display(this.iPageIdx, "iPageIdx");
        _os.display(this.sTracing, "sTracing");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match, so subclass instances are never equal to this class.
        if (o == null || GetACRecMasterListViewCardReq.class != o.getClass()) {
            return false;
        }

        GetACRecMasterListViewCardReq other = (GetACRecMasterListViewCardReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.tFilter, other.tFilter)
                && JceUtil.equals(this.tSorter, other.tSorter) && JceUtil.equals(this.iPageIdx, other.iPageIdx)
                && JceUtil.equals(this.sTracing, other.sTracing);
    }

    /**
     * Combines the five JceUtil field hashes with Arrays.hashCode in the order that equals
     * compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tFilter),
                JceUtil.hashCode(this.tSorter), JceUtil.hashCode(this.iPageIdx), JceUtil.hashCode(this.sTracing)});
    }

    /**
     * One template per struct-typed tag. All instances share them, and each is created only the
     * first time readFrom finds it null.
     */
    public static UserId cache_tId;
    public static MasterFilter cache_tFilter;
    public static MasterSorter cache_tSorter;

    /**
     * Reads tags 0 to 4 as optional fields, so a stream that lacks a filter or a sorter still
     * decodes.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (null == cache_tFilter) {
            cache_tFilter = new MasterFilter();
        }
        this.tFilter = _is.read(cache_tFilter, 1, false);
        if (null == cache_tSorter) {
            cache_tSorter = new MasterSorter();
        }
        this.tSorter = _is.read(cache_tSorter, 2, false);
        // The current iPageIdx is the fallback, so when tag 3 is missing a fresh object keeps page
        // 0.
        this.iPageIdx = _is.read(this.iPageIdx, 3, false);
        this.sTracing = _is.readString(4, false);
    }

    /**
     * Object and string fields are written only when non-null. iPageIdx under tag 3 is always
     * written, so page 0 is sent explicitly.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.tFilter) {
            _os.write(this.tFilter, 1);
        }
        if (null != this.tSorter) {
            _os.write(this.tSorter, 2);
        }
        _os.write(this.iPageIdx, 3);
        if (null != this.sTracing) {
            _os.write(this.sTracing, 4);
        }
    }

    /**
     * Turns the writeTo output into one byte array in the parcel; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Assigns each argument as given, with no validation of the page index or copying of the
     * filter and sorter structs.
     */
    public GetACRecMasterListViewCardReq(UserId tId, MasterFilter tFilter, MasterSorter tSorter, int iPageIdx,
                                         String sTracing) {
        this.tId = tId;
        this.tFilter = tFilter;
        this.tSorter = tSorter;
        this.iPageIdx = iPageIdx;
        this.sTracing = sTracing;
    }

    /**
     * Returns the JCE-side name without the Java package prefix, unlike fullClassName.
     */
    public String className() {
        return "HUYA.GetACRecMasterListViewCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACRecMasterListViewCardReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<GetACRecMasterListViewCardReq> CREATOR = new Creator<GetACRecMasterListViewCardReq>() {
        // Mirrors writeToParcel: it takes the stored byte array, wraps it in a JceInputStream and
        // fills a new instance through readFrom.
        public GetACRecMasterListViewCardReq createFromParcel(Parcel parcel) {
            byte[] src = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(src);
            GetACRecMasterListViewCardReq result = new GetACRecMasterListViewCardReq();
            result.readFrom(_is);
            return result;
        }

        public GetACRecMasterListViewCardReq[] newArray(int size) {
            return new GetACRecMasterListViewCardReq[size];
        }
    };
}
