/*
 * Describes an entry with a brand string, an int adrVersion, a title, content text and an ordered
 * list of GameDlInterceptEduStep records, encoded as a JCE struct under tags 0 to 4. writeTo and
 * readFrom must agree on those tags. The Parcelable members move the same JCE bytes through
 * Android Parcels. Decoding the list uses a static one-element template list that every instance
 * shares and that is built on the first readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GameDlInterceptEdu extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String brand = "";

    public int adrVersion = 0;

    @Nullable
    public String title = "";

    @Nullable
    public String content = "";

    @Nullable
    public ArrayList<GameDlInterceptEduStep> stepList = null;

    public GameDlInterceptEdu() {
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
        _os.display(this.brand, "brand");
        _os.display(this.adrVersion, "adrVersion");
        _os.display(this.title, "title");
        _os.display(this.content, "content");
        _os.display(this.stepList, "stepList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        // Exact class match, so subclasses never compare equal.
        if (!(obj.getClass() == com.duowan.GameCenter.GameDlInterceptEdu.class)) {
            return false;
        }

        GameDlInterceptEdu _o = (GameDlInterceptEdu) obj;
        return JceUtil.equals(this.brand, _o.brand) && JceUtil.equals(this.adrVersion, _o.adrVersion) && JceUtil.equals(this.title, _o.title) && JceUtil.equals(this.content, _o.content) && JceUtil.equals(this.stepList, _o.stepList);
    }

    /**
     * Hashes the five fields in the same order equals compares them, so equal objects get equal
     * hashes. stepList is included even when it is null.
     */
    public int hashCode() {

        int[] iList = new int[5];
        iList[0] = JceUtil.hashCode(this.brand);
        iList[1] = JceUtil.hashCode(this.adrVersion);
        iList[2] = JceUtil.hashCode(this.title);
        iList[3] = JceUtil.hashCode(this.content);
        iList[4] = JceUtil.hashCode(this.stepList);

        return Arrays.hashCode(iList);
    }

    /**
     * Static and shared by all instances; the null check in readFrom builds it once and reuses it
     * on later calls.
     */
    public static ArrayList<GameDlInterceptEduStep> cache_stepList;

    /**
     * Decodes tags 0 to 4 in ascending order. Each string takes the stream's result even when its
     * tag is absent, while adrVersion keeps its current value as the fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.brand = _is.readString(0, false);

        this.adrVersion = _is.read(this.adrVersion, 1, false);

        this.title = _is.readString(2, false);

        this.content = _is.readString(3, false);

        // the list template tells the stream which element type to decode
        if (null == cache_stepList) {
            cache_stepList = new ArrayList<com.duowan.GameCenter.GameDlInterceptEduStep>();
            GameDlInterceptEduStep _tmp_cache_stepList_0 = new GameDlInterceptEduStep();
            cache_stepList.add(_tmp_cache_stepList_0);
        }
        // Callers must allow for a null stepList, since the field is nullable and writeTo omits a
        // null list.
        this.stepList = _is.read(cache_stepList, 4, false);
    }

    /**
     * Null strings and a null list are left out rather than written as empty values. adrVersion is
     * always written, even when it is 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.brand) {
            _os.write(this.brand, 0);
        }

        _os.write(this.adrVersion, 1);

        if (null != this.title) {
            _os.write(this.title, 2);
        }

        if (null != this.content) {
            _os.write(this.content, 3);
        }

        if (null != this.stepList) {
            _os.write(this.stepList, 4);
        }
    }

    /**
     * Keeps the given list reference itself, so later changes to the caller's list show up in this
     * object and in its encoding.
     */
    public GameDlInterceptEdu(String brand, int adrVersion, String title, String content, ArrayList<GameDlInterceptEduStep> stepList) {
        this.brand = brand;
        this.adrVersion = adrVersion;
        this.title = title;
        this.content = content;
        this.stepList = stepList;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameDlInterceptEdu";
    }

    public String className() {
        return "GameCenter.GameDlInterceptEdu";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<com.duowan.GameCenter.GameDlInterceptEdu> CREATOR = new Creator<com.duowan.GameCenter.GameDlInterceptEdu>() {

        // Wraps the parcel's byte array in a JceInputStream and fills a fresh instance through
        // readFrom, reversing writeToParcel.
        public com.duowan.GameCenter.GameDlInterceptEdu createFromParcel(Parcel _ss) {
            byte[] _b = _ss.createByteArray();
            JceInputStream _s = new JceInputStream();
            _s.warp(_b);
            com.duowan.GameCenter.GameDlInterceptEdu _v = new com.duowan.GameCenter.GameDlInterceptEdu();

            _v.readFrom(_s);

            return _v;
        }

        public com.duowan.GameCenter.GameDlInterceptEdu[] newArray(int _s) {
            com.duowan.GameCenter.GameDlInterceptEdu[] _v = new GameDlInterceptEdu[_s];
            return _v;
        }
    };

    /**
     * Serializes through writeTo and stores the result as a single byte array in the parcel. The
     * flags argument is ignored.
     */
    public void writeToParcel(Parcel _ss, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _b = _os.toByteArray();
        _ss.writeByteArray(_b);
    }
}
