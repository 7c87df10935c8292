/*
 * Carries one user action request: a user id struct, an action code, a live room id, a position, a
 * uid, a user type, a context map, a session id and an operation-info map. writeTo and readFrom
 * use tags 0 to 8 in field order. The Parcelable methods wrap that encoding in a single byte
 * array. The three static cache fields are shared by every instance and are only created inside
 * readFrom, where they are passed to the reads for the nested struct and the two maps.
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

/**
 * 用户连接麦
 */
public class MVideoLinkMicActionReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Prototype UserId created by the first readFrom that finds it null, then reused by the reads
     * of every instance.
     */
    public static UserId cache_tId;
    /**
     * Prototype maps for tags 6 and 8. On first read each is given a single entry whose key and
     * value are empty strings, so it holds one String-to-String entry when passed to the map read.
     * Both are shared across all instances.
     */
    public static Map<String, String> cache_tContext;
    public static Map<String, String> cache_mpOpInfo;

    /**
     * 用户ID
     */
    @Nullable
    public UserId tId = null;
    /**
     * 操作类型
     */
    public int iAction = 0;
    /**
     * 房间ID
     */
    public long lLiveId = 0L;
    /**
     * 位置
     */
    public int iPos = 0;
    /**
     * 用户ID
     */
    public long lUid = 0L;
    /**
     * 用户类型
     */
    public int iUserType = 0;
    /**
     * 上下文
     */
    @Nullable
    public Map<String, String> tContext = null;
    /**
     * 会话Id
     */
    public long lSessionId = 0L;
    /**
     * 操作信息
     */
    @Nullable
    public Map<String, String> mpOpInfo = null;

    public MVideoLinkMicActionReq() {

    }

    /**
     * Stores the arguments as given. A null tId, tContext or mpOpInfo means writeTo leaves tag 0,
     * 6 or 8 out of the encoding.
     */
    public MVideoLinkMicActionReq(UserId tId, int iAction, long lLiveId, int iPos, long lUid, int iUserType, Map<String, String> tContext, long lSessionId, Map<String, String> mpOpInfo) {
        this.tId = tId;
        this.iAction = iAction;
        this.lLiveId = lLiveId;
        this.iPos = iPos;
        this.lUid = lUid;
        this.iUserType = iUserType;
        this.tContext = tContext;
        this.lSessionId = lSessionId;
        this.mpOpInfo = mpOpInfo;
    }

    public String className() {
        return "HUYA.MVideoLinkMicActionReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MVideoLinkMicActionReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iAction, "iAction");
        _ds.display(lLiveId, "lLiveId");
        _ds.display(iPos, "iPos");
        _ds.display(lUid, "lUid");
        _ds.display(iUserType, "iUserType");
        _ds.display(tContext, "tContext");
        _ds.display(lSessionId, "lSessionId");
        _ds.display(mpOpInfo, "mpOpInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match only, so subclasses never compare equal to this type.
        if (o == null || MVideoLinkMicActionReq.class != o.getClass()) return false;
        MVideoLinkMicActionReq t = (MVideoLinkMicActionReq) o;
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(iAction, t.iAction)) && (JceUtil.equals(lLiveId, t.lLiveId)) && (JceUtil.equals(iPos, t.iPos)) && (JceUtil.equals(lUid, t.lUid)) && (JceUtil.equals(iUserType, t.iUserType)) && (JceUtil.equals(tContext, t.tContext)) && (JceUtil.equals(lSessionId, t.lSessionId)) && (JceUtil.equals(mpOpInfo, t.mpOpInfo));
    }

    @Override
    public int hashCode() {
        // Hashes the nine fields in the order equals compares them. The long fields go through
        // JceUtil.hashCode so they fit the int array.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iAction), JceUtil.hashCode(lLiveId), JceUtil.hashCode(iPos), JceUtil.hashCode(lUid), JceUtil.hashCode(iUserType), JceUtil.hashCode(tContext), JceUtil.hashCode(lSessionId), JceUtil.hashCode(mpOpInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // tId is the only field read through a struct prototype. The UserId is created once here,
        // then handed to every later read.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Tags 0 to 8 must stay paired with writeTo. Each read passes false, and each numeric read
        // also passes the field's current value, which is 0 on an instance built with the
        // no-argument constructor.
        this.tId = _is.read(cache_tId, 0, false);
        this.iAction = _is.read(iAction, 1, false);
        this.lLiveId = _is.read(lLiveId, 2, false);
        this.iPos = _is.read(iPos, 3, false);
        this.lUid = _is.read(lUid, 4, false);
        this.iUserType = _is.read(iUserType, 5, false);
        // Lazily fills the shared context prototype with one empty key and value, the same way
        // mpOpInfo's prototype is prepared below.
        if (null == cache_tContext) {
            cache_tContext = new HashMap<String, String>();
            cache_tContext.put("", "");
        }
        this.tContext = _is.read(cache_tContext, 6, false);
        this.lSessionId = _is.read(lSessionId, 7, false);
        if (null == cache_mpOpInfo) {
            cache_mpOpInfo = new HashMap<String, String>();
            cache_mpOpInfo.put("", "");
        }
        this.mpOpInfo = _is.read(cache_mpOpInfo, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tId, tContext and mpOpInfo can be left out. The six numeric fields are always
        // written, so a default request still encodes tags 1 to 5 and 7.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iAction, 1);
        _os.write(lLiveId, 2);
        _os.write(iPos, 3);
        _os.write(lUid, 4);
        _os.write(iUserType, 5);
        if (null != tContext) {
            _os.write(tContext, 6);
        }
        _os.write(lSessionId, 7);
        if (null != mpOpInfo) {
            _os.write(mpOpInfo, 8);
        }
    }

    /**
     * Delegates to super.clone() and returns null if CloneNotSupportedException is thrown. The
     * maps and the UserId are not copied one by one here.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public static final Parcelable.Creator<MVideoLinkMicActionReq> CREATOR = new Parcelable.Creator<MVideoLinkMicActionReq>() {
        // Expects the single byte array that writeToParcel stored. It wraps that array in a
        // JceInputStream and fills a new default request through readFrom.
        public MVideoLinkMicActionReq createFromParcel(Parcel _data) {
            byte [] data = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MVideoLinkMicActionReq _t = new MVideoLinkMicActionReq();
            _t.readFrom(_is);
            return _t;
        }

        public MVideoLinkMicActionReq[] newArray(int size) {
            return new MVideoLinkMicActionReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo and stores the bytes as one array, the layout CREATOR reads. The
     * flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
