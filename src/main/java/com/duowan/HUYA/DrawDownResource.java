/*
 * Models one resource record: an id, a title, a cover URL, a type, an ad slot code, an action, a
 * position type, a list of game ids, lists of exposure and click URLs, and a tip. It encodes the
 * record in the tagged JCE binary form. writeTo and readFrom share a tag layout of 0 to 6 and then
 * 11 to 14, leaving 7 to 10 unused. writeToParcel stores that same encoding in a Parcel, and
 * CREATOR reads it back. The three list readers depend on static cache_ sample lists, which are
 * built on first read and shared by every instance.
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

public class DrawDownResource extends JceStruct implements Cloneable, Parcelable {

    public int iId = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sCoverUrl = "";
    public int iType = 0;
    @Nullable
    public String sAdSlotCode = "";
    @Nullable
    public String sAction = "";
    public int iPosType = 0;
    @Nullable
    public ArrayList<Integer> vGameIds = null;
    @Nullable
    public ArrayList<String> vExposureUrl = null;
    @Nullable
    public ArrayList<String> vClickUrl = null;
    @Nullable
    public String sTip = "";

    public DrawDownResource() {
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead.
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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sCoverUrl, "sCoverUrl");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sAdSlotCode, "sAdSlotCode");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.iPosType, "iPosType");
        jceDisplayer.display(this.vGameIds, "vGameIds");
        jceDisplayer.display(this.vExposureUrl, "vExposureUrl");
        jceDisplayer.display(this.vClickUrl, "vClickUrl");
        jceDisplayer.display(this.sTip, "sTip");
    }

    public boolean equals(Object object) {
        DrawDownResource drawDownResource;
        if (this == object) {
            return true;
        }
        if (null != object && object.getClass() == DrawDownResource.class) {
            drawDownResource = (DrawDownResource) object;
            // The ternary returns true only if all eleven fields match under JceUtil.equals, and
            // one mismatching field makes it yield false. The field set here must stay the same as
            // in hashCode, or equal objects could hash differently.
            return !JceUtil.equals(this.iId, drawDownResource.iId) || !JceUtil.equals(this.sTitle, drawDownResource.sTitle) || !JceUtil.equals(this.sCoverUrl, drawDownResource.sCoverUrl) || !JceUtil.equals(this.iType, drawDownResource.iType) || !JceUtil.equals(this.sAdSlotCode, drawDownResource.sAdSlotCode) || !JceUtil.equals(this.sAction, drawDownResource.sAction) || !JceUtil.equals(this.iPosType, drawDownResource.iPosType) || !JceUtil.equals(this.vGameIds, drawDownResource.vGameIds) || !JceUtil.equals(this.vExposureUrl, drawDownResource.vExposureUrl) || !JceUtil.equals(this.vClickUrl, drawDownResource.vClickUrl) || !JceUtil.equals(this.sTip, drawDownResource.sTip) ? false : true;
        }
        return false;
    }

    /**
     * Both this and className return hard-coded strings, which do not follow the class if it is
     * renamed or moved.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.DrawDownResource";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        // There are eleven slots, one per field in declaration order. Adding or removing a field
        // means resizing this array and its indices so that hashCode keeps agreeing with equals.
        int[] hashes = new int[11];
        hashes[0] = JceUtil.hashCode(this.iId);
        hashes[1] = JceUtil.hashCode(this.sTitle);
        hashes[2] = JceUtil.hashCode(this.sCoverUrl);
        hashes[3] = JceUtil.hashCode(this.iType);
        hashes[4] = JceUtil.hashCode(this.sAdSlotCode);
        hashes[5] = JceUtil.hashCode(this.sAction);
        hashes[6] = JceUtil.hashCode(this.iPosType);
        hashes[7] = JceUtil.hashCode(this.vGameIds);
        hashes[8] = JceUtil.hashCode(this.vExposureUrl);
        hashes[9] = JceUtil.hashCode(this.vClickUrl);
        hashes[10] = JceUtil.hashCode(this.sTip);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 6 are read in field order, and each int passes its current value as the
        // default for its optional tag.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sTitle = jceInputStream.readString(1, false);
        this.sCoverUrl = jceInputStream.readString(2, false);
        this.iType = jceInputStream.read(this.iType, 3, false);
        this.sAdSlotCode = jceInputStream.readString(4, false);
        this.sAction = jceInputStream.readString(5, false);
        this.iPosType = jceInputStream.read(this.iPosType, 6, false);
        // Each list reader is given a one-element sample list, here holding a single Integer 0,
        // that tells the stream the element type to decode. The sample is built once and reused by
        // later reads on any instance.
        if (cache_vGameIds == null) {
            cache_vGameIds = new ArrayList<Integer>();
            Integer gameId = 0;
            cache_vGameIds.add(gameId);
        }
        // The tags jump from 6 to 11, and tags 7 to 10 are neither read nor written by this class.
        this.vGameIds = (ArrayList) jceInputStream.read(cache_vGameIds, 11, false);
        if (cache_vExposureUrl == null) {
            cache_vExposureUrl = new ArrayList<String>();
            // An empty-string sample marks the elements at tag 12 as strings. Tag 13 below uses
            // its own separate sample list for the same purpose.
            cache_vExposureUrl.add("");
        }
        this.vExposureUrl = (ArrayList) jceInputStream.read(cache_vExposureUrl, 12, false);
        if (cache_vClickUrl == null) {
            cache_vClickUrl = new ArrayList<String>();
            cache_vClickUrl.add("");
        }
        this.vClickUrl = (ArrayList) jceInputStream.read(cache_vClickUrl, 13, false);
        this.sTip = jceInputStream.readString(14, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The ints at tags 0, 3 and 6 are always written, even when they are 0. Every reference
        // field is written only when it is non-null, so a null list or string is left out rather
        // than encoded as empty.
        jceOutputStream.write(this.iId, 0);
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 1);
        }
        if (this.sCoverUrl != null) {
            jceOutputStream.write(this.sCoverUrl, 2);
        }
        jceOutputStream.write(this.iType, 3);
        if (this.sAdSlotCode != null) {
            jceOutputStream.write(this.sAdSlotCode, 4);
        }
        if (this.sAction != null) {
            jceOutputStream.write(this.sAction, 5);
        }
        jceOutputStream.write(this.iPosType, 6);
        // The lists go to tags 11 to 13, the same tags readFrom expects, so changing a tag on one
        // side requires changing it on the other.
        if (this.vGameIds != null) {
            jceOutputStream.write(this.vGameIds, 11);
        }
        if (this.vExposureUrl != null) {
            jceOutputStream.write(this.vExposureUrl, 12);
        }
        if (this.vClickUrl != null) {
            jceOutputStream.write(this.vClickUrl, 13);
        }
        if (this.sTip != null) {
            jceOutputStream.write(this.sTip, 14);
        }
    }

    public static ArrayList<Integer> cache_vGameIds = null;
    public static ArrayList<String> cache_vExposureUrl = null;
    public static ArrayList<String> cache_vClickUrl = null;
    public static final Parcelable.Creator<DrawDownResource> CREATOR = new Parcelable.Creator<DrawDownResource>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public DrawDownResource createFromParcel(Parcel source) {
            // Decodes the single byte array that writeToParcel stored, so the two methods must
            // stay paired.
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            DrawDownResource _st = new DrawDownResource();
            _st.readFrom(inputStream);
            return _st;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public DrawDownResource[] newArray(int size) {
            return new DrawDownResource[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole struct with writeTo and stores it as one byte array; flags is not
        // used.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] data = outputStream.toByteArray();
        dest.writeByteArray(data);
    }

    public String className() {
        return "HUYA.DrawDownResource";
    }

    /**
     * Assigns every argument as given. The three lists are kept by reference, so later changes the
     * caller makes to them show up in this object.
     */
    public DrawDownResource(int iId, String sTitle, String sCoverUrl, int iType, String sAdSlotCode, String sAction, int iPosType, ArrayList<Integer> vGameIds, ArrayList<String> vExposureUrl, ArrayList<String> vClickUrl, String sTip) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sCoverUrl = sCoverUrl;
        this.iType = iType;
        this.sAdSlotCode = sAdSlotCode;
        this.sAction = sAction;
        this.iPosType = iPosType;
        this.vGameIds = vGameIds;
        this.vExposureUrl = vExposureUrl;
        this.vClickUrl = vClickUrl;
        this.sTip = sTip;
    }
}
