/*
 * Wraps a single GameCeterResponse under JCE tag 0, so it can be sent as a JCE struct or passed
 * through an Android Parcel as JCE bytes. readFrom decodes into the response field using a static
 * template that all instances share. writeTo emits the tag only when the field is set, and the
 * Parcelable members reuse both methods. equals and hashCode depend on that one field alone.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameDlEventReportRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public GameCeterResponse response = null;

    public GameDlEventReportRsp() {
    }

    /**
     * Returns super.clone, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.response, "response");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        // Exact class match, so subclasses never compare equal.
        if (!(obj.getClass() == com.duowan.GameCenter.GameDlEventReportRsp.class)) {
            return false;
        }

        GameDlEventReportRsp _o = (GameDlEventReportRsp) obj;
        return JceUtil.equals(this.response, _o.response);
    }

    public int hashCode() {

        int[] iList = new int[1];
        iList[0] = JceUtil.hashCode(this.response);

        return Arrays.hashCode(iList);
    }

    /**
     * Created on the first readFrom and then reused as the type template for tag 0.
     */
    public static GameCeterResponse cache_response;

    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new GameCeterResponse();
        }
        this.response = _is.read(cache_response, 0, false);
    }

    /**
     * When response is null nothing is written, so the encoding is empty and a reader finds no tag
     * 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }
    }

    public GameDlEventReportRsp(GameCeterResponse response) {
        this.response = response;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameDlEventReportRsp";
    }

    public String className() {
        return "GameCenter.GameDlEventReportRsp";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<com.duowan.GameCenter.GameDlEventReportRsp> CREATOR = new Creator<com.duowan.GameCenter.GameDlEventReportRsp>() {

        // Reverses writeToParcel by wrapping the parcel's byte array and decoding it into a new
        // instance through readFrom.
        public com.duowan.GameCenter.GameDlEventReportRsp createFromParcel(Parcel _ss) {
            byte[] _b = _ss.createByteArray();
            JceInputStream _s = new JceInputStream();
            _s.warp(_b);
            com.duowan.GameCenter.GameDlEventReportRsp _v = new com.duowan.GameCenter.GameDlEventReportRsp();

            _v.readFrom(_s);

            return _v;
        }

        public com.duowan.GameCenter.GameDlEventReportRsp[] newArray(int _s) {
            com.duowan.GameCenter.GameDlEventReportRsp[] _v = new GameDlEventReportRsp[_s];
            return _v;
        }
    };

    /**
     * The parcel holds only the JCE bytes produced by writeTo. The flags argument plays no part.
     */
    public void writeToParcel(Parcel _ss, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _b = _os.toByteArray();
        _ss.writeByteArray(_b);
    }
}
