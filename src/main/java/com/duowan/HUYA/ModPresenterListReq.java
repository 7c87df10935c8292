/*
 * Holds a request carrying a UserId, an invitee uid, a mod type and a presenter uid, encoded in
 * the Jce tagged format. tId is at tag 0 and the three numbers are at tags 1 to 3. Every field
 * also has a plain getter and setter, and both constructors and readFrom assign through those
 * setters. Parcel support stores the Jce bytes as one byte array, and CREATOR rebuilds an instance
 * by decoding them. equals, hashCode and display cover all four fields.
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

public class ModPresenterListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public long lInviteeUid = 0L;

    public int iModType = 0;

    public long lPresenterUid = 0L;
    /**
     * Reads the one byte array that writeToParcel wrote, wraps it in a stream and decodes it into
     * a new default instance.
     */
    public static final Creator<ModPresenterListReq> CREATOR =new Creator<ModPresenterListReq>() {
        @Override
        public ModPresenterListReq createFromParcel(Parcel source) {
            byte[] bs = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            ModPresenterListReq result = new ModPresenterListReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ModPresenterListReq[] newArray(int size) {
            return new ModPresenterListReq[size];
        }
    } ;
    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(lInviteeUid, "lInviteeUid");
        _os.display(iModType, "iModType");
        _os.display(lPresenterUid, "lPresenterUid");
    }

    @Override
    public Object clone(){
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o)
            return false;
        if (ModPresenterListReq.class != o.getClass())	return false;

        ModPresenterListReq t=(ModPresenterListReq)o;

        return JceUtil.equals(tId, t.tId)
                && JceUtil.equals(lInviteeUid, t.lInviteeUid)
                && JceUtil.equals(iModType, t.iModType)
                && JceUtil.equals(lPresenterUid, t.lPresenterUid)
                ;
    }

    @Override
    public int hashCode() {
                return Arrays.hashCode(new int[]
                {
                        JceUtil.hashCode(tId),
                        JceUtil.hashCode(lInviteeUid),
                        JceUtil.hashCode(iModType),
                        JceUtil.hashCode(lPresenterUid)
                });
    }

    @Override
    public void readFrom(JceInputStream _is){
        // cache_tId is a static prototype that tells the stream to decode a UserId at tag 0. It is
        // created on the first read and shared by all instances.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        // Each number is optional on input, and its current value is passed as the read default
        // before the setter stores the result.
        setLInviteeUid(_is.read(this.lInviteeUid, 1, false));
        setIModType(_is.read(this.iModType, 2, false));
        setLPresenterUid(_is.read(this.lPresenterUid, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null tId is left out of the output. The three numeric fields are always written, even
        // when they are 0.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lInviteeUid, 1);
        _os.write(this.iModType, 2);
        _os.write(this.lPresenterUid, 3);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bs = jos.toByteArray();
        dest.writeByteArray(bs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ModPresenterListReq";
    }

    public String className() {
        return "HUYA.ModPresenterListReq";
    }

    /**
     * Passes each field's initializer value back to its setter. A new instance therefore holds a
     * null tId and 0 for the three numbers.
     */
    public ModPresenterListReq() {
        setTId(tId);
        setLInviteeUid(lInviteeUid);
        setIModType(iModType);
        setLPresenterUid(lPresenterUid);
    }

    /**
     * Assigns through the setters, storing the given UserId by reference.
     */
    public ModPresenterListReq(@Nullable UserId tId, long lInviteeUid, int iModType, long lPresenterUid) {
        setTId(tId);
        setLInviteeUid(lInviteeUid);
        setIModType(iModType);
        setLPresenterUid(lPresenterUid);
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Plain assignment with no checks. A null value is accepted and makes writeTo omit tag 0.
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLInviteeUid() {
        return this.lInviteeUid;
    }

    public void setLInviteeUid(long lInviteeUid) {
        this.lInviteeUid = lInviteeUid;
    }

    public int getIModType() {
        return this.iModType;
    }

    public void setIModType(int iModType) {
        this.iModType = iModType;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }
    /**
     * Decoding prototype for readFrom only; it does not carry any request data.
     */
    @Nullable
    public static UserId cache_tId;
}
