/*
 * Holds a request of five fields, a UserId plus a long, an int, another long and a second int, and
 * encodes it in the JCE tagged format under tags 0 to 4. writeTo skips tId when it is null but
 * always writes the four primitives, and readFrom reads all five tags back in ascending order.
 * Parcelling goes through the same encoding: writeToParcel stores the JCE bytes in one byte array,
 * and CREATOR rebuilds an instance by wrapping those bytes and calling readFrom. The static
 * cache_tId is shared by every instance as the decoding template for tag 0.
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

public class GetExpressionEmoticonUnlockPanelReq extends JceStruct implements Cloneable , Parcelable {
    @Nullable
    public UserId tId = null;
    /**
     * The four primitive fields default to 0 and are never null, so each is written on every
     * writeTo call.
     */
    public long lPid = 0L;
    public int iGid = 0;
    public long lPackageId = 0L;
    public int iSceneType = 0;

    public GetExpressionEmoticonUnlockPanelReq() {
    }

    public GetExpressionEmoticonUnlockPanelReq(UserId tId, long lPid, int iGid, long lPackageId, int iSceneType) {
        this.tId = tId;
        this.lPid = lPid;
        this.iGid = iGid;
        this.lPackageId = lPackageId;
        this.iSceneType = iSceneType;
    }

    public String className() {
        return "HUYA.GetExpressionEmoticonUnlockPanelReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetExpressionEmoticonUnlockPanelReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGid, "iGid");
        jceDisplayer.display(this.lPackageId, "lPackageId");
        jceDisplayer.display(this.iSceneType, "iSceneType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (GetExpressionEmoticonUnlockPanelReq.class != o.getClass())
            return false;
        GetExpressionEmoticonUnlockPanelReq t = (GetExpressionEmoticonUnlockPanelReq) o;
        // All five fields must match; primitives are compared by value through JceUtil.equals.
        return (
            JceUtil.equals(this.tId, t.tId) && 
            JceUtil.equals(this.lPid, t.lPid) && 
            JceUtil.equals(this.iGid, t.iGid) && 
            JceUtil.equals(this.lPackageId, t.lPackageId) && 
            JceUtil.equals(this.iSceneType, t.iSceneType)
        );
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal requests always hash alike.
        return 
            Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.tId),
                    JceUtil.hashCode(this.lPid),
                    JceUtil.hashCode(this.iGid),
                    JceUtil.hashCode(this.lPackageId),
                    JceUtil.hashCode(this.iSceneType)
                }
            );
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The UserId template is created once on the first read and reused by every later read on
        // any instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Each primitive read passes the field's current value as the default, so a missing tag
        // leaves it at 0 on a fresh instance.
        this.lPid = _is.read(this.lPid, 1, false);
        this.iGid = _is.read(this.iGid, 2, false);
        this.lPackageId = _is.read(this.lPackageId, 3, false);
        this.iSceneType = _is.read(this.iSceneType, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tId is guarded, since it is the sole field that can be null.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // The primitives follow in tag order 1 to 4; the numbers must stay identical to those in
        // readFrom or the fields would be decoded into the wrong slots.
        _os.write(this.lPid, 1);
        _os.write(this.iGid, 2);
        _os.write(this.lPackageId, 3);
        _os.write(this.iSceneType, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // A fresh output stream per call, so nothing from a previous serialisation leaks into this
        // parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId;
    public static final Creator<GetExpressionEmoticonUnlockPanelReq> CREATOR = new Creator<GetExpressionEmoticonUnlockPanelReq>() {
        @Override
        public GetExpressionEmoticonUnlockPanelReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            // Starts from a default instance, so any tag missing from the bytes keeps that field's
            // initial value.
            GetExpressionEmoticonUnlockPanelReq jceStruct = new GetExpressionEmoticonUnlockPanelReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public GetExpressionEmoticonUnlockPanelReq[] newArray(int size) {
            return new GetExpressionEmoticonUnlockPanelReq[size];
        }
    };
}
