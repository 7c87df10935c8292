/*
 * Wraps an optional string, sMessage, as a JCE struct under tag 0, with Parcelable support built
 * on the same encoding. writeToParcel serializes through writeTo into one byte array.
 * CREATOR.createFromParcel decodes that array with readFrom into a new instance. Equality, hashing
 * and display depend on sMessage alone.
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

public class SetApplyMasterSeatPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SetApplyMasterSeatPrivilegeRsp> CREATOR = new Parcelable.Creator<SetApplyMasterSeatPrivilegeRsp>() {
        @Override // android.os.Parcelable.Creator
        public SetApplyMasterSeatPrivilegeRsp createFromParcel(Parcel _aParcel) {
            JceInputStream _jis = new JceInputStream();
            // Expects the single byte array produced by writeToParcel; decoding starts from a
            // default instance whose sMessage is "".
            _jis.warp(_aParcel.createByteArray());
            SetApplyMasterSeatPrivilegeRsp _return = new SetApplyMasterSeatPrivilegeRsp();
            _return.readFrom(_jis);
            return _return;
        }

        @Override // android.os.Parcelable.Creator
        public SetApplyMasterSeatPrivilegeRsp[] newArray(int _aSize) {
            return new SetApplyMasterSeatPrivilegeRsp[_aSize];
        }
    };
    /**
     * May be null after construction with a null argument; writeTo then omits it.
     */
    @Nullable
    public String sMessage;

    public SetApplyMasterSeatPrivilegeRsp() {
        this.sMessage = "";
    }

    public SetApplyMasterSeatPrivilegeRsp(String sMessage) {
        // The empty default is replaced by the argument, which may be null.
        this.sMessage = "";
        this.sMessage = sMessage;
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || SetApplyMasterSeatPrivilegeRsp.class != myObj.getClass()) {
            return false;
        }
        SetApplyMasterSeatPrivilegeRsp myClass = (SetApplyMasterSeatPrivilegeRsp) myObj;
        return JceUtil.equals(this.sMessage, myClass.sMessage);
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[1];
        fieldHashes[0] = JceUtil.hashCode(this.sMessage);
        // One field with hash h gives 31 + h.
        return Arrays.hashCode(fieldHashes);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String sMessage = this.sMessage;
        // Only a non-null message is written, so an object with a null sMessage writes no fields
        // at all.
        if (sMessage != null) {
            _os.write(sMessage, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Assigns the field directly, so whatever readString returns for tag 0 replaces the
        // constructor default.
        this.sMessage = _is.readString(0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
    }

    /**
     * flags is not used; the parcel receives only the JCE-encoded bytes.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _b = _os.toByteArray();
        parcel.writeByteArray(_b);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SetApplyMasterSeatPrivilegeRsp";
    }

    /**
     * Returns the Java qualified name, while className returns the shorter HUYA-prefixed form.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.SetApplyMasterSeatPrivilegeRsp";
    }
}
