/*
 * Carries a notice that a presenter's paid-room setting changed: presenter id, session id, the new
 * PayLiveRoomPresenterSetting, a PayLiveRoomSessionInfo and a version number. The two structs are
 * nested under tags 2 and 3, and the JCE streams encode them through those classes' own writeTo
 * and readFrom. Parcel transport wraps the whole JCE encoding in one byte array, the same way the
 * nested classes do, and CREATOR decodes it back with readFrom.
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

/**
 * 主播配置的付费变更通知
 */
public class PayLiveRoomPresenterSettingNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * 主播ID
     */
    public long lPid = 0;
    /**
     * 会话ID
     */
    @Nullable
    public String sSessionId = "";
    /**
     * 配置变更后的内容
     */
    @Nullable
    public PayLiveRoomPresenterSetting tSetting = null;
    /**
     * 会话信息
     */
    @Nullable
    public PayLiveRoomSessionInfo tInfo = null;
    /**
     * 版本号
     */
    public long lVersion = 0;

    public PayLiveRoomPresenterSettingNotice() {

    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Dumps the five fields in tag order, the nested structs included, at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sSessionId, "sSessionId");
        _ds.display(this.tSetting, "tSetting");
        _ds.display(this.tInfo, "tInfo");
        _ds.display(this.lVersion, "lVersion");
    }

    /**
     * Requires the exact class and a match on all five fields according to JceUtil.equals, the
     * nested tSetting and tInfo included.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (PayLiveRoomPresenterSettingNotice.class != o.getClass()) return false;
        PayLiveRoomPresenterSettingNotice t = (PayLiveRoomPresenterSettingNotice) o;
        return JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.sSessionId, t.sSessionId) && JceUtil.equals(this.tSetting, t.tSetting) && JceUtil.equals(this.tInfo, t.tInfo) && JceUtil.equals(this.lVersion, t.lVersion);
    }

    @Override
    public int hashCode() {
        // Includes the hashes of the nested structs, so mutating tSetting or tInfo after putting
        // this notice in a hash-based collection changes its hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.tSetting), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.lVersion)});
    }

    /**
     * All five tags are optional; lPid and lVersion fall back to their current values when their
     * tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.sSessionId = _is.readString(1, false);
        // The static caches are prototypes that tell the reader which struct type tags 2 and 3
        // hold. They are built on first use and shared by all instances, and each decoded result
        // is cast back to the field's type.
        if (cache_tSetting == null) {
            cache_tSetting = new PayLiveRoomPresenterSetting();
        }
        this.tSetting = (PayLiveRoomPresenterSetting) _is.read(cache_tSetting, 2, false);
        if (cache_tInfo == null) {
            cache_tInfo = new PayLiveRoomSessionInfo();
        }
        this.tInfo = (PayLiveRoomSessionInfo) _is.read(cache_tInfo, 3, false);
        this.lVersion = _is.read(this.lVersion, 4, false);
    }

    /**
     * A null sSessionId, tSetting or tInfo leaves its tag out. For example, a default notice has
     * an empty session id and both structs null, so it writes tags 0, 1 and 4 only.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        String sessionId = this.sSessionId;
        if (sessionId != null) {
            _os.write(sessionId, 1);
        }
        PayLiveRoomPresenterSetting presenterSetting = this.tSetting;
        if (presenterSetting != null) {
            _os.write(presenterSetting, 2);
        }
        PayLiveRoomSessionInfo sessionInfo = this.tInfo;
        if (sessionInfo != null) {
            _os.write(sessionInfo, 3);
        }
        _os.write(this.lVersion, 4);
    }

    /**
     * Shared by every instance and by every call to readFrom.
     */
    public static PayLiveRoomPresenterSetting cache_tSetting;
    public static PayLiveRoomSessionInfo cache_tInfo;

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.PayLiveRoomPresenterSettingNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PayLiveRoomPresenterSettingNotice";
    }

    /**
     * The nested structs travel inside the same byte array rather than as separate Parcelables.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream tJceOutputStream = new JceOutputStream();
        this.writeTo(tJceOutputStream);
        dest.writeByteArray(tJceOutputStream.toByteArray());
    }

    /**
     * Keeps the given struct references, so the notice and the caller share the same setting and
     * info objects.
     */
    public PayLiveRoomPresenterSettingNotice(long lPid, String sSessionId, PayLiveRoomPresenterSetting tSetting, PayLiveRoomSessionInfo tInfo, long lVersion) {
        this.lPid = lPid;
        this.sSessionId = sSessionId;
        this.tSetting = tSetting;
        this.tInfo = tInfo;
        this.lVersion = lVersion;
    }

    /**
     * Decodes the byte array produced by writeToParcel into a new notice through readFrom; this
     * also rebuilds the nested structs.
     */
    public static final Parcelable.Creator<PayLiveRoomPresenterSettingNotice> CREATOR = new Parcelable.Creator<PayLiveRoomPresenterSettingNotice>() {
        public PayLiveRoomPresenterSettingNotice createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(b);
            PayLiveRoomPresenterSettingNotice ret = new PayLiveRoomPresenterSettingNotice();
            ret.readFrom(tJceInputStream);
            return ret;
        }

        public PayLiveRoomPresenterSettingNotice[] newArray(int size) {
            return new PayLiveRoomPresenterSettingNotice[size];
        }
    };

}
