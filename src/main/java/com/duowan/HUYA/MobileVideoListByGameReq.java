/*
 * Holds a request for a page of mobile videos selected by game id and tag, and converts it to and
 * from the Jce tagged binary format. writeTo and readFrom use the same tags: 0 to 4 for tUserId,
 * vContext, iGameId, sTagId and iFreeFlowFlag. Changing a tag on one side without the other breaks
 * decoding. Parcelling writes the Jce bytes as one byte array, and CREATOR rebuilds an instance
 * from them by calling readFrom on a fresh object. equals, hashCode and display all cover the same
 * five fields.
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

public class MobileVideoListByGameReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;

    @Nullable
    public byte[] vContext = null;

    public int iGameId = 0;

    @Nullable
    public String sTagId = "";

    public int iFreeFlowFlag = 0;

    public MobileVideoListByGameReq() {

    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tUserId, "tUserId");
        _os.display(vContext, "vContext");
        _os.display(iGameId, "iGameId");
        _os.display(sTagId, "sTagId");
        _os.display(iFreeFlowFlag, "iFreeFlowFlag");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (MobileVideoListByGameReq.class != o.getClass()) {
            return false;
        }

        MobileVideoListByGameReq t = (MobileVideoListByGameReq) o;

        return JceUtil
                .equals(tUserId, t.tUserId)
                && JceUtil.equals(vContext, t.vContext)
                && JceUtil.equals(iGameId, t.iGameId)
                && JceUtil.equals(sTagId, t.sTagId)
                && JceUtil.equals(iFreeFlowFlag, t.iFreeFlowFlag)
                ;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tUserId),
                JceUtil.hashCode(vContext),
                JceUtil.hashCode(iGameId),
                JceUtil.hashCode(sTagId),
                JceUtil.hashCode(iFreeFlowFlag)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static cache objects are prototypes that tell the stream which type to decode at
        // each tag. Each is created on the first read and then shared by every instance.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // A one-element byte array marks tag 1 as a byte array field.
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = _is.read(cache_vContext, 1, false);
        // For the int fields, the current value is passed as the default and the tag is not
        // required. A fresh object therefore starts each int read from 0.
        this.iGameId = _is.read(this.iGameId, 2, false);
        this.sTagId = _is.readString(3, false);
        this.iFreeFlowFlag = _is.read(this.iFreeFlowFlag, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped, so their tags are absent from the output. The int fields
        // are always written, even when they are 0.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        if (null != this.vContext) {
            _os.write(this.vContext, 1);
        }
        _os.write(this.iGameId, 2);
        if (null != this.sTagId) {
            _os.write(this.sTagId, 3);
        }
        _os.write(this.iFreeFlowFlag, 4);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MobileVideoListByGameReq";
    }

    public String className() {
        return "HUYA.MobileVideoListByGameReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct is encoded with writeTo and stored as a single byte array.
        // createFromParcel must read back exactly that one array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bs = jos.toByteArray();
        dest.writeByteArray(bs);
    }

    public static final Creator<MobileVideoListByGameReq> CREATOR = new Creator<MobileVideoListByGameReq>() {
        @Override
        public MobileVideoListByGameReq createFromParcel(Parcel source) {
            // Wraps the parcelled bytes in a stream and decodes them into a new
            // default-constructed instance.
            byte[] bs = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            MobileVideoListByGameReq result = new MobileVideoListByGameReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public MobileVideoListByGameReq[] newArray(int size) {
            return new MobileVideoListByGameReq[size];
        }
    };

    /**
     * Stores the references as given, so the caller's UserId and byte array are shared with this
     * object.
     */
    public MobileVideoListByGameReq(@Nullable UserId tUserId, @Nullable byte[] vContext, int iGameId, @Nullable String sTagId, int iFreeFlowFlag) {
        this.tUserId = tUserId;
        this.vContext = vContext;
        this.iGameId = iGameId;
        this.sTagId = sTagId;
        this.iFreeFlowFlag = iFreeFlowFlag;
    }

    /**
     * Shared decoding prototypes used only by readFrom; they are not part of any message's
     * content.
     */
    @Nullable
    public static UserId cache_tUserId;

    @Nullable
    public static byte[] cache_vContext;
}
