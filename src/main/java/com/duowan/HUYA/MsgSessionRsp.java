/*
 * Carries a response made of a MsgSession, a sync key string and a bOver flag, and converts it
 * between the JCE tagged encoding, Android parcels and text. The parcel path runs writeTo into a
 * byte array, and CREATOR decodes it back through readFrom on a fresh instance. Because of this,
 * the tags must agree in both methods: 0 for tMsgSession, 1 for sSyncKey and 2 for bOver.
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

public class MsgSessionRsp extends JceStruct implements  Cloneable,Parcelable
{

    public String className() {
        return "HUYA.MsgSessionRsp";
    }
    
    @Nullable
    public MsgSession tMsgSession = null;

    
    @Nullable
    public String sSyncKey = "";

    
    /**
     * Defaults to true, and a decoded message without tag 2 keeps this value because readFrom
     * passes the current field as the fallback.
     */
    public boolean bOver = true;

    
    public MsgSessionRsp() {

    }

    
    public MsgSessionRsp(MsgSession tMsgSession, String sSyncKey, boolean bOver) {
        this.tMsgSession = tMsgSession;
        this.sSyncKey = sSyncKey;
        this.bOver = bOver;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MsgSessionRsp> CREATOR = new Parcelable.Creator<MsgSessionRsp>()
    {
        @Override
        public MsgSessionRsp createFromParcel(Parcel source) {
            byte __b[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(__b);
            MsgSessionRsp _r = new MsgSessionRsp();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public MsgSessionRsp[] newArray(int size) {
            return new MsgSessionRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Object clone()
    {
        // On CloneNotSupportedException the exception is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tMsgSession, "tMsgSession");
        _ds.display(this.sSyncKey, "sSyncKey");
        _ds.display(this.bOver, "bOver");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so subclass instances never compare equal to this
        // class.
        if (MsgSessionRsp.class != o.getClass()) return false;
        MsgSessionRsp t = (MsgSessionRsp) o;
        return (
                JceUtil.equals(this.tMsgSession, t.tMsgSession)
                        && JceUtil.equals(this.sSyncKey, t.sSyncKey)
                        && JceUtil.equals(this.bOver, t.bOver)
        );
    }

    public int hashCode()
    {
        // Hashes the three fields that equals compares, in tag order, and combines them with
        // Arrays.hashCode.
        int []__h = new int [3];
        __h[0] = JceUtil.hashCode(this.tMsgSession);
        __h[1] = JceUtil.hashCode(this.sSyncKey);
        __h[2] = JceUtil.hashCode(this.bOver);
        return Arrays.hashCode(__h);
    }

    public void readFrom(JceInputStream _is) {
        // A shared static sample whose type selects the struct overload of read. It is created on
        // the first call and reused afterwards by all instances.
        if (cache_tMsgSession == null) {
            cache_tMsgSession = new MsgSession();
        }
        this.tMsgSession = _is.read(cache_tMsgSession, 0, false);
        this.sSyncKey = _is.readString(1, false);
        this.bOver = _is.read(this.bOver, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are omitted from the stream, but bOver is always written, so a false value
        // survives a round trip.
        if (this.tMsgSession != null) {
            _os.write(this.tMsgSession, 0);
        }
        if (this.sSyncKey != null) {
            _os.write(this.sSyncKey, 1);
        }
        _os.write(this.bOver, 2);
    }

    public static MsgSession cache_tMsgSession;

    public String fullClassName() {
        return "com.duowan.HUYA.MsgSessionRsp";
    }
}
