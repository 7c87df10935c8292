/*
 * Holds a text message and a list of avatar URL strings as a JCE struct, so it can be encoded to
 * and decoded from the tagged JCE format and also passed through an Android Parcel. writeTo and
 * readFrom must agree on the tag numbers: 0 for the message and 1 for the URL list. The Parcel
 * path wraps those same JCE bytes. The static list prototype is shared by every instance and is
 * filled lazily on the first decode.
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

public class ImmersionMessage extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<String> sUserAvatarUrl = null;
    /**
     * Shared prototype list whose single empty string tells the JCE reader that tag 1 holds a list
     * of strings; it is built on the first readFrom and never reset.
     */
    public static ArrayList<String> cache_sUserAvatarUrl;

    public ImmersionMessage() {

    }

    public ImmersionMessage(String sMessage, ArrayList<String> sUserAvatarUrl) {
        this.sMessage = sMessage;
        this.sUserAvatarUrl = sUserAvatarUrl;
    }

    public String className() {
        return "HUYA.ImmersionMessage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmersionMessage";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.sUserAvatarUrl) {
            _os.write(this.sUserAvatarUrl, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.sUserAvatarUrl, "sUserAvatarUrl");
    }

    /**
     * Only an object of exactly this class can be equal; both fields are then compared through
     * JceUtil, the same two fields hashCode combines.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (_o == null) {
            return false;
        }
        if (ImmersionMessage.class != _o.getClass()) {
            return false;
        }
        ImmersionMessage t = (ImmersionMessage) _o;

        return (JceUtil.equals(this.sMessage, t.sMessage))
                && (JceUtil.equals(this.sUserAvatarUrl, t.sUserAvatarUrl));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sUserAvatarUrl)});
    }

    /**
     * Returns a shallow copy from Object.clone, so the copy shares the same avatar list; if
     * cloning is refused, the exception is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);

        // The prototype needs only one element to carry the element type, so it is filled once and
        // reused by all later decodes.
        if (cache_sUserAvatarUrl == null) {
            cache_sUserAvatarUrl = new ArrayList();
            cache_sUserAvatarUrl.add("");
        }
        this.sUserAvatarUrl = (ArrayList) _is.read(cache_sUserAvatarUrl, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the parcel carries one byte array of the JCE encoding, which CREATOR
     * decodes with readFrom, so Parcel and JCE forms stay identical.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ImmersionMessage> CREATOR = new Creator<ImmersionMessage>() {
        public ImmersionMessage createFromParcel(Parcel parcel) {
            byte[] _bs = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            ImmersionMessage _t = new ImmersionMessage();
            _t.readFrom(_is);
            return _t;
        }

        public ImmersionMessage[] newArray(int size) {
            return new ImmersionMessage[size];
        }
    };
}
