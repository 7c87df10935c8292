/*
 * Holds one discovery focus entry (an id, several text fields and a list of
 * MDiscoveryFocusPresenter records) and moves it through the JCE tagged binary encoding and
 * Android Parcels. writeTo and readFrom are a matched pair: each field has a fixed tag from 0 to
 * 6, and both methods must keep the same tag and type for each field. Parcel transport reuses that
 * encoding, so any change to the tags changes the Parcel format as well. The static list template
 * used for decoding is shared by every instance.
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

public class MDiscoveryFocusInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel by taking the byte array that writeToParcel stored,
     * wrapping it in a JceInputStream and running readFrom on a fresh object, so the result
     * carries only what the JCE encoding held.
     */
    public static final Parcelable.Creator<MDiscoveryFocusInfo> CREATOR = new Parcelable.Creator<MDiscoveryFocusInfo>() {
        public MDiscoveryFocusInfo createFromParcel(Parcel parcel) {
            byte[] vData = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(vData);
            MDiscoveryFocusInfo jceStruct = new MDiscoveryFocusInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public MDiscoveryFocusInfo[] newArray(int size) {
            return new MDiscoveryFocusInfo[size];
        }
    };
    /**
     * Prototype list for decoding tag 4. It is built lazily on the first readFrom and holds one
     * empty MDiscoveryFocusPresenter, which gives the stream the element type it needs. It is
     * static, so every instance shares it.
     */
    public static ArrayList<MDiscoveryFocusPresenter> cache_vPresenters;
    public int iId = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sImage = "";
    @Nullable
    public String sAbstract = "";
    @Nullable
    public ArrayList<MDiscoveryFocusPresenter> vPresenters = null;
    @Nullable
    public String sAction = "";
    @Nullable
    public String sShareImg = "";

    public MDiscoveryFocusInfo() {
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MDiscoveryFocusInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MDiscoveryFocusInfo";
    }

    /**
     * Object.clone copies fields shallowly. A clone therefore shares the same vPresenters list,
     * and its presenter objects, with the source.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sImage, "sImage");
        _ds.display(this.sAbstract, "sAbstract");
        _ds.display(this.vPresenters, "vPresenters");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sShareImg, "sShareImg");
    }

    /**
     * An exact class match is required, so a subclass instance never equals a MDiscoveryFocusInfo.
     * All seven fields are compared, including the presenter list.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (MDiscoveryFocusInfo.class != o.getClass()) {
            return false;
        }
        MDiscoveryFocusInfo t = (MDiscoveryFocusInfo) o;
        return JceUtil.equals(this.iId, t.iId) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sImage, t.sImage) && JceUtil.equals(this.sAbstract, t.sAbstract) && JceUtil.equals(this.vPresenters, t.vPresenters) && JceUtil.equals(this.sAction, t.sAction) && JceUtil.equals(this.sShareImg, t.sShareImg);
    }

    /**
     * Hashes the same seven fields that equals compares, in tag order, so equal objects give equal
     * hashes.
     */
    public int hashCode() {
        int[] hashes = new int[7];
        hashes[0] = JceUtil.hashCode(this.iId);
        hashes[1] = JceUtil.hashCode(this.sTitle);
        hashes[2] = JceUtil.hashCode(this.sImage);
        hashes[3] = JceUtil.hashCode(this.sAbstract);
        hashes[4] = JceUtil.hashCode(this.vPresenters);
        hashes[5] = JceUtil.hashCode(this.sAction);
        hashes[6] = JceUtil.hashCode(this.sShareImg);
        return Arrays.hashCode(hashes);
    }

    /**
     * Fields are read by tag and none are required. For iId, the current value is passed as the
     * fallback when its tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.iId = _is.read(this.iId, 0, false);
        this.sTitle = _is.readString(1, false);
        this.sImage = _is.readString(2, false);
        this.sAbstract = _is.readString(3, false);
        if (cache_vPresenters == null) {
            cache_vPresenters = new ArrayList<>();
            cache_vPresenters.add(new MDiscoveryFocusPresenter());
        }
        // The cached prototype list is passed so the stream knows how to decode each element. The
        // returned list is cast to the field's element type.
        this.vPresenters = (ArrayList) _is.read(cache_vPresenters, 4, false);
        this.sAction = _is.readString(5, false);
        this.sShareImg = _is.readString(6, false);
    }


    /**
     * iId is always written. Each null reference field is skipped, so its tag is simply missing
     * from the output, and readFrom then handles it as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 1);
        }
        String image = this.sImage;
        if (image != null) {
            jceOutputStream.write(image, 2);
        }
        String summary = this.sAbstract;
        if (summary != null) {
            jceOutputStream.write(summary, 3);
        }
        ArrayList<MDiscoveryFocusPresenter> presenters = this.vPresenters;
        if (presenters != null) {
            jceOutputStream.write(presenters, 4);
        }
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 5);
        }
        String shareImg = this.sShareImg;
        if (shareImg != null) {
            jceOutputStream.write(shareImg, 6);
        }
    }

    public MDiscoveryFocusInfo(int iId, String sTitle, String sImage, String sAbstract, ArrayList<MDiscoveryFocusPresenter> vPresenters, String sAction, String sShareImg) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sImage = sImage;
        this.sAbstract = sAbstract;
        this.vPresenters = vPresenters;
        this.sAction = sAction;
        this.sShareImg = sShareImg;
    }

    /**
     * Stores the whole object as one JCE-encoded byte array, which CREATOR decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
