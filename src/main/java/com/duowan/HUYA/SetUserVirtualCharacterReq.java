/*
 * Models a request that sets a user's virtual character as a Jce struct: the user id at tag 0,
 * written only when not null, and the character id at tag 1, always written. Reads and
 * constructors both go through the setters, so those two methods are the only places that assign
 * the fields. The Parcelable methods carry the Jce bytes as a byte array and rebuild the object
 * through readFrom. equals and hashCode use the same two fields.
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

/**
 * 设置用户虚拟形象请求
 */
public class SetUserVirtualCharacterReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for decoding tag 0, made lazily in readFrom and shared across all instances.
     */
    public static UserId cache_tId;

    /**
     * The field initializers have already run, so this sets tId to null and hands iCharId its own
     * value of 0 back through the setter.
     */
    public SetUserVirtualCharacterReq() {
        setTId(null);
        setICharId(iCharId);
    }

    /**
     * Shallow copy: the clone shares the tId object with the original.
     */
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
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(tId, "tId");
        _jd.display(iCharId, "iCharId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (SetUserVirtualCharacterReq.class != o.getClass()) {
            return false;
        }
        SetUserVirtualCharacterReq t = (SetUserVirtualCharacterReq) o;
        // Compares the user id through JceUtil and the character id by value.
        return JceUtil.equals(tId, t.tId)
               && JceUtil.equals(iCharId, t.iCharId);
    }

    public int getICharId() {
        return iCharId;
    }

    public UserId getTId() {
        return tId;
    }

    /**
     * Fixed order (id, then character id), consistent with equals.
     */
    public int hashCode() {
        final int[] arr = new int[2];
        arr[0] = JceUtil.hashCode(tId);
        arr[1] = JceUtil.hashCode(iCharId);
        return Arrays.hashCode(arr);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Both tags are read as optional, and the results pass through the setters.
        setTId(_is.read(cache_tId, 0, false));
        // The current iCharId is passed to the read call as the int template for tag 1.
        setICharId(_is.read(iCharId, 1, false));
    }

    public void setICharId(final int iCharId) {
        this.iCharId = iCharId;
    }

    public void setTId(final UserId tId) {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        // The int is written even when it is 0, so the receiver always gets tag 1.
        _os.write(iCharId, 1);
    }

    /**
     * A null tId is accepted here and simply leaves tag 0 out of writeTo.
     */
    public SetUserVirtualCharacterReq(final UserId tId, final int iCharId) {
        setTId(tId);
        setICharId(iCharId);
    }

    @SuppressWarnings("all")
    public UserId tId = null;

    @SuppressWarnings("all")
    public int iCharId = 0;  // 虚拟形象ID

    public String className() {
        return "HUYA.SetUserVirtualCharacterReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetUserVirtualCharacterReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SetUserVirtualCharacterReq> CREATOR = new Creator<SetUserVirtualCharacterReq>() {

        @Override
        public SetUserVirtualCharacterReq createFromParcel(final Parcel in) {
            // Reads back the byte array that writeToParcel produced from writeTo.
            final byte[] data = in.createByteArray();
            final JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            final SetUserVirtualCharacterReq result = new SetUserVirtualCharacterReq();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public SetUserVirtualCharacterReq[] newArray(final int size) {
            return new SetUserVirtualCharacterReq[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
