/*
 * Holds the reply fields for a PK invitation and moves them between a JCE tagged binary stream and
 * an Android Parcel. writeTo emits each field under a fixed tag, 0 through 9, and readFrom reads
 * the same tags in the same order, so the two methods must change together. The Parcel path reuses
 * them: writeToParcel serializes into a byte array, and CREATOR decodes that array into a fresh
 * instance. Two static caches, shared by every instance, act as type templates for the nested
 * error struct and the context map during reads.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PKInviterRsp extends JceStruct implements Cloneable, Parcelable {
    public int iType;
    public long lImid;
    public String sNickName;
    public long lTid;
    public long lSid;
    public PKInvitationLimitErr tLimitErr;
    public String sErrTips;
    public int iSourceType;
    public Map<String, String> mContext;
    public long lPid;

    /**
     * Numbers default to zero, strings to empty and the nested error and context map to null.
     * writeTo skips the null ones, so a default instance writes tags 0, 1, 2, 3, 4, 6, 7 and 9
     * only.
     */
    public PKInviterRsp() {
        this.iType = 0;
        this.lImid = 0;
        this.sNickName = "";
        this.lTid = 0;
        this.lSid = 0;
        this.tLimitErr = null;
        this.sErrTips = "";
        this.iSourceType = 0;
        this.mContext = null;
        this.lPid = 0;
    }

    public String className() {
        return "HUYA.PKInviterRsp";
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKInviterRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iType, "iType");
        _os.display(this.lImid, "lImid");
        _os.display(this.sNickName, "sNickName");
        _os.display(this.lTid, "lTid");
        _os.display(this.lSid, "lSid");
        _os.display(this.tLimitErr, "tLimitErr");
        _os.display(this.sErrTips, "sErrTips");
        _os.display(this.iSourceType, "iSourceType");
        _os.display(this.mContext, "mContext");
        _os.display(this.lPid, "lPid");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal; all ten fields
     * take part, matching hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || obj.getClass() != PKInviterRsp.class) {
            return false;
        }
        PKInviterRsp _t = (PKInviterRsp) obj;
        return JceUtil.equals(this.iType, _t.iType) && JceUtil.equals(this.lImid, _t.lImid) && JceUtil.equals(this.sNickName, _t.sNickName) && JceUtil.equals(this.lTid, _t.lTid) && JceUtil.equals(this.lSid, _t.lSid) && JceUtil.equals(this.tLimitErr, _t.tLimitErr) && JceUtil.equals(this.sErrTips, _t.sErrTips) && JceUtil.equals(this.iSourceType, _t.iSourceType) && JceUtil.equals(this.mContext, _t.mContext) && JceUtil.equals(this.lPid, _t.lPid);
    }

    public int hashCode() {
        // Hashes the same ten fields in the same order that equals compares them, so equal objects
        // get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lImid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.tLimitErr), JceUtil.hashCode(this.sErrTips), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.mContext), JceUtil.hashCode(this.lPid)});
    }

    /**
     * Every read passes false for required. Each primitive read also passes the current field
     * value as the value to keep when the tag is absent, so on a fresh instance a missing tag
     * leaves zero.
     */
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.lImid = _is.read(this.lImid, 1, false);
        this.sNickName = _is.readString(2, false);
        this.lTid = _is.read(this.lTid, 3, false);
        this.lSid = _is.read(this.lSid, 4, false);
        // The shared cache instance is created on the first read and reused afterwards. It only
        // tells the stream which struct type to decode at tag 5.
        if (cache_tLimitErr == null) {
            cache_tLimitErr = new PKInvitationLimitErr();
        }
        this.tLimitErr = _is.read(cache_tLimitErr, 5, false);
        this.sErrTips = _is.readString(6, false);
        this.iSourceType = _is.read(this.iSourceType, 7, false);
        // The one-entry map seeded here only shows the stream String keys and values for decoding
        // tag 8. It is built once and reused by every later read.
        if (cache_mContext == null) {
            cache_mContext = new HashMap<>();
            cache_mContext.put("", "");
        }
        this.mContext = (Map) _is.read(cache_mContext, 8, false);
        this.lPid = _is.read(this.lPid, 9, false);
    }

    /**
     * Primitives are always written, while a null reference field is left out of the stream
     * entirely rather than written as an empty value.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.lImid, 1);
        String nickName = this.sNickName;
        if (nickName != null) {
            _os.write(nickName, 2);
        }
        _os.write(this.lTid, 3);
        _os.write(this.lSid, 4);
        PKInvitationLimitErr limitErr = this.tLimitErr;
        if (limitErr != null) {
            _os.write(limitErr, 5);
        }
        String errTips = this.sErrTips;
        if (errTips != null) {
            _os.write(errTips, 6);
        }
        _os.write(this.iSourceType, 7);
        Map<String, String> context = this.mContext;
        if (context != null) {
            _os.write(context, 8);
        }
        _os.write(this.lPid, 9);
    }

    /**
     * Stores the arguments as given, including any null; writeTo then omits the tags of null
     * fields.
     */
    public PKInviterRsp(int iType, long lImid, String sNickName, long lTid, long lSid, PKInvitationLimitErr tLimitErr, String sErrTips, int iSourceType, Map<String, String> mContext, long lPid) {
        this.iType = iType;
        this.lImid = lImid;
        this.sNickName = sNickName;
        this.lTid = lTid;
        this.lSid = lSid;
        this.tLimitErr = tLimitErr;
        this.sErrTips = sErrTips;
        this.iSourceType = iSourceType;
        this.mContext = mContext;
        this.lPid = lPid;
    }

    /**
     * flags is ignored. The whole struct travels as one byte array, so createFromParcel must read
     * it back with createByteArray at the matching position in the Parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PKInviterRsp> CREATOR = new Creator<PKInviterRsp>() {
        public PKInviterRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // warp loads the bytes into the stream before readFrom decodes them into the newly
            // built default instance.
            _is.warp(bytes);
            PKInviterRsp jceStruct = new PKInviterRsp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public PKInviterRsp[] newArray(int size) {
            return new PKInviterRsp[size];
        }
    };
    /**
     * Both caches are static, so they are shared across all instances and are never reset once
     * built.
     */
    public static PKInvitationLimitErr cache_tLimitErr = null;
    public static Map<String, String> cache_mContext = null;
}
