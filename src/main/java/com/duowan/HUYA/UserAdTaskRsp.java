/*
 * Carries a numeric result code and a message string, encoded as JCE tags 0 and 1, with Android
 * Parcel support built on that encoding. The constructors and readFrom assign through setCode and
 * setMessage. writeToParcel and CREATOR form a round trip through writeTo and readFrom, so the
 * tags in those two methods must stay matched.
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

public class UserAdTaskRsp extends JceStruct implements Cloneable, Parcelable {
    public int code = 0;

    public String message = "";

    public UserAdTaskRsp() {
        // Re-assigns the field initializers (0 and the empty string) through the setters, so a
        // default instance holds exactly those values.
        setCode(code);
        setMessage(message);
    }

    public UserAdTaskRsp(int code, String message) {
        setCode(code);
        setMessage(message);
    }

    public String className() {
        return "PresenterServer.UserAdTaskRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow field copy; the catch does not fire because the class implements Cloneable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // it should not throw this exception
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(code, "code");
        jd.display(message, "message");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match, so a subclass never compares equal.
        if (UserAdTaskRsp.class != o.getClass()) {
            return false;
        }
        UserAdTaskRsp other = (UserAdTaskRsp) o;
        return (JceUtil.equals(code, other.code) && JceUtil.equals(message, other.message));
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.UserAdTaskRsp";
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(code), JceUtil.hashCode(message)});
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        // Both tags are optional; the current code is passed in as the default for tag 0 and the
        // message comes from tag 1.
        setCode(jceis.read(code, 0, false));
        setMessage(jceis.readString(1, false));
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeTo(JceOutputStream jceos) {
        // The code is always written; a null message is omitted, so it is not part of the encoded
        // bytes.
        jceos.write(code, 0);
        if (null != message) {
            jceos.write(message, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceos = new JceOutputStream();
        writeTo(jceos);
        parcel.writeByteArray(jceos.toByteArray());
    }

    public static final Parcelable.Creator<UserAdTaskRsp> CREATOR = new Parcelable.Creator<UserAdTaskRsp>() {
        @Override
        public UserAdTaskRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the array holds the writeTo bytes, decoded into a fresh
            // instance.
            byte[] buf = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(buf);


            UserAdTaskRsp _tmpObj = new UserAdTaskRsp();
            _tmpObj.readFrom(jceis);
            return _tmpObj;
        }

        @Override
        public UserAdTaskRsp[] newArray(int size) {
            return new UserAdTaskRsp[size];
        }
    };

}
