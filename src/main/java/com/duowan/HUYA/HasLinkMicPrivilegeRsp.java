/*
 * Holds an integer privilege flag under tag 0 and a message string under tag 1, and moves them
 * between objects, the tagged binary form of the Jce streams and Android Parcels. writeTo always
 * emits the flag but emits the message only when it is non-null. readFrom treats both tags as
 * optional. No static template is needed because both fields are simple types.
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

public class HasLinkMicPrivilegeRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 是否有连麦权限
     */
    public int iHasPrivilege = 0;
    /**
     * 错误信息
     */
    @Nullable
    public String sMessage = "";

    /**
     * Empty body; the fields keep their initial values of 0 and an empty string.
     */
    public HasLinkMicPrivilegeRsp()
    {
    }

    /**
     * Stores the arguments without checks; a null message is allowed, and writeTo then omits tag
     * 1.
     */
    public HasLinkMicPrivilegeRsp(int iHasPrivilege, String sMessage)
    {
        this.iHasPrivilege = iHasPrivilege;
        this.sMessage = sMessage;
    }

    public String className()
    {
        return "HUYA.HasLinkMicPrivilegeRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.HasLinkMicPrivilegeRsp";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel holds exactly the bytes writeTo produces, so readFrom in createFromParcel
        // must use the same tags.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _ba = _os.toByteArray();
        parcel.writeByteArray(_ba);
    };
    public static final Parcelable.Creator<HasLinkMicPrivilegeRsp> CREATOR = new Parcelable.Creator<HasLinkMicPrivilegeRsp>()
    {
        @Override
        public HasLinkMicPrivilegeRsp createFromParcel(Parcel _ar)
        {
            byte[] _ba = _ar.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            HasLinkMicPrivilegeRsp result = new HasLinkMicPrivilegeRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public HasLinkMicPrivilegeRsp[] newArray(int size)
        {
            return new HasLinkMicPrivilegeRsp[size];
        }
    };

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iHasPrivilege, "iHasPrivilege");
        _ds.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object _o)
    {
        if (this == _o)
        {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals this one.
        if (null != _o && HasLinkMicPrivilegeRsp.class == _o.getClass())
        {
            HasLinkMicPrivilegeRsp t = (HasLinkMicPrivilegeRsp)_o;
            return (JceUtil.equals(this.iHasPrivilege, t.iHasPrivilege))
                && (JceUtil.equals(this.sMessage, t.sMessage));
        }
        return false;
    }

    public int hashCode()
    {
        // Arrays.hashCode over two hashes gives 31*(31+h0)+h1, covering the same two fields equals
        // compares.
        return (Arrays.hashCode(new int[]
        { JceUtil.hashCode(this.iHasPrivilege),
          JceUtil.hashCode(this.sMessage)}));
    }

    public void readFrom(JceInputStream _is)
    {
        // The current flag is passed as the fallback, so a stream lacking tag 0 leaves the
        // existing value unchanged.
        this.iHasPrivilege = _is.read(this.iHasPrivilege, 0, false);
        this.sMessage = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // Written unconditionally, so the flag survives a round trip even when it is 0; the
        // message is skipped when null.
        _os.write(this.iHasPrivilege, 0);
        if (null != this.sMessage)
        {
            _os.write(this.sMessage, 1);
        }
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
