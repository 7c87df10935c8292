/*
 * Response to a fission acceptance, holding a return code, invitee and inviter ids, a nested
 * message and award, an invitee type and a jump URL, all in JCE tagged binary form. The tags are
 * 0, 2, 3, 6, 7, 8 and 9; numbers 1, 4 and 5 are not used by this struct. These values must match
 * between readFrom, writeTo and the peer that produced the bytes. The two nested structs are
 * decoded through static template objects created on first read, and Parcel support stores the JCE
 * encoding as one byte array.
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
 * 接受裂变信息回包
 * 
 */
public class AcceptFissionRsp extends JceStruct implements Cloneable,
        Parcelable {

    public AcceptFissionRsp() {
    }

    public AcceptFissionRsp(int iReturnCode, long lInvedUid, long lInvUid,
            AcceptMsg tMsg, FissionInvitationAward tAward, int iInvedType,
            String sJumpUrl) {
        this.iReturnCode = iReturnCode;
        this.lInvedUid = lInvedUid;
        this.lInvUid = lInvUid;
        this.tMsg = tMsg;
        this.tAward = tAward;
        this.iInvedType = iInvedType;
        this.sJumpUrl = sJumpUrl;
    }

    /**
     * Delegates to the superclass clone; if CloneNotSupportedException is thrown, it is swallowed
     * and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.AcceptFissionRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AcceptFissionRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iReturnCode, "iReturnCode");
        _os.display(lInvedUid, "lInvedUid");
        _os.display(lInvUid, "lInvUid");
        _os.display(tMsg, "tMsg");
        _os.display(tAward, "tAward");
        _os.display(iInvedType, "iInvedType");
        _os.display(sJumpUrl, "sJumpUrl");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Requires an exact class match, so subclass instances are never equal.
        if (AcceptFissionRsp.class != o.getClass())
            return false;
        AcceptFissionRsp t = (AcceptFissionRsp) o;
        return (JceUtil.equals(iReturnCode, t.iReturnCode)
                && JceUtil.equals(lInvedUid, t.lInvedUid)
                && JceUtil.equals(lInvUid, t.lInvUid)
                && JceUtil.equals(tMsg, t.tMsg)
                && JceUtil.equals(tAward, t.tAward)
                && JceUtil.equals(iInvedType, t.iInvedType) && JceUtil.equals(
                    sJumpUrl, t.sJumpUrl));
    }

    public int hashCode() {
        // Has seven slots, one for each field compared in equals, including the nested tMsg and
        // tAward. Arrays.hashCode folds them with multiplier 31.
        int[] _h = new int[7];
        _h[0] = JceUtil.hashCode(iReturnCode);
        _h[1] = JceUtil.hashCode(lInvedUid);
        _h[2] = JceUtil.hashCode(lInvUid);
        _h[3] = JceUtil.hashCode(tMsg);
        _h[4] = JceUtil.hashCode(tAward);
        _h[5] = JceUtil.hashCode(iInvedType);
        _h[6] = JceUtil.hashCode(sJumpUrl);
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is) {
        // The field's current value is the fallback when tag 0 is absent, so iReturnCode stays 0
        // on a fresh object.
        iReturnCode = _is.read(iReturnCode, 0, false);
        // Tags jump from 0 to 2 here and later from 3 to 6. Reading must use exactly these
        // numbers, or values would be taken from the wrong slots.
        lInvedUid = _is.read(lInvedUid, 2, false);
        lInvUid = _is.read(lInvUid, 3, false);
        // Both static templates are allocated on the first decode and reused by every later
        // readFrom on any instance.
        if (null == cache_tMsg) {
            cache_tMsg = new AcceptMsg();
        }
        tMsg = _is.read(cache_tMsg, 6, false);
        if (null == cache_tAward) {
            cache_tAward = new FissionInvitationAward();
        }
        tAward = _is.read(cache_tAward, 7, false);
        iInvedType = _is.read(iInvedType, 8, false);
        sJumpUrl = _is.readString(9, false);
    }

    public void writeTo(JceOutputStream _os) {
        // The return code and ids are always encoded, even when they are zero.
        _os.write(iReturnCode, 0);
        _os.write(lInvedUid, 2);
        _os.write(lInvUid, 3);
        // The nested structs and the URL are skipped when null, so the receiver sees no tag 6, 7
        // or 9 for them.
        if (null != tMsg) {
            _os.write(tMsg, 6);
        }
        if (null != tAward) {
            _os.write(tAward, 7);
        }
        _os.write(iInvedType, 8);
        if (null != sJumpUrl) {
            _os.write(sJumpUrl, 9);
        }
    }

    // ----------------------------------------------
    // Add for Parcelable
    // ----------------------------------------------
    public static final Parcelable.Creator<AcceptFissionRsp> CREATOR = new Parcelable.Creator<AcceptFissionRsp>() {
        // Wraps the parcel's byte array in a JceInputStream and fills a new default instance
        // through readFrom. Tags missing from the bytes keep the field initialisers.
        public AcceptFissionRsp createFromParcel(Parcel _p) {
            byte[] _byteArray = _p.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_byteArray);
            AcceptFissionRsp _jceStruct = new AcceptFissionRsp();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public AcceptFissionRsp[] newArray(int size) {
            return new AcceptFissionRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the result as a single byte array, matching the
     * createByteArray call in CREATOR.
     */
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] _bytes = _jos.toByteArray();
        _p.writeByteArray(_bytes);
    }
    // ----------------------------------------------
    // Add for Parcelable end
    // ----------------------------------------------

    public static AcceptMsg cache_tMsg;

    public static FissionInvitationAward cache_tAward;

    public static int cache_iInvedType;
    /**
     * 返回码
     */
    public int iReturnCode = 0;
    /**
     * 被邀请人的uid
     */
    public long lInvedUid = 0L;
    /**
     * 邀请人的uid
     */
    public long lInvUid = 0L;
    /**
     * 接受消息
     */
    @Nullable
    public AcceptMsg tMsg = null;
    /**
     * 接受奖励
     */
    @Nullable
    public FissionInvitationAward tAward = null;
    /**
     * 用户的类型
     */
    public int iInvedType = 0;
    /**
     * 跳转url
     */
    @Nullable
    public String sJumpUrl = "";
}
