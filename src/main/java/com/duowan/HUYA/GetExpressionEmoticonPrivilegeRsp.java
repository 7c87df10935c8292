/*
 * Carries a response made of a message string and a list of ExpressionEmoticonPrivilege entries
 * and converts it to and from the JCE tagged format. writeTo writes sMessage under tag 0 and
 * vPrivilege under tag 1, each only when non-null, and readFrom reads those tags back in the same
 * order. Parcelling wraps that encoding: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR rebuilds an instance from them through readFrom. The static cache_vPrivilege list is
 * shared across all instances and used only as the element template while decoding.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetExpressionEmoticonPrivilegeRsp extends JceStruct implements Cloneable , Parcelable {
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<ExpressionEmoticonPrivilege> vPrivilege = null;

    public GetExpressionEmoticonPrivilegeRsp() {
    }

    public GetExpressionEmoticonPrivilegeRsp(String sMessage, ArrayList<ExpressionEmoticonPrivilege> vPrivilege) {
        this.sMessage = sMessage;
        this.vPrivilege = vPrivilege;
    }

    public String className() {
        return "HUYA.GetExpressionEmoticonPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetExpressionEmoticonPrivilegeRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vPrivilege, "vPrivilege");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Exact class match, so subclasses never compare equal to this type even with identical
        // fields.
        if (GetExpressionEmoticonPrivilegeRsp.class != o.getClass())
            return false;
        GetExpressionEmoticonPrivilegeRsp t = (GetExpressionEmoticonPrivilegeRsp) o;
        return (
            JceUtil.equals(this.sMessage, t.sMessage) && 
            JceUtil.equals(this.vPrivilege, t.vPrivilege)
        );
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same two fields equals checks, keeping hashCode consistent
        // with equals.
        return 
            Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.sMessage),
                    JceUtil.hashCode(this.vPrivilege)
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
        // Reads tag 0 first and tag 1 second, the same order in which writeTo emits them.
        this.sMessage = _is.readString(0, false);
        // the cached list carries one sample element so the stream knows the element type
        if (null == cache_vPrivilege) {
            cache_vPrivilege = new ArrayList<ExpressionEmoticonPrivilege>();
            ExpressionEmoticonPrivilege samplePrivilege = new ExpressionEmoticonPrivilege();
            cache_vPrivilege.add(samplePrivilege);
        }
        // The raw ArrayList casts are needed because the stream's generic read takes and returns
        // an untyped list.
        this.vPrivilege = (ArrayList<ExpressionEmoticonPrivilege>)_is.read((ArrayList)cache_vPrivilege, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are objects and may be null, so each write is guarded; nothing at all is
        // emitted for an instance whose two fields are null.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.vPrivilege) {
            _os.write(this.vPrivilege, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole JCE encoding becomes one byte array, which createFromParcel must read back
        // with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Lazily created on the first readFrom and then reused by all later reads on every instance.
     */
    public static ArrayList<ExpressionEmoticonPrivilege> cache_vPrivilege;
    public static final Creator<GetExpressionEmoticonPrivilegeRsp> CREATOR = new Creator<GetExpressionEmoticonPrivilegeRsp>() {
        @Override
        public GetExpressionEmoticonPrivilegeRsp createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote and decodes it into a new
            // instance.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetExpressionEmoticonPrivilegeRsp jceStruct = new GetExpressionEmoticonPrivilegeRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public GetExpressionEmoticonPrivilegeRsp[] newArray(int size) {
            return new GetExpressionEmoticonPrivilegeRsp[size];
        }
    };
}
