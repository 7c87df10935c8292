/*
 * Carries a single action string for a login action and converts it between the JCE encoding under
 * tag 0 and an Android Parcel. writeToParcel encodes through writeTo into one byte array, and
 * CREATOR rebuilds a default instance and fills it with readFrom.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Login extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<Login> CREATOR = new Creator() {
        // Reads back the single byte array written by writeToParcel. The placeholder "login" from
        // the default constructor is then replaced by whatever readFrom gets for tag 0.
        public Login readFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            Login login = new Login();
            login.readFrom(jceInputStream);
            return login;
        }

        public Login[] newArrayOf(int size) {
            return new Login[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }
    };
    public String action;

    public Login() {
        this.action = "login";
        setAction(this.action);
    }

    /**
     * The placeholder is replaced at once by the argument, so a null argument leaves action null,
     * and writeTo then writes nothing.
     */
    public Login(String action) {
        this.action = "login";
        setAction(action);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equal only for the exact same class with JceUtil-equal action strings; a subclass
        // instance never matches.
        if (o == null || getClass() != o.getClass() || !JceUtil.equals(this.action, ((Login) o).action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; the action String is shared, which is harmless because String is
            // immutable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable.
            assert false;
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encodes to JCE bytes before writing, so the parcel holds exactly one byte array.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String getActionName() {
        return "HYAction.Login";
    }

    public String getQualifiedName() {
        return "com.duowan.HYAction.Login";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null action produces an empty encoding.
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 here must match the tag used in writeTo.
        setAction(jceInputStream.readString(0, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.action, "action");
    }
}
