/*
 * Holds a keyword string and an action string with getters and setters, and converts them between
 * object form, the JCE tagged stream and an Android Parcel. Tag 0 is the keyword and tag 1 the
 * action in both directions. readFrom and the constructors assign through the setters, while
 * writeTo, equals, hashCode and display read the fields directly. The Parcel form is the JCE bytes
 * stored as one byte array, decoded again by CREATOR.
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

/**
 * @ingroup HUYA
 */
public class ACHotSearchItem extends JceStruct implements Cloneable, Parcelable {

    public String sKeyword = "";
    public String sAction = "";

    public String getSKeyword() {
        return sKeyword;
    }

    public void setSKeyword(String sKeyword) {
        this.sKeyword = sKeyword;
    }

    public String getSAction() {
        return sAction;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public ACHotSearchItem() {
        setSKeyword("");
        setSAction(sAction);
    }

    /**
     * Both values pass through the setters unchanged; null is accepted and later makes writeTo
     * omit that tag.
     */
    public ACHotSearchItem(String sKeyword, String sAction) {
        setSKeyword(sKeyword);
        setSAction(sAction);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns whatever super.clone() gives, or null if that call throws
            // CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACHotSearchItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACHotSearchItem";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sKeyword, "sKeyword");
        _ds.display(sAction, "sAction");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and any object whose runtime class is not exactly ACHotSearchItem both give false.
        if (null == o) {
            return false;
        }
        if (ACHotSearchItem.class != o.getClass()) {
            return false;
        }
        ACHotSearchItem t = (ACHotSearchItem) o;

        return (JceUtil.equals(sKeyword, t.sKeyword) && JceUtil.equals(sAction, t.sAction));
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes in order, so for hashes a and b the result is
        // 31*(31+a)+b; a=1, b=2 gives 31*32+2 = 994.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sKeyword), JceUtil.hashCode(sAction)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The strings read from tags 0 and 1 go straight into the setters, replacing whatever
        // values the item held.
        setSKeyword(_is.readString(0, false));
        setSAction(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is skipped when null; if both are null, writeTo writes nothing at all.
        if (null != sKeyword) {
            _os.write(sKeyword, 0);
        }
        if (null != sAction) {
            _os.write(sAction, 1);
        }

    }

    @Override
    public int describeContents() {
        // Zero tells the Parcel framework the contents hold no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }


    public static final Creator<ACHotSearchItem> CREATOR = new Creator<ACHotSearchItem>() {
        @Override
        public ACHotSearchItem createFromParcel(Parcel in) {
            // Reads back the array stored by writeToParcel, wraps a stream around it and fills a
            // new instance through readFrom.
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ACHotSearchItem _result = new ACHotSearchItem();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public ACHotSearchItem[] newArray(int size) {
            return new ACHotSearchItem[size];
        }
    };

}
