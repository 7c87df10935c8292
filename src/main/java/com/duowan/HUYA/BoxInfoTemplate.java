/*
 * Holds three ints, six strings, a list of BoxAuthInfo and four ButtonStatus values, and converts
 * them to and from Jce tagged binary with tags 0 to 13 in field order. readFrom needs a sample
 * object for each tag that holds a list or struct. Those samples live in lazily created static
 * fields shared by every instance. Parcel transport goes through writeTo and readFrom as a single
 * byte array. equals and hashCode cover all fourteen instance fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BoxInfoTemplate extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static samples handed to the stream reader for tags 4 to 8. Each is created the first time
     * readFrom finds it null, then reused across all instances and calls.
     */
    public static ArrayList<BoxAuthInfo> cache_vBoxAuth;
    public static ButtonStatus cache_tFailtButtonStatus;
    public static ButtonStatus cache_tFinishButtonStatus;
    public static ButtonStatus cache_tReceivedButtonStatus;
    public static ButtonStatus cache_tTimingButtonStatus;
    /**
     * Strings default to empty and the list and ButtonStatus fields to null. Because writeTo omits
     * nulls, a default-constructed instance writes tags 0 to 3 and 9 to 13 but none of 4 to 8.
     */
    public int iBackGroundcolor = 0;
    public String sBackGroundImage = "";
    public String sMainTitle = "";

    public String sSubTitle = "";
    public ArrayList<BoxAuthInfo> vBoxAuth = null;
    public ButtonStatus tTimingButtonStatus = null;
    public ButtonStatus tFinishButtonStatus = null;
    public ButtonStatus tReceivedButtonStatus = null;
    public ButtonStatus tFailtButtonStatus = null;
    public String sLinkUrl = "";
    public String sImageUrl = "";
    public String sTab = "";
    public int iTabColor = 0;
    public int iTabBackGroupColor = 0;

    public BoxInfoTemplate() {
    }

    /**
     * Stores each argument as given, with no copying, so the caller and this instance share the
     * same list and ButtonStatus objects. A null argument is accepted, and writeTo then leaves out
     * that tag.
     */
    public BoxInfoTemplate(int iBackGroundcolor, String sBackGroundImage, String sMainTitle, String sSubTitle, ArrayList<BoxAuthInfo> vBoxAuth, ButtonStatus tTimingButtonStatus, ButtonStatus tFinishButtonStatus, ButtonStatus tReceivedButtonStatus, ButtonStatus tFailtButtonStatus, String sLinkUrl, String sImageUrl, String sTab, int iTabColor, int iTabBackGroupColor) {
        this.iBackGroundcolor = iBackGroundcolor;
        this.sBackGroundImage = sBackGroundImage;
        this.sMainTitle = sMainTitle;
        this.sSubTitle = sSubTitle;
        this.vBoxAuth = vBoxAuth;
        this.tTimingButtonStatus = tTimingButtonStatus;
        this.tFinishButtonStatus = tFinishButtonStatus;
        this.tReceivedButtonStatus = tReceivedButtonStatus;
        this.tFailtButtonStatus = tFailtButtonStatus;
        this.sLinkUrl = sLinkUrl;
        this.sImageUrl = sImageUrl;
        this.sTab = sTab;
        this.iTabColor = iTabColor;
        this.iTabBackGroupColor = iTabBackGroupColor;
    }

    /**
     * Tags follow declaration order. Only the ints at tags 0, 12 and 13 are written
     * unconditionally; every other field is skipped when null. The list is written as one value
     * under tag 4, and each ButtonStatus under its own tag from 5 to 8.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iBackGroundcolor, 0);
        String sBackGroundImage = this.sBackGroundImage;
        if (sBackGroundImage != null) {
            _os.write(sBackGroundImage, 1);
        }
        String sMainTitle = this.sMainTitle;
        if (sMainTitle != null) {
            _os.write(sMainTitle, 2);
        }
        String sSubTitle = this.sSubTitle;
        if (sSubTitle != null) {
            _os.write(sSubTitle, 3);
        }
        ArrayList<BoxAuthInfo> vBoxAuth = this.vBoxAuth;
        if (vBoxAuth != null) {
            _os.write(vBoxAuth, 4);
        }
        ButtonStatus tTimingButtonStatus = this.tTimingButtonStatus;
        if (tTimingButtonStatus != null) {
            _os.write(tTimingButtonStatus, 5);
        }
        ButtonStatus tFinishButtonStatus = this.tFinishButtonStatus;
        if (tFinishButtonStatus != null) {
            _os.write(tFinishButtonStatus, 6);
        }
        ButtonStatus tReceivedButtonStatus = this.tReceivedButtonStatus;
        if (tReceivedButtonStatus != null) {
            _os.write(tReceivedButtonStatus, 7);
        }
        ButtonStatus tFailtButtonStatus = this.tFailtButtonStatus;
        if (tFailtButtonStatus != null) {
            _os.write(tFailtButtonStatus, 8);
        }
        String sLinkUrl = this.sLinkUrl;
        if (sLinkUrl != null) {
            _os.write(sLinkUrl, 9);
        }
        String sImageUrl = this.sImageUrl;
        if (sImageUrl != null) {
            _os.write(sImageUrl, 10);
        }
        String sTab = this.sTab;
        if (sTab != null) {
            _os.write(sTab, 11);
        }
        _os.write(this.iTabColor, 12);
        _os.write(this.iTabBackGroupColor, 13);
    }

    /**
     * Passes every field to the displayer under its own name, including null ones, at the given
     * indent level. Unlike writeTo, nothing is filtered here.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iBackGroundcolor, "iBackGroundcolor");
        _ds.display(this.sBackGroundImage, "sBackGroundImage");
        _ds.display(this.sMainTitle, "sMainTitle");
        _ds.display(this.sSubTitle, "sSubTitle");
        _ds.display(this.vBoxAuth, "vBoxAuth");
        _ds.display(this.tTimingButtonStatus, "tTimingButtonStatus");
        _ds.display(this.tFinishButtonStatus, "tFinishButtonStatus");
        _ds.display(this.tReceivedButtonStatus, "tReceivedButtonStatus");
        _ds.display(this.tFailtButtonStatus, "tFailtButtonStatus");
        _ds.display(this.sLinkUrl, "sLinkUrl");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.sTab, "sTab");
        _ds.display(this.iTabColor, "iTabColor");
        _ds.display(this.iTabBackGroupColor, "iTabBackGroupColor");
    }

    /**
     * Requires an exact class match, then compares all fourteen fields through JceUtil.equals,
     * including the list and the four ButtonStatus values.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BoxInfoTemplate.class != o.getClass()) {
            return false;
        }
        BoxInfoTemplate t = (BoxInfoTemplate) o;
        if (JceUtil.equals(this.iBackGroundcolor, t.iBackGroundcolor) && JceUtil.equals(this.sBackGroundImage, t.sBackGroundImage) && JceUtil.equals(this.sMainTitle, t.sMainTitle) && JceUtil.equals(this.sSubTitle, t.sSubTitle) && JceUtil.equals(this.vBoxAuth, t.vBoxAuth) && JceUtil.equals(this.tTimingButtonStatus, t.tTimingButtonStatus) && JceUtil.equals(this.tFinishButtonStatus, t.tFinishButtonStatus) && JceUtil.equals(this.tReceivedButtonStatus, t.tReceivedButtonStatus) && JceUtil.equals(this.tFailtButtonStatus, t.tFailtButtonStatus) && JceUtil.equals(this.sLinkUrl, t.sLinkUrl) && JceUtil.equals(this.sImageUrl, t.sImageUrl) && JceUtil.equals(this.sTab, t.sTab) && JceUtil.equals(this.iTabColor, t.iTabColor) && JceUtil.equals(this.iTabBackGroupColor, t.iTabBackGroupColor)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same fourteen fields in the same order that equals compares them, keeping equal
     * instances' hashes equal.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iBackGroundcolor)), Integer.valueOf(JceUtil.hashCode(this.sBackGroundImage)), Integer.valueOf(JceUtil.hashCode(this.sMainTitle)), Integer.valueOf(JceUtil.hashCode(this.sSubTitle)), Integer.valueOf(JceUtil.hashCode(this.vBoxAuth)), Integer.valueOf(JceUtil.hashCode(this.tTimingButtonStatus)), Integer.valueOf(JceUtil.hashCode(this.tFinishButtonStatus)), Integer.valueOf(JceUtil.hashCode(this.tReceivedButtonStatus)), Integer.valueOf(JceUtil.hashCode(this.tFailtButtonStatus)), Integer.valueOf(JceUtil.hashCode(this.sLinkUrl)), Integer.valueOf(JceUtil.hashCode(this.sImageUrl)), Integer.valueOf(JceUtil.hashCode(this.sTab)), Integer.valueOf(JceUtil.hashCode(this.iTabColor)), Integer.valueOf(JceUtil.hashCode(this.iTabBackGroupColor))});
    }

    /**
     * Object.clone is shallow, so the copy shares the same vBoxAuth list and ButtonStatus objects
     * with the original. A change made to one of them through either copy is seen by both. Returns
     * null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Tag numbers mirror writeTo, and false marks every tag as not required. Before each list or
     * ButtonStatus read, the matching static sample is created if it is still null and then passed
     * to the reader as a value of the expected type.
     */
    public void readFrom(JceInputStream _is) {
        this.iBackGroundcolor = _is.read(this.iBackGroundcolor, 0, false);
        this.sBackGroundImage = _is.readString(1, false);
        this.sMainTitle = _is.readString(2, false);
        this.sSubTitle = _is.readString(3, false);
        // This runs on every call but builds the sample only once. The list sample holds one
        // default BoxAuthInfo, which gives the reader an element of the expected type for tag 4.
        if (cache_vBoxAuth == null) {
            cache_vBoxAuth = new ArrayList<>();
            cache_vBoxAuth.add(new BoxAuthInfo());
        }
        // The read returns an untyped value, so the raw ArrayList cast is what assigns it to
        // vBoxAuth.
        this.vBoxAuth = (ArrayList) _is.read(cache_vBoxAuth, 4, false);
        if (cache_tTimingButtonStatus == null) {
            cache_tTimingButtonStatus = new ButtonStatus();
        }
        this.tTimingButtonStatus = _is.read(cache_tTimingButtonStatus, 5, false);
        if (cache_tFinishButtonStatus == null) {
            cache_tFinishButtonStatus = new ButtonStatus();
        }
        this.tFinishButtonStatus = _is.read(cache_tFinishButtonStatus, 6, false);
        if (cache_tReceivedButtonStatus == null) {
            cache_tReceivedButtonStatus = new ButtonStatus();
        }
        this.tReceivedButtonStatus = _is.read(cache_tReceivedButtonStatus, 7, false);
        if (cache_tFailtButtonStatus == null) {
            cache_tFailtButtonStatus = new ButtonStatus();
        }
        this.tFailtButtonStatus = _is.read(cache_tFailtButtonStatus, 8, false);
        // The remaining strings are replaced outright by readString's result, as tags 1 to 3 were.
        this.sLinkUrl = _is.readString(9, false);
        this.sImageUrl = _is.readString(10, false);
        this.sTab = _is.readString(11, false);
        // Each int read is passed the field's current value as its fallback; on an instance made
        // by the no-argument constructor that value is 0.
        this.iTabColor = _is.read(this.iTabColor, 12, false);
        this.iTabBackGroupColor = _is.read(this.iTabBackGroupColor, 13, false);
    }

    public String className() {
        return "HUYA.BoxInfoTemplate";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BoxInfoTemplate";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct through writeTo into a fresh buffer and stores it as one byte
     * array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream cos = new JceOutputStream();
        writeTo(cos);
        parcel.writeByteArray(cos.toByteArray());
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel by running readFrom on a
     * default-constructed object. A parcel read this way also triggers creation of the static
     * samples on first use.
     */
    public static final Parcelable.Creator<BoxInfoTemplate> CREATOR = new Parcelable.Creator<BoxInfoTemplate>() {
        public BoxInfoTemplate createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream cis = new JceInputStream();
            cis.warp(bs);
            BoxInfoTemplate stu = new BoxInfoTemplate();

            stu.readFrom(cis);
            return stu;
        }

        // Used by the Parcelable framework to allocate arrays; every entry starts as null.
        public BoxInfoTemplate[] newArray(int size) {
            return new BoxInfoTemplate[size];
        }
    };
}
