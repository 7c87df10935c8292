/*
 * Carries one integer flag under tag 0 and converts it to and from the tagged binary form of the
 * Jce streams. Parcel support stores that form as one byte array. writeTo always writes the flag,
 * and readFrom treats it as optional, falling back to the value already held.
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

public class HasMasterSeatInRoomRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 是否有主持位
     */
    public int iHasMasterSeat = 0;

    /**
     * Empty body; the flag keeps its initial value of 0.
     */
    public HasMasterSeatInRoomRsp()
    {
    }

    public HasMasterSeatInRoomRsp(int iHasMasterSeat)
    {
        this.iHasMasterSeat = iHasMasterSeat;
    }

    public String className()
    {
        return "HUYA.HasMasterSeatInRoomRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.HasMasterSeatInRoomRsp";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel holds the exact bytes writeTo produces, and createFromParcel decodes them
        // with readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _ba = _os.toByteArray();
        parcel.writeByteArray(_ba);
    };
    public static final Parcelable.Creator<HasMasterSeatInRoomRsp> CREATOR = new Parcelable.Creator<HasMasterSeatInRoomRsp>()
    {
        @Override
        public HasMasterSeatInRoomRsp createFromParcel(Parcel _ar)
        {
            byte[] _ba = _ar.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            HasMasterSeatInRoomRsp result = new HasMasterSeatInRoomRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public HasMasterSeatInRoomRsp[] newArray(int size)
        {
            return new HasMasterSeatInRoomRsp[size];
        }
    };

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iHasMasterSeat, "iHasMasterSeat");
    }

    public boolean equals(Object _o)
    {
        if (this == _o)
        {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals this one.
        if (null != _o && HasMasterSeatInRoomRsp.class == _o.getClass())
        {
            HasMasterSeatInRoomRsp t = (HasMasterSeatInRoomRsp)_o;
            return (JceUtil.equals(this.iHasMasterSeat, t.iHasMasterSeat));
        }
        return false;
    }

    public int hashCode()
    {
        // Arrays.hashCode on one element gives 31+h, where h is the hash of the flag.
        return (Arrays.hashCode(new int[]
        { JceUtil.hashCode(this.iHasMasterSeat) }));
    }

    public void readFrom(JceInputStream _is)
    {
        // A stream without tag 0 leaves the current flag unchanged, which is 0 on a fresh
        // instance.
        this.iHasMasterSeat = _is.read(this.iHasMasterSeat, 0, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // Written unconditionally, so a 0 flag is still present in the stream.
        _os.write(this.iHasMasterSeat, 0);
    }

    public Object clone()
    {
        Object o = null;
        try{
            // Returns whatever super.clone() yields; a CloneNotSupportedException is swallowed and
            // null is returned.
            o = super.clone();
        }catch(CloneNotSupportedException ex){
        }
        return o;
    }
}
