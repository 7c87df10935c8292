/*
 * Response holding an int return code and an error message string, written as JCE tags 0 and 1 and
 * moved across Android Parcels as those encoded bytes. It has no nested structs, so readFrom needs
 * no prototype caches. writeTo always writes the code and writes the message only when it is not
 * null.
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

public class UpdateMultiPKContextRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;
    @Nullable
    public String sErrMsg = "";

    public UpdateMultiPKContextRsp() {
    }

    /**
     * Accepts a null sErrMsg, which writeTo then omits from the encoding.
     */
    public UpdateMultiPKContextRsp(int iRetCode, String sErrMsg) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    public String className() {
        return "HUYA.UpdateMultiPKContextRsp";
    }

    /**
     * Swallows CloneNotSupportedException from super.clone and returns null in that case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.iRetCode, "iRetCode");
        _os.display(this.sErrMsg, "sErrMsg");
    }

    /**
     * Requires an exact class match and compares both fields through JceUtil. hashCode combines
     * the same two fields, so equal responses have equal hashes.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UpdateMultiPKContextRsp.class != o.getClass()) {
            return false;
        }
        UpdateMultiPKContextRsp t = (UpdateMultiPKContextRsp) o;
        if (JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals(this.sErrMsg, t.sErrMsg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg)});
    }

    /**
     * iRetCode is read at tag 0 with its current value passed in and required set to false;
     * sErrMsg is read with readString at tag 1.
     */
    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.sErrMsg = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
    }

    /**
     * Returns 0, the Parcelable value for contents that hold no special objects such as file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, so the parcel holds exactly the JCE bytes that CREATOR decodes.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream tos = new JceOutputStream();
        writeTo(tos);
        out.writeByteArray(tos.toByteArray());
    }

    public static final Creator<UpdateMultiPKContextRsp> CREATOR = new Creator<UpdateMultiPKContextRsp>() {
        public UpdateMultiPKContextRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream tis = new JceInputStream();
            tis.warp(bytes);
            UpdateMultiPKContextRsp mMUpdateMultiPKContextRsp = new UpdateMultiPKContextRsp();
            mMUpdateMultiPKContextRsp.readFrom(tis);
            return mMUpdateMultiPKContextRsp;
        }

        public UpdateMultiPKContextRsp[] newArray(int size) {
            return new UpdateMultiPKContextRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.UpdateMultiPKContextRsp";
    }
}
