/*
 * Holds the reply to a create-new-user-invite call: a result code and message, a list of
 * NewUserInviteMethod entries, and a second int code with a data string. The five fields map to
 * JCE tags 0 to 4. writeTo and readFrom use the same tags, and the Parcelable methods reuse them
 * by carrying the whole JCE encoding as one byte array. equals, hashCode and display walk the same
 * five fields. A new field must be added to each of these and given a fresh tag.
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

public class CreateNewUserInviteRsp extends JceStruct implements Cloneable, Parcelable {
    public int iResult = 0;
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<NewUserInviteMethod> vMethod = null;
    public int iUdbCode = 0;
    @Nullable
    public String sUdbData = "";

    public CreateNewUserInviteRsp() {

    }

    public CreateNewUserInviteRsp(int iResult, String sMessage, ArrayList<NewUserInviteMethod> vMethod, int iUdbCode, String sUdbData) {
        this.iResult = iResult;
        this.sMessage = sMessage;
        this.vMethod = vMethod;
        this.iUdbCode = iUdbCode;
        this.sUdbData = sUdbData;
    }

    /**
     * Rebuilds an instance by reading back the single byte array that writeToParcel wrote and
     * decoding it with readFrom. The two sides must stay paired, or a parcel round trip reads the
     * wrong bytes.
     */
    public static final Creator<CreateNewUserInviteRsp> CREATOR = new Creator<CreateNewUserInviteRsp>() {
        public CreateNewUserInviteRsp createFromParcel(final Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CreateNewUserInviteRsp ret = new CreateNewUserInviteRsp();
            ret.readFrom(jis);
            return ret;
        }

        public CreateNewUserInviteRsp[] newArray(final int size) {
            return new CreateNewUserInviteRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iResult, "iResult");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.vMethod, "vMethod");
        _ds.display(this.iUdbCode, "iUdbCode");
        _ds.display(this.sUdbData, "sUdbData");
    }

    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (CreateNewUserInviteRsp.class != _o.getClass()) {
            return false;
        } else {
            CreateNewUserInviteRsp _t = (CreateNewUserInviteRsp)_o;
            // Fields are compared in declaration order, and the first mismatch returns false. The
            // exact class check above means a subclass instance never equals this one.
            return !JceUtil.equals(this.iResult, _t.iResult)?false:(!JceUtil.equals(this.sMessage, _t.sMessage)?false:(!JceUtil.equals(this.vMethod, _t.vMethod)?false:(!JceUtil.equals(this.iUdbCode, _t.iUdbCode)?false:JceUtil.equals(this.sUdbData, _t.sUdbData))));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResult), JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.vMethod), JceUtil.hashCode(this.iUdbCode), JceUtil.hashCode(this.sUdbData)});
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same vMethod list and its
     * elements with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iResult = _is.read(this.iResult, 0, false);
        this.sMessage = _is.readString(1, false);
        // The stream is given a sample list holding one element so it knows what element type to
        // decode. That list is built on the first read and then kept in a static field shared by
        // every instance.
        if(cache_vMethod == null) {
            cache_vMethod = (ArrayList<NewUserInviteMethod>) new ArrayList();
            NewUserInviteMethod temp0 = new NewUserInviteMethod();
            cache_vMethod.add(temp0);
        }

        // Each read passes the current value or a sample as the default, plus the tag number. The
        // false argument marks the tag as optional in the incoming data.
        this.vMethod = _is.read(cache_vMethod, 2, false);
        this.iUdbCode = _is.read(this.iUdbCode, 3, false);
        this.sUdbData = _is.readString(4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iResult, 0);
        // Null strings and lists are left out of the output, so their tags are simply absent. The
        // two int fields are always written, zero included.
        if(null != this.sMessage) {
            _os.write(this.sMessage, 1);
        }

        if(null != this.vMethod) {
            _os.write(this.vMethod, 2);
        }

        _os.write(this.iUdbCode, 3);
        if(null != this.sUdbData) {
            _os.write(this.sUdbData, 4);
        }
    }

    public static ArrayList<NewUserInviteMethod> cache_vMethod;

    public String className() {
        return "HUYA.CreateNewUserInviteRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CreateNewUserInviteRsp";
    }

}
