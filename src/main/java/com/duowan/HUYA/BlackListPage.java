/*
 * Wraps a single action string, which defaults to "blacklistpage", so it can be encoded and passed
 * through an Android Parcel. writeToParcel encodes the struct through writeTo into a byte array.
 * CREATOR reverses this by wrapping that array in an input stream and calling readFrom on a new
 * instance. equals and hashCode both depend only on action.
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

public class BlackListPage extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<BlackListPage> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Expects the single byte array that writeToParcel wrote. That array is decoded into a
        // default-constructed instance, whose action is then replaced by whatever tag 0 holds.
        public BlackListPage readFromParcel(Parcel _in) {
            JceInputStream bis = new JceInputStream();
            bis.warp(_in.createByteArray());
            BlackListPage _t = new BlackListPage();
            _t.readFrom(bis);
            return _t;
        }

        public BlackListPage[] createArray(int size) {
            return new BlackListPage[size];
        }
    };
    public String action;

    public BlackListPage() {
        this.action = "blacklistpage";
        setAction(this.action);
    }

    /**
     * A null argument is stored as is, and writeTo then omits tag 0.
     */
    public BlackListPage(String action) {
        this.action = "blacklistpage";
        setAction(action);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // BlackListPage.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BlackListPage t = (BlackListPage) o;
        if (!JceUtil.equals(this.action, t.action)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes only action, which matches equals, so equal instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAction(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.action, "action");
    }

    public String getShortName() {
        return "PitayaAction.BlackListPage";
    }

    public String getFullName() {
        return "com.duowan.PitayaAction.BlackListPage";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted, and the parcel receives one byte array holding the encoded struct.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        out.writeByteArray(bos.toByteArray());
    }
}
