/*
 * Holds an app id, a toast text and an opaque byte payload, and converts them to and from the Jce
 * tagged form under tags 0 to 2. writeTo always writes iAppId but skips a null toast or payload.
 * readFrom reads the same tags and uses a static one-byte prototype to mark tag 2 as a byte array.
 * Parcel transfer wraps the same Jce bytes in a single byte array.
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
 * 消息内容中的扩展字段
 */
public class MessageContentExpand extends JceStruct implements Cloneable, Parcelable {

    /**
     * Always written under tag 0, even when it is 0.
     */
    public int iAppId = 0;

    /**
     * toast内容
     */
    @Nullable
    public String sToast = "";

    /**
     * Payload bytes that are not interpreted in this class. When it is null, tag 2 is omitted from
     * the stream.
     */
    @Nullable
    public byte[] vData = null;

    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same vData array, so writing into the array through
        // either object changes both.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException excluded) {
        }
        return o;
    }

    public MessageContentExpand () {
    }

    public MessageContentExpand (int iAppId, String sToast, byte[] vData) {
        this.iAppId = iAppId;
        this.sToast = sToast;
        this.vData = vData;
    }

    public String className() {
        return "HUYA.MessageContentExpand";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageContentExpand";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iAppId, 0);
        if (null != sToast) {
            _os.write(sToast, 1);
        }
        if (null != vData) {
            _os.write(vData, 2);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iAppId, "iAppId");
        _ds.display(sToast, "sToast");
        _ds.display(vData, "vData");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Exact class match, so subclass instances never compare equal.
        if (MessageContentExpand.class != _o.getClass()) {
            return false;
        }
        MessageContentExpand t = (MessageContentExpand) _o;
        return JceUtil.equals(iAppId, t.iAppId)
            && JceUtil.equals(sToast, t.sToast)
            && JceUtil.equals(vData, t.vData)
        ;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in the same order equals compares them, so equal objects
        // get equal hashes.
        int[] _h = new int[]{
            JceUtil.hashCode(iAppId),
            JceUtil.hashCode(sToast),
            JceUtil.hashCode(vData)
        };
        return Arrays.hashCode(_h);
    }

    /**
     * Static prototype shared by all instances. Its single zero byte is only passed to the reader
     * to signal the type for tag 2.
     */
    public static byte[] cache_vData;

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iAppId is passed with the tag, so a fresh instance keeps 0 when tag 0 is
        // missing.
        this.iAppId = _is.read(iAppId, 0, false);
        this.sToast = _is.readString(1, false);
        if (null == cache_vData) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        this.vData = _is.read(cache_vData, 2, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel form is the Jce encoding from writeTo, stored as one byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MessageContentExpand> CREATOR = new Creator<MessageContentExpand>() {
        @Override
        public MessageContentExpand createFromParcel(Parcel source) {
            byte[] _os = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Binds the bytes to the stream, and readFrom then decodes into a fresh instance whose
            // field initializers supply the starting values.
            _is.warp(_os);
            MessageContentExpand _t = new MessageContentExpand();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public MessageContentExpand[] newArray(int size) {
            return new MessageContentExpand[size];
        }
    };
}
