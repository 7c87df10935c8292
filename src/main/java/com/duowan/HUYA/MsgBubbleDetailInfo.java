/*
 * Holds lBubbleId, sName, iLockStatu, lExpireTS and five further strings, and moves them through
 * the JCE tagged binary form. The fields map to tags 0 to 8 in declaration order. writeTo,
 * readFrom, display, equals and hashCode all walk the fields in that same order. writeToParcel and
 * CREATOR carry the encoded bytes across an Android Parcel, so parceling round-trips exactly what
 * writeTo and readFrom handle.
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

public class MsgBubbleDetailInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array written by writeToParcel, wraps it in a JceInputStream and
     * decodes it with readFrom into a new default instance.
     */
    public static final Creator<MsgBubbleDetailInfo> CREATOR = new Creator<MsgBubbleDetailInfo>() {
        @Override
        public MsgBubbleDetailInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            MsgBubbleDetailInfo res = new MsgBubbleDetailInfo();
            res.readFrom(input);
            return res;
        }

        @Override
        public MsgBubbleDetailInfo[] newArray(int size) {
            return new MsgBubbleDetailInfo[size];
        }
    };
    /**
     * Numbers start at 0 and strings at the empty string, so a freshly built instance encodes all
     * nine tags.
     */
    public long lBubbleId = 0;
    public String sName = "";
    public int iLockStatu = 0;
    public long lExpireTS = 0;
    public String sUnlockCondition = "";
    public String sUnlockJumpUrl = "";
    public String sCoverUrl = "";
    public String sPreviewUrl = "";
    public String sDarkPreviewUrl = "";

    /**
     * Passes each field's initializer value back through its setter. The new instance therefore
     * holds the same 0 and empty-string defaults as the field declarations.
     */
    public MsgBubbleDetailInfo() {
        setLBubbleId(this.lBubbleId);
        setSName(this.sName);
        setILockStatu(this.iLockStatu);
        setLExpireTS(this.lExpireTS);
        setSUnlockCondition(this.sUnlockCondition);
        setSUnlockJumpUrl(this.sUnlockJumpUrl);
        setSCoverUrl(this.sCoverUrl);
        setSPreviewUrl(this.sPreviewUrl);
        setSDarkPreviewUrl(this.sDarkPreviewUrl);
    }

    /**
     * Stores the arguments as given, including null strings; writeTo then leaves those null
     * strings out of the encoding.
     */
    public MsgBubbleDetailInfo(long lBubbleId, String sName, int iLockStatu, long lExpireTS, String sUnlockCondition, String sUnlockJumpUrl, String sCoverUrl, String sPreviewUrl, String sDarkPreviewUrl) {
        this.lBubbleId = lBubbleId;
        this.sName = sName;
        this.iLockStatu = iLockStatu;
        this.lExpireTS = lExpireTS;
        this.sUnlockCondition = sUnlockCondition;
        this.sUnlockJumpUrl = sUnlockJumpUrl;
        this.sCoverUrl = sCoverUrl;
        this.sPreviewUrl = sPreviewUrl;
        this.sDarkPreviewUrl = sDarkPreviewUrl;
    }

    /**
     * Shallow copy through Object.clone: the string fields are shared with the original, and
     * primitives are copied.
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
        return "HUYA.MsgBubbleDetailInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgBubbleDetailInfo";
    }

    /**
     * The numeric fields at tags 0, 2 and 3 are written unconditionally. Each string at tags 1 and
     * 4 to 8 is written only when non-null. For example, with only sName null, the output holds
     * tags 0 and 2 to 8.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lBubbleId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        _os.write(this.iLockStatu, 2);
        _os.write(this.lExpireTS, 3);
        if (null != this.sUnlockCondition) {
            _os.write(this.sUnlockCondition, 4);
        }
        if (null != this.sUnlockJumpUrl) {
            _os.write(this.sUnlockJumpUrl, 5);
        }
        if (null != this.sCoverUrl) {
            _os.write(this.sCoverUrl, 6);
        }
        if (null != this.sPreviewUrl) {
            _os.write(this.sPreviewUrl, 7);
        }
        if (null != this.sDarkPreviewUrl) {
            _os.write(this.sDarkPreviewUrl, 8);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.lBubbleId, "lBubbleId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.iLockStatu, "iLockStatu");
        jceDisplayer.display(this.lExpireTS, "lExpireTS");
        jceDisplayer.display(this.sUnlockCondition, "sUnlockCondition");
        jceDisplayer.display(this.sUnlockJumpUrl, "sUnlockJumpUrl");
        jceDisplayer.display(this.sCoverUrl, "sCoverUrl");
        jceDisplayer.display(this.sPreviewUrl, "sPreviewUrl");
        jceDisplayer.display(this.sDarkPreviewUrl, "sDarkPreviewUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Demands the exact class, so subclass instances never compare equal to this one.
        if (MsgBubbleDetailInfo.class != o.getClass()) {
            return false;
        }

        MsgBubbleDetailInfo t = (MsgBubbleDetailInfo) o;
        return (JceUtil.equals(this.lBubbleId, t.lBubbleId))
                && (JceUtil.equals(this.sName, t.sName))
                && (JceUtil.equals(this.iLockStatu, t.iLockStatu))
                && (JceUtil.equals(this.lExpireTS, t.lExpireTS))
                && (JceUtil.equals(this.sUnlockCondition, t.sUnlockCondition))
                && (JceUtil.equals(this.sUnlockJumpUrl, t.sUnlockJumpUrl))
                && (JceUtil.equals(this.sCoverUrl, t.sCoverUrl))
                && (JceUtil.equals(this.sPreviewUrl, t.sPreviewUrl))
                && (JceUtil.equals(this.sDarkPreviewUrl, t.sDarkPreviewUrl));
    }

    /**
     * Hashes the same nine fields in the same order that equals checks, which keeps hashCode
     * consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lBubbleId),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.iLockStatu),
                JceUtil.hashCode(this.lExpireTS),
                JceUtil.hashCode(this.sUnlockCondition),
                JceUtil.hashCode(this.sUnlockJumpUrl),
                JceUtil.hashCode(this.sCoverUrl),
                JceUtil.hashCode(this.sPreviewUrl),
                JceUtil.hashCode(this.sDarkPreviewUrl)
        });
    }

    /**
     * Reads the same tag numbers that writeTo uses, each marked optional by the false argument.
     * The numeric reads are handed the field's current value as their default.
     */
    public void readFrom(JceInputStream _is) {
        this.lBubbleId = _is.read(this.lBubbleId, 0, false);
        this.sName = _is.readString(1, false);
        this.iLockStatu = _is.read(this.iLockStatu, 2, false);
        this.lExpireTS = _is.read(this.lExpireTS, 3, false);
        this.sUnlockCondition = _is.readString(4, false);
        this.sUnlockJumpUrl = _is.readString(5, false);
        this.sCoverUrl = _is.readString(6, false);
        this.sPreviewUrl = _is.readString(7, false);
        this.sDarkPreviewUrl = _is.readString(8, false);
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo into a fresh JceOutputStream and writes the result as one byte array,
     * which is the layout CREATOR expects. The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public long getLBubbleId() {
        return this.lBubbleId;
    }

    public void setLBubbleId(long lBubbleId) {
        this.lBubbleId = lBubbleId;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public int getILockStatu() {
        return this.iLockStatu;
    }

    public void setILockStatu(int iLockStatu) {
        this.iLockStatu = iLockStatu;
    }

    public long getLExpireTS() {
        return this.lExpireTS;
    }

    public void setLExpireTS(long lExpireTS) {
        this.lExpireTS = lExpireTS;
    }

    public String getSUnlockCondition() {
        return this.sUnlockCondition;
    }

    public void setSUnlockCondition(String sUnlockCondition) {
        this.sUnlockCondition = sUnlockCondition;
    }

    public String getSUnlockJumpUrl() {
        return this.sUnlockJumpUrl;
    }

    public void setSUnlockJumpUrl(String sUnlockJumpUrl) {
        this.sUnlockJumpUrl = sUnlockJumpUrl;
    }

    public String getSCoverUrl() {
        return this.sCoverUrl;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public String getSPreviewUrl() {
        return this.sPreviewUrl;
    }

    public void setSPreviewUrl(String sPreviewUrl) {
        this.sPreviewUrl = sPreviewUrl;
    }

    public String getSDarkPreviewUrl() {
        return this.sDarkPreviewUrl;
    }

    public void setSDarkPreviewUrl(String sDarkPreviewUrl) {
        this.sDarkPreviewUrl = sDarkPreviewUrl;
    }
}
