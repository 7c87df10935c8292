/*
 * Holds a long id, three lists of strings and a logo URL string, tagged 0 to 4 in the JCE binary
 * format. readFrom decodes each list against its own static one-element prototype, created lazily
 * and shared by all instances, then reads the URL as a string. writeTo always writes the id, but
 * writes each list and the URL only when it is not null, so null fields are absent from the
 * encoded bytes. Instances appear inside SupportCampInfoRsp.vInfo and can also be parcelled on
 * their own through the same byte encoding.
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

public class SupportCampItem extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<SupportCampItem> CREATOR = new Creator<SupportCampItem>() {
        public SupportCampItem createFromParcel(Parcel src) {
            byte[] data = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SupportCampItem ret = new SupportCampItem();
            ret.readFrom(jis);
            return ret;
        }

        public SupportCampItem[] newArray(int size) {
            return new SupportCampItem[size];
        }
    };
    /**
     * Each of the three prototypes holds one empty string, which tells the reader that the
     * elements at tags 1 to 3 are strings.
     */
    public static ArrayList<String> cache_vChatText;
    public static ArrayList<String> cache_vFlowText;
    public static ArrayList<String> cache_vPanelText;
    public long lXid = 0L;
    @Nullable
    public ArrayList<String> vChatText = null;
    @Nullable
    public ArrayList<String> vFlowText = null;
    @Nullable
    public ArrayList<String> vPanelText = null;
    /**
     * Defaults to an empty string but is marked nullable. The constructor can set it to null, and
     * writeTo then skips tag 4.
     */
    @Nullable
    public String sLogoUrl = "";

    public SupportCampItem() {
    }

    /**
     * All three lists are stored by reference, not copied.
     */
    public SupportCampItem(long lXid, ArrayList<String> vChatText, ArrayList<String> vFlowText, ArrayList<String> vPanelText,
                           String sLogoUrl) {
        this.lXid = lXid;
        this.vChatText = vChatText;
        this.vFlowText = vFlowText;
        this.vPanelText = vPanelText;
        this.sLogoUrl = sLogoUrl;
    }

    public String className() {
        return "HUYA.SupportCampItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SupportCampItem";
    }

    /**
     * Shallow copy: the clone shares all three list objects with the original.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lXid, "lXid");
        _ds.display(this.vChatText, "vChatText");
        _ds.display(this.vFlowText, "vFlowText");
        _ds.display(this.vPanelText, "vPanelText");
        _ds.display(this.sLogoUrl, "sLogoUrl");
    }

    /**
     * Exact class match is required. The lists and the URL are compared through JceUtil.equals in
     * tag order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (SupportCampItem.class != o.getClass()) {
            return false;
        } else {
            SupportCampItem t = (SupportCampItem) o;
            return JceUtil.equals(this.lXid, t.lXid) && JceUtil.equals(this.vChatText, t.vChatText) && JceUtil.equals(this.vFlowText, t.vFlowText) && JceUtil.equals(this.vPanelText, t.vPanelText) && JceUtil.equals(this.sLogoUrl, t.sLogoUrl);
        }
    }

    /**
     * Weights lXid by 31^4 down to sLogoUrl by 1, starting from 1, so identical text placed in
     * different lists produces a different hash.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.lXid);
        result = 31 * result + JceUtil.hashCode(this.vChatText);
        result = 31 * result + JceUtil.hashCode(this.vFlowText);
        result = 31 * result + JceUtil.hashCode(this.vPanelText);
        result = 31 * result + JceUtil.hashCode(this.sLogoUrl);
        return result;
    }

    /**
     * Reads in ascending tag order, matching writeTo. Each prototype is created only if it is
     * still null, so it is built once for the whole class.
     */
    public void readFrom(JceInputStream _is) {
        this.lXid = _is.read(this.lXid, 0, false);
        if (cache_vChatText == null) {
            cache_vChatText = new ArrayList();
            cache_vChatText.add("");
        }

        this.vChatText = (ArrayList) _is.read(cache_vChatText, 1, false);
        if (cache_vFlowText == null) {
            cache_vFlowText = new ArrayList();
            cache_vFlowText.add("");
        }

        this.vFlowText = (ArrayList) _is.read(cache_vFlowText, 2, false);
        if (cache_vPanelText == null) {
            cache_vPanelText = new ArrayList();
            cache_vPanelText.add("");
        }

        this.vPanelText = (ArrayList) _is.read(cache_vPanelText, 3, false);
        // readString takes no default argument, so the previous sLogoUrl value is replaced rather
        // than kept as a fallback.
        this.sLogoUrl = _is.readString(4, false);
    }

    /**
     * Tag 0 is always written. Tags 1 to 4 are written only for non-null values, so the reader may
     * find any of them missing.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lXid, 0);
        if (this.vChatText != null) {
            _os.write(this.vChatText, 1);
        }

        if (this.vFlowText != null) {
            _os.write(this.vFlowText, 2);
        }

        if (this.vPanelText != null) {
            _os.write(this.vPanelText, 3);
        }

        if (this.sLogoUrl != null) {
            _os.write(this.sLogoUrl, 4);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
