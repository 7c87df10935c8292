/*
 * Holds one step as a description string and an image URL string under JCE tags 0 and 1.
 * GameDlInterceptEdu uses it as the element type of its step list, so these tags shape every entry
 * of that list's encoding. The Parcelable members reuse writeTo and readFrom for a single step.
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

public class GameDlInterceptEduStep extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String stepDesc = "";

    @Nullable
    public String stepImgUrl = "";

    public GameDlInterceptEduStep() {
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
        _os.display(this.stepDesc, "stepDesc");
        _os.display(this.stepImgUrl, "stepImgUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        // Exact class match, so subclasses never compare equal.
        if (!(obj.getClass() == com.duowan.GameCenter.GameDlInterceptEduStep.class)) {
            return false;
        }

        GameDlInterceptEduStep _o = (GameDlInterceptEduStep) obj;
        return JceUtil.equals(this.stepDesc, _o.stepDesc) && JceUtil.equals(this.stepImgUrl, _o.stepImgUrl);
    }

    /**
     * Hashes both strings in the order equals compares them, keeping the two methods consistent.
     */
    public int hashCode() {

        int[] iList = new int[2];
        iList[0] = JceUtil.hashCode(this.stepDesc);
        iList[1] = JceUtil.hashCode(this.stepImgUrl);

        return Arrays.hashCode(iList);
    }

    /**
     * readString takes no fallback, so its result replaces the "" initializers whatever the stream
     * returns for tags 0 and 1.
     */
    public void readFrom(JceInputStream _is) {
        this.stepDesc = _is.readString(0, false);

        this.stepImgUrl = _is.readString(1, false);
    }

    /**
     * A null string is skipped rather than written as empty, so its tag is absent from the
     * encoding.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.stepDesc) {
            _os.write(this.stepDesc, 0);
        }

        if (null != this.stepImgUrl) {
            _os.write(this.stepImgUrl, 1);
        }
    }

    /**
     * Assigns both strings as given, nulls included.
     */
    public GameDlInterceptEduStep(String stepDesc, String stepImgUrl) {
        this.stepDesc = stepDesc;
        this.stepImgUrl = stepImgUrl;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameDlInterceptEduStep";
    }

    public String className() {
        return "GameCenter.GameDlInterceptEduStep";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<com.duowan.GameCenter.GameDlInterceptEduStep> CREATOR = new Creator<com.duowan.GameCenter.GameDlInterceptEduStep>() {

        // Wraps the parcel's byte array in a JceInputStream and decodes a fresh step through
        // readFrom.
        public com.duowan.GameCenter.GameDlInterceptEduStep createFromParcel(Parcel _ss) {
            byte[] _b = _ss.createByteArray();
            JceInputStream _s = new JceInputStream();
            _s.warp(_b);
            com.duowan.GameCenter.GameDlInterceptEduStep _v = new com.duowan.GameCenter.GameDlInterceptEduStep();

            _v.readFrom(_s);

            return _v;
        }

        public com.duowan.GameCenter.GameDlInterceptEduStep[] newArray(int _s) {
            com.duowan.GameCenter.GameDlInterceptEduStep[] _v = new GameDlInterceptEduStep[_s];
            return _v;
        }
    };

    /**
     * Writes the JCE bytes from writeTo as one byte array; createFromParcel must read that same
     * array back. The flags argument is unused.
     */
    public void writeToParcel(Parcel _ss, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _b = _os.toByteArray();
        _ss.writeByteArray(_b);
    }
}
