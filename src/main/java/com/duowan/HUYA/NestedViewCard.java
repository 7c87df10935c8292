/*
 * Describes a card made of a style number, id, image, action and trace strings, plus a nested
 * title struct and data struct. It is encoded as a JCE struct with tags 0 through 6 and made
 * Parcelable through those bytes. Fields are reached through getters and setters, and both
 * constructors and readFrom assign through the setters. readFrom uses static prototypes, shared by
 * all instances, for the two nested structs. writeTo mirrors its tag numbers and skips null
 * references.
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

public class NestedViewCard extends JceStruct implements Cloneable, Parcelable {

    public int iStyle = 0;

    public String sId = "";

    public IconText tTitle = null;

    public String sImage = "";

    public String sAction = "";

    public String sTrace = "";

    public ViewData tData = null;

    /**
     * Runs each initializer value back through its setter, giving style 0, empty strings and null
     * nested structs.
     */
    public NestedViewCard() {
        setIStyle(this.iStyle);
        setSId(this.sId);
        setTTitle(this.tTitle);
        setSImage(this.sImage);
        setSAction(this.sAction);
        setSTrace(this.sTrace);
        setTData(this.tData);
    }

    /**
     * Returns whatever super.clone() yields, or null if it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ce) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.iStyle, "iStyle");
        jd.display(this.sId, "sId");
        jd.display(this.tTitle, "tTitle");
        jd.display(this.sImage, "sImage");
        jd.display(this.sAction, "sAction");
        jd.display(this.sTrace, "sTrace");
        jd.display(this.tData, "tData");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // This is an exact class match, so a subclass instance is never equal.
        if (NestedViewCard.class != o.getClass()) {
            return false;
        }
        NestedViewCard that = (NestedViewCard) o;
        return com.duowan.taf.jce.JceUtil.equals(this.iStyle, that.iStyle) &&
                com.duowan.taf.jce.JceUtil.equals(this.sId, that.sId) &&
                com.duowan.taf.jce.JceUtil.equals(this.tTitle, that.tTitle) &&
                com.duowan.taf.jce.JceUtil.equals(this.sImage, that.sImage) &&
                com.duowan.taf.jce.JceUtil.equals(this.sAction, that.sAction) &&
                com.duowan.taf.jce.JceUtil.equals(this.sTrace, that.sTrace) &&
                com.duowan.taf.jce.JceUtil.equals(this.tData, that.tData);
    }

    public int hashCode() {
        // Combines per-field JceUtil hashes with Arrays.hashCode over the same seven fields that
        // equals compares.
        return Arrays.hashCode(new Object[]{
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.iStyle)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.sId)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.tTitle)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.sImage)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.sAction)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.sTrace)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.tData))
        });
    }


    public int getIStyle() {
        return this.iStyle;
    }


    public void setIStyle(int iStyle) {
        this.iStyle = iStyle;
    }


    public String getSId() {
        return this.sId;
    }


    public void setSId(String sId) {
        this.sId = sId;
    }


    /**
     * Prototype for tag 2, created on the first readFrom call and then shared by every instance.
     * It tells the stream which struct type to decode.
     */
    public static IconText cache_tTitle;


    public IconText getTTitle() {
        return this.tTitle;
    }


    public void setTTitle(IconText tTitle) {
        this.tTitle = tTitle;
    }


    public String getSImage() {
        return this.sImage;
    }


    public void setSImage(String sImage) {
        this.sImage = sImage;
    }


    public String getSAction() {
        return this.sAction;
    }


    public void setSAction(String sAction) {
        this.sAction = sAction;
    }


    public String getSTrace() {
        return this.sTrace;
    }


    public void setSTrace(String sTrace) {
        this.sTrace = sTrace;
    }


    /**
     * Prototype for tag 6, used the same way as cache_tTitle.
     */
    public static ViewData cache_tData;


    public ViewData getTData() {
        return this.tData;
    }


    public void setTData(ViewData tData) {
        this.tData = tData;
    }


    /**
     * Tags are read in the order writeTo writes them. When tag 0 is absent, the current iStyle is
     * passed as the fallback and stays in place.
     */
    public void readFrom(JceInputStream _is) {
        setIStyle(_is.read(this.iStyle, 0, false));

        setSId(_is.readString(1, false));

        if (null == cache_tTitle) {
            cache_tTitle = new IconText();
        }
        setTTitle(_is.read(cache_tTitle, 2, false));

        setSImage(_is.readString(3, false));

        setSAction(_is.readString(4, false));

        setSTrace(_is.readString(5, false));

        if (null == cache_tData) {
            cache_tData = new ViewData();
        }
        setTData(_is.read(cache_tData, 6, false));
    }


    /**
     * iStyle is always written, while the six reference fields are written only when non-null. For
     * example, iStyle 3 with sId "a" and everything else null encodes just tag 0 holding 3 and tag
     * 1 holding "a".
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStyle, 0);

        if (null != this.sId) {
            _os.write(this.sId, 1);
        }

        if (null != this.tTitle) {
            _os.write(this.tTitle, 2);
        }

        if (null != this.sImage) {
            _os.write(this.sImage, 3);
        }

        if (null != this.sAction) {
            _os.write(this.sAction, 4);
        }

        if (null != this.sTrace) {
            _os.write(this.sTrace, 5);
        }

        if (null != this.tData) {
            _os.write(this.tData, 6);
        }
    }

    /**
     * The JCE bytes from writeTo go into the parcel as a single byte array, and the flags are
     * unused.
     */
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        _os.writeByteArray(_out.toByteArray());
    }

    /**
     * Assigns the arguments through the setters as they are given, so the nested structs stay
     * shared with the caller.
     */
    public NestedViewCard(int iStyle, String sId, IconText tTitle, String sImage, String sAction, String sTrace, ViewData tData) {
        setIStyle(iStyle);
        setSId(sId);
        setTTitle(tTitle);
        setSImage(sImage);
        setSAction(sAction);
        setSTrace(sTrace);
        setTData(tData);
    }

    public String className() {
        return "HUYA.NestedViewCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NestedViewCard";
    }


    public static final Creator<NestedViewCard> CREATOR = new Creator<NestedViewCard>() {
        // Reverses writeToParcel. It reads the byte array, points a stream at it with warp and
        // decodes into a default-constructed instance.
        public NestedViewCard createFromParcel(Parcel _is) {
            byte[] byteArray = _is.createByteArray();
            JceInputStream _in = new JceInputStream();
            _in.warp(byteArray);

            NestedViewCard _o = new NestedViewCard();
            _o.readFrom(_in);
            return _o;
        }

        public NestedViewCard[] newArray(int _n) {
            return new NestedViewCard[_n];
        }
    };
}
