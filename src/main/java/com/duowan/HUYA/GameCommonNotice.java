/*
 * Carries a text payload and a string-to-string map, encoded under Jce tags 0 and 1 and passed
 * through a Parcel as one encoded byte array. Decoding the map relies on the static
 * cache_mapExtInfo prototype, which readFrom builds the first time it runs and then shares across
 * all instances.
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
import java.util.HashMap;
import java.util.Map;

public class GameCommonNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * Takes back the byte array written by writeToParcel and decodes it through readFrom into a
     * new instance.
     */
    public static final Creator<GameCommonNotice> CREATOR = new Creator<GameCommonNotice>() {
        @Override
        public GameCommonNotice createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            GameCommonNotice instance = new GameCommonNotice();
            instance.readFrom(_is);
            return instance;
        }

        @Override
        public GameCommonNotice[] newArray(int size) {
            return new GameCommonNotice[size];
        }
    };

    @Nullable
    public String sData = "";
    @Nullable
    public Map<String, String> mapExtInfo = null;

    public GameCommonNotice() {
    }

    public GameCommonNotice(String sData, Map<String, String> mapExtInfo) {
        this.sData = sData;
        this.mapExtInfo = mapExtInfo;
    }

    /**
     * Object.clone copies field references, so the clone and the original share the same map
     * object, and a change made through one shows in the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GameCommonNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameCommonNotice";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sData, "sData");
        _os.display(this.mapExtInfo, "mapExtInfo");
    }

    /**
     * With two entries Arrays.hashCode yields 961 + 31 * h0 + h1, where h0 is the text hash and h1
     * the map hash; equals compares these same two fields.
     */
    @Override
    public int hashCode() {
        int[] iArray = new int[2];
        iArray[0] = JceUtil.hashCode(this.sData);
        iArray[1] = JceUtil.hashCode(this.mapExtInfo);
        return Arrays.hashCode(iArray);
    }

    @Override
    public boolean equals(Object $value) {
        if (this == $value) {
            return true;
        }
        if (null == $value) {
            return false;
        }
        if (GameCommonNotice.class != $value.getClass()) {
            return false;
        }
        GameCommonNotice other = (GameCommonNotice) $value;
        return JceUtil.equals(this.sData, other.sData) && JceUtil.equals(this.mapExtInfo, other.mapExtInfo);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sData = _is.readString(0, false);
        // init cache_mapExtInfo
        if (null == cache_mapExtInfo) {
            cache_mapExtInfo = new HashMap<>();
            cache_mapExtInfo.put("", "");
        }
        this.mapExtInfo = _is.read(cache_mapExtInfo, 1, false);
    }

    /**
     * A null field is skipped rather than written, so its tag is simply absent from the output.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sData) {
            _os.write(this.sData, 0);
        }
        if (null != this.mapExtInfo) {
            _os.write(this.mapExtInfo, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Shared decoding prototype for tag 1, created lazily by readFrom; it holds no received data.
     */
    public static Map<String, String> cache_mapExtInfo;

}
