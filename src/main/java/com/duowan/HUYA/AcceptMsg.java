/*
 * Five optional text fields for an acceptance message, with JCE tagged binary encoding and Android
 * Parcel support. The fields map to tags 0 through 4 in declaration order. Because all of them are
 * strings, readFrom and writeTo need no static templates. Every field is optional in both
 * directions: writeTo drops nulls, and readFrom reads with required set to false. Parcelling goes
 * through writeTo and readFrom and stores the encoded bytes as one array.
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

/**
 * 接受消息
 * 
 */
public class AcceptMsg extends JceStruct implements Cloneable, Parcelable {

    public AcceptMsg() {
    }

    /**
     * Stores the five strings as given; nulls are kept and are later omitted by writeTo.
     */
    public AcceptMsg(String sTitle, String sSubTitle, String sContent,
            String sBottonTitle, String sJumpUrl) {
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.sContent = sContent;
        this.sBottonTitle = sBottonTitle;
        this.sJumpUrl = sJumpUrl;
    }

    /**
     * Copies through the superclass clone; a CloneNotSupportedException is swallowed, and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.AcceptMsg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AcceptMsg";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sTitle, "sTitle");
        _os.display(sSubTitle, "sSubTitle");
        _os.display(sContent, "sContent");
        _os.display(sBottonTitle, "sBottonTitle");
        _os.display(sJumpUrl, "sJumpUrl");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Requires an exact class match, so subclasses never compare equal.
        if (AcceptMsg.class != o.getClass())
            return false;
        AcceptMsg t = (AcceptMsg) o;
        return (JceUtil.equals(sTitle, t.sTitle)
                && JceUtil.equals(sSubTitle, t.sSubTitle)
                && JceUtil.equals(sContent, t.sContent)
                && JceUtil.equals(sBottonTitle, t.sBottonTitle) && JceUtil
                    .equals(sJumpUrl, t.sJumpUrl));
    }

    public int hashCode() {
        // Folds five per-field hashes with Arrays.hashCode. Messages with the same strings in the
        // same slots hash alike, while moving a value to a different field usually changes the
        // result.
        int[] _h = new int[5];
        _h[0] = JceUtil.hashCode(sTitle);
        _h[1] = JceUtil.hashCode(sSubTitle);
        _h[2] = JceUtil.hashCode(sContent);
        _h[3] = JceUtil.hashCode(sBottonTitle);
        _h[4] = JceUtil.hashCode(sJumpUrl);
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is) {
        // Every tag is read as not required, so any field may end up null when its tag is absent,
        // which the @Nullable annotations allow.
        sTitle = _is.readString(0, false);
        sSubTitle = _is.readString(1, false);
        sContent = _is.readString(2, false);
        sBottonTitle = _is.readString(3, false);
        sJumpUrl = _is.readString(4, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null string omits its tag instead of encoding empty text, so null and an empty string
        // produce different bytes.
        if (null != sTitle) {
            _os.write(sTitle, 0);
        }
        if (null != sSubTitle) {
            _os.write(sSubTitle, 1);
        }
        if (null != sContent) {
            _os.write(sContent, 2);
        }
        if (null != sBottonTitle) {
            _os.write(sBottonTitle, 3);
        }
        if (null != sJumpUrl) {
            _os.write(sJumpUrl, 4);
        }
    }

    // ----------------------------------------------
    // Add for Parcelable
    // ----------------------------------------------
    public static final Parcelable.Creator<AcceptMsg> CREATOR = new Parcelable.Creator<AcceptMsg>() {
        // Decodes the byte array written by writeToParcel into a fresh default instance through
        // readFrom.
        public AcceptMsg createFromParcel(Parcel _p) {
            byte[] _byteArray = _p.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_byteArray);
            AcceptMsg _jceStruct = new AcceptMsg();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public AcceptMsg[] newArray(int size) {
            return new AcceptMsg[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array, which is the form CREATOR reads
     * back.
     */
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] _bytes = _jos.toByteArray();
        _p.writeByteArray(_bytes);
    }
    // ----------------------------------------------
    // Add for Parcelable end
    // ----------------------------------------------

    /**
     * 主标题
     */
    @Nullable
    public String sTitle = "";
    /**
     * 副标题
     */
    @Nullable
    public String sSubTitle = "";
    /**
     * 详细内容
     */
    @Nullable
    public String sContent = "";
    /**
     * 底部标题
     */
    @Nullable
    public String sBottonTitle = "";
    /**
     * 对应的跳转url
     */
    @Nullable
    public String sJumpUrl = "";
}
