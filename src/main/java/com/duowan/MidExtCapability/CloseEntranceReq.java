/*
 * Carries six request fields (a user id, a common request, an app id, an extension id, a pid and a
 * list of string tags) and converts them to and from the JCE tagged binary encoding. writeTo
 * places the fields under tags 0 to 5, and readFrom reads them back from the same tags, each
 * marked optional. writeToParcel and CREATOR reuse that encoding to move the object through an
 * Android Parcel as one byte array. A tag changed in one method must be matched in the others.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CloseEntranceReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ExtCommonRequest request = null;
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    /**
     * This field is written on every writeTo, so 0 is sent under tag 4 rather than omitted.
     */
    public long pid = 0L;
    @Nullable
    public ArrayList<String> extComponentTypeTag = null;

    public CloseEntranceReq() {
    }

    public CloseEntranceReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, long pid, ArrayList<String> extComponentTypeTag) {
        this.tId = tId;
        this.request = request;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.extComponentTypeTag = extComponentTypeTag;
    }

    /**
     * Yields null instead of throwing if super.clone fails.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className() {
        return "MidExtCapability.CloseEntranceReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.CloseEntranceReq";
    }

    /**
     * Only non-null object fields are written, while pid is written unconditionally; readFrom
     * treats every tag as optional so it accepts the gaps.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.request) {
            _os.write(this.request, 1);
        }
        if (null != this.appId) {
            _os.write(this.appId, 2);
        }
        if (null != this.extUuid) {
            _os.write(this.extUuid, 3);
        }
        _os.write(this.pid, 4);
        if (null != this.extComponentTypeTag) {
            _os.write(this.extComponentTypeTag, 5);
        }
    }

    /**
     * Shared by all instances and created lazily on the first readFrom call; they serve only as
     * type templates passed to the reader.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
    public static ArrayList<String> cache_extComponentTypeTag;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags are read in ascending order, 0 to 5, matching the order in which writeTo emits
        // them.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = (ExtCommonRequest) _is.read(cache_request, 1, false);
        this.appId = _is.readString(2, false);
        this.extUuid = _is.readString(3, false);
        this.pid = _is.read(this.pid, 4, false);
        // The single empty-string element tells the reader that tag 5 is a list of strings, which
        // an empty list could not convey because generic types are erased at run time.
        if (cache_extComponentTypeTag == null) {
            cache_extComponentTypeTag = new ArrayList<>();
            cache_extComponentTypeTag.add("");
        }
        this.extComponentTypeTag = (ArrayList<String>) _is.read(cache_extComponentTypeTag, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.request, "request");
        _ds.display(this.appId, "appId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.pid, "pid");
        _ds.display(this.extComponentTypeTag, "extComponentTypeTag");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Exact class comparison means a subclass instance never equals an instance of this class.
        if (CloseEntranceReq.class != o.getClass()) return false;
        CloseEntranceReq other = (CloseEntranceReq) o;
        return JceUtil.equals(this.tId, other.tId) &&
                JceUtil.equals(this.request, other.request) &&
                JceUtil.equals(this.appId, other.appId) &&
                JceUtil.equals(this.extUuid, other.extUuid) &&
                JceUtil.equals(this.pid, other.pid) &&
                JceUtil.equals(this.extComponentTypeTag, other.extComponentTypeTag);
    }

    @Override
    public int hashCode() {
        // Per-field hashes follow the same field order that equals compares, then Arrays.hashCode
        // combines them.
        int[] fields = new int[]{JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.request),
                JceUtil.hashCode(this.appId),
                JceUtil.hashCode(this.extUuid),
                JceUtil.hashCode(this.pid),
                JceUtil.hashCode(this.extComponentTypeTag)
        };
        return Arrays.hashCode(fields);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and stores the bytes as one array; flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<CloseEntranceReq> CREATOR = new Parcelable.Creator<CloseEntranceReq>() {
        @Override
        public CloseEntranceReq createFromParcel(Parcel source) {
            // Reverses writeToParcel: the byte array is wrapped in a stream and decoded into a
            // fresh instance by readFrom.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            CloseEntranceReq instance = new CloseEntranceReq();
            instance.readFrom(is);
            return instance;
        }

        @Override
        public CloseEntranceReq[] newArray(int size) {
            return new CloseEntranceReq[size];
        }
    };
}
