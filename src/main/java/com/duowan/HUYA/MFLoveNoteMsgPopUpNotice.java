/*
 * Carries a popup notice made of a nested MFLoveNoteMsgType, two numeric ids and two strings, and
 * converts it to and from a JCE byte stream and an Android Parcel. writeTo emits fields under tags
 * 0 to 4 and skips any null object or string. readFrom reads the same tags back and uses the
 * static cache_tMsg as the template for decoding the nested struct. Parcel support wraps the
 * writeTo bytes in a single byte array, and CREATOR decodes them into a new instance through
 * readFrom. equals and hashCode both go over all five fields in the same order.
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

public class MFLoveNoteMsgPopUpNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * May be null. The no-arg constructor leaves it null, and writeTo omits tag 0 when it is.
     */
    @Nullable
    public MFLoveNoteMsgType tMsg = null;

    public long lMsgId = 0L;

    public long lFromUid = 0L;

    @Nullable
    public String sFromAvatarUrl = "";

    @Nullable
    public String sFromNickName = "";

    public MFLoveNoteMsgPopUpNotice() {
    }

    public MFLoveNoteMsgPopUpNotice(MFLoveNoteMsgType tMsg, long lMsgId, long lFromUid, String sFromAvatarUrl, String sFromNickName) {
        this.tMsg = tMsg;
        this.lMsgId = lMsgId;
        this.lFromUid = lFromUid;
        this.sFromAvatarUrl = sFromAvatarUrl;
        this.sFromNickName = sFromNickName;
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException; the exception is not
     * rethrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {}
        return o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MFLoveNoteMsgPopUpNotice> CREATOR = new Creator<MFLoveNoteMsgPopUpNotice>() {
        public MFLoveNoteMsgPopUpNotice createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MFLoveNoteMsgPopUpNotice ret = new MFLoveNoteMsgPopUpNotice();
            ret.readFrom(_is);
            return ret;
        }

        public MFLoveNoteMsgPopUpNotice[] newArray(int size) {
            return new MFLoveNoteMsgPopUpNotice[size];
        }
    };

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tMsg, "tMsg");
        _ds.display(this.lMsgId, "lMsgId");
        _ds.display(this.lFromUid, "lFromUid");
        _ds.display(this.sFromAvatarUrl, "sFromAvatarUrl");
        _ds.display(this.sFromNickName, "sFromNickName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class<?> cr = o.getClass();
        if (MFLoveNoteMsgPopUpNotice.class != cr) {
            return false;
        }
        MFLoveNoteMsgPopUpNotice t = (MFLoveNoteMsgPopUpNotice) o;
        return (
                JceUtil.equals(this.tMsg, t.tMsg) &&
                        JceUtil.equals(this.lMsgId, t.lMsgId) &&
                        JceUtil.equals(this.lFromUid, t.lFromUid) &&
                        JceUtil.equals(this.sFromAvatarUrl, t.sFromAvatarUrl) &&
                        JceUtil.equals(this.sFromNickName, t.sFromNickName)
        );
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tMsg),
                JceUtil.hashCode(this.lMsgId),
                JceUtil.hashCode(this.lFromUid),
                JceUtil.hashCode(this.sFromAvatarUrl),
                JceUtil.hashCode(this.sFromNickName),
        });
    }

    /**
     * Static template shared by every instance. readFrom hands it to the stream to say which
     * struct type tag 0 holds, and creates it only on first use.
     */
    public static MFLoveNoteMsgType cache_tMsg;

    public void readFrom(JceInputStream _is) {
        if (cache_tMsg == null) {
            cache_tMsg = new MFLoveNoteMsgType();
        }
        this.tMsg = (MFLoveNoteMsgType) _is.read(cache_tMsg, 0, false);
        this.lMsgId = _is.read(this.lMsgId, 1, false);
        this.lFromUid = _is.read(this.lFromUid, 2, false);
        // readString is given no current value, so the two string fields are always overwritten
        // with whatever the stream returns for tags 3 and 4, including when those tags are absent.
        this.sFromAvatarUrl = _is.readString(3, false);
        this.sFromNickName = _is.readString(4, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tMsg or string writes nothing for its tag, so a round trip through readFrom
        // depends on how the stream reports that missing tag. lMsgId and lFromUid are always
        // written.
        if (this.tMsg != null) {
            _os.write(this.tMsg, 0);
        }
        _os.write(this.lMsgId, 1);
        _os.write(this.lFromUid, 2);
        if (this.sFromAvatarUrl != null) {
            _os.write(this.sFromAvatarUrl, 3);
        }
        if (this.sFromNickName != null) {
            _os.write(this.sFromNickName, 4);
        }
    }

    public String className() {
        return "HUYA.MFLoveNoteMsgPopUpNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFLoveNoteMsgPopUpNotice";
    }
}
