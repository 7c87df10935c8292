/*
 * Pairs a GameCeterResponse at tag 0 with a GameDlInterceptEdu at tag 1 in one JCE struct, and
 * passes that encoding through Android Parcels. readFrom decodes both nested structs with static
 * templates that are created once and shared across instances. writeTo emits only the fields that
 * are not null. GameDlInterceptEdu is written as a nested struct, so its step list travels inside
 * tag 1.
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

public class GameDlInterceptEduResp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public GameCeterResponse response = null;

    @Nullable
    public GameDlInterceptEdu dlInterceptEdu = null;

    public GameDlInterceptEduResp() {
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
        _os.display(this.dlInterceptEdu, "dlInterceptEdu");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        // Exact class match, so subclasses never compare equal.
        if (!(obj.getClass() == com.duowan.GameCenter.GameDlInterceptEduResp.class)) {
            return false;
        }

        GameDlInterceptEduResp _o = (GameDlInterceptEduResp) obj;
        return JceUtil.equals(this.response, _o.response) && JceUtil.equals(this.dlInterceptEdu, _o.dlInterceptEdu);
    }

    /**
     * Hashes both fields in the order equals checks them, so equal objects hash equally.
     */
    public int hashCode() {

        int[] iList = new int[2];
        iList[0] = JceUtil.hashCode(this.response);
        iList[1] = JceUtil.hashCode(this.dlInterceptEdu);

        return Arrays.hashCode(iList);
    }

    /**
     * Static templates for tags 0 and 1, built on first use in readFrom and reused by all
     * instances afterwards.
     */
    public static GameCeterResponse cache_response;

    public static GameDlInterceptEdu cache_dlInterceptEdu;

    /**
     * Decodes tag 0 before tag 1, the same order writeTo emits them. Both tags are optional, so
     * either field can come back null.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new GameCeterResponse();
        }
        this.response = _is.read(cache_response, 0, false);

        if (null == cache_dlInterceptEdu) {
            cache_dlInterceptEdu = new GameDlInterceptEdu();
        }
        this.dlInterceptEdu = _is.read(cache_dlInterceptEdu, 1, false);
    }

    /**
     * Each nested struct is written only when it is not null. An instance with both fields null
     * therefore encodes to nothing.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }

        if (null != this.dlInterceptEdu) {
            _os.write(this.dlInterceptEdu, 1);
        }
    }

    /**
     * Stores both references as given, without copying them.
     */
    public GameDlInterceptEduResp(GameCeterResponse response, GameDlInterceptEdu dlInterceptEdu) {
        this.response = response;
        this.dlInterceptEdu = dlInterceptEdu;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameDlInterceptEduResp";
    }

    public String className() {
        return "GameCenter.GameDlInterceptEduResp";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<com.duowan.GameCenter.GameDlInterceptEduResp> CREATOR = new Creator<com.duowan.GameCenter.GameDlInterceptEduResp>() {

        // Wraps the parcel's byte array and decodes it through readFrom into a new instance,
        // undoing writeToParcel.
        public com.duowan.GameCenter.GameDlInterceptEduResp createFromParcel(Parcel _ss) {
            byte[] _b = _ss.createByteArray();
            JceInputStream _s = new JceInputStream();
            _s.warp(_b);
            com.duowan.GameCenter.GameDlInterceptEduResp _v = new com.duowan.GameCenter.GameDlInterceptEduResp();

            _v.readFrom(_s);

            return _v;
        }

        public com.duowan.GameCenter.GameDlInterceptEduResp[] newArray(int _s) {
            com.duowan.GameCenter.GameDlInterceptEduResp[] _v = new GameDlInterceptEduResp[_s];
            return _v;
        }
    };

    /**
     * Encodes with writeTo and writes the bytes as one array, the form createFromParcel expects.
     * The flags argument is ignored.
     */
    public void writeToParcel(Parcel _ss, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _b = _os.toByteArray();
        _ss.writeByteArray(_b);
    }
}
