/*
 * Holds six string parameters and converts them between JCE binary form and Android Parcels.
 * writeToParcel runs writeTo, which skips null fields and otherwise uses tags 0 to 5, and stores
 * the bytes as one array. CREATOR reads that array back into a fresh instance through readFrom,
 * which uses the same tags. equals and hashCode both range over the same six fields.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ImmerseVideoList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Must mirror writeToParcel: it reads one byte array, wraps it in a JceInputStream, and lets
     * readFrom fill a new instance.
     */
    public static final Creator<ImmerseVideoList> CREATOR = new Creator<ImmerseVideoList>() {
        public ImmerseVideoList createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ImmerseVideoList obj = new ImmerseVideoList();
            obj.readFrom(is);
            return obj;
        }

        public ImmerseVideoList[] newArray(int size) {
            return new ImmerseVideoList[size];
        }
    };
    /**
     * Defaults are literals: action is "immersevideolist" and each other field holds a string
     * equal to its own name, such as videoid holding "videoid".
     */
    @Nullable
    public String action = "immersevideolist";
    @Nullable
    public String videoid = "videoid";
    @Nullable
    public String actoruid = "actoruid";
    @Nullable
    public String isource = "isource";
    @Nullable
    public String sfiltertagid = "sfiltertagid";
    @Nullable
    public String ipage = "ipage";

    public ImmerseVideoList() {
    }

    /**
     * Stores the six arguments as given. Nulls are allowed and make writeTo omit the corresponding
     * tag.
     */
    public ImmerseVideoList(String action, String videoid, String actoruid, String isource, String sfiltertagid, String ipage) {
        this.action = action;
        this.videoid = videoid;
        this.actoruid = actoruid;
        this.isource = isource;
        this.sfiltertagid = sfiltertagid;
        this.ipage = ipage;
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown and swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.videoid, "videoid");
        _ds.display(this.actoruid, "actoruid");
        _ds.display(this.isource, "isource");
        _ds.display(this.sfiltertagid, "sfiltertagid");
        _ds.display(this.ipage, "ipage");
    }

    public String className() {
        return "HYAction.ImmerseVideoList";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.ImmerseVideoList";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Equal only for an object whose class is exactly ImmerseVideoList and whose six fields all
     * match under JceUtil.equals, checked in tag order.
     */
    public boolean equals(Object o) {
        boolean ret;
        if (this == o) {
            return true;
        }
        if (o == null || ImmerseVideoList.class != o.getClass()) {
            return false;
        }
        ImmerseVideoList that = (ImmerseVideoList) o;
        if (JceUtil.equals(this.action, that.action)) {
            if (JceUtil.equals(this.videoid, that.videoid)) {
                if (JceUtil.equals(this.actoruid, that.actoruid)) {
                    if (JceUtil.equals(this.isource, that.isource)) {
                        if (JceUtil.equals(this.sfiltertagid, that.sfiltertagid)) {
                            if (JceUtil.equals(this.ipage, that.ipage)) {
                                ret = true;
                                return ret;
                            }
                        }
                    }
                }
            }
        }
        ret = false;
        return ret;
    }

    /**
     * Collects the six field hashes in tag order and combines them with Arrays.hashCode, which
     * computes 31 * result + element starting from 1. Field order therefore affects the result.
     */
    public int hashCode() {
        int[] fieldHashes = new int[6];
        fieldHashes[0] = JceUtil.hashCode(this.action);
        fieldHashes[1] = JceUtil.hashCode(this.videoid);
        fieldHashes[2] = JceUtil.hashCode(this.actoruid);
        fieldHashes[3] = JceUtil.hashCode(this.isource);
        fieldHashes[4] = JceUtil.hashCode(this.sfiltertagid);
        fieldHashes[5] = JceUtil.hashCode(this.ipage);
        return Arrays.hashCode(fieldHashes);
    }

    /**
     * Assigns tags 0 to 5 to the fields in the same order writeTo uses. Every field is
     * overwritten, so constructor defaults do not survive a read.
     */
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.videoid = _is.readString(1, false);
        this.actoruid = _is.readString(2, false);
        this.isource = _is.readString(3, false);
        this.sfiltertagid = _is.readString(4, false);
        this.ipage = _is.readString(5, false);
    }

    /**
     * Skips any null field, so only non-null values reach the stream under their fixed tags.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.videoid != null) {
            _os.write(this.videoid, 1);
        }
        if (this.actoruid != null) {
            _os.write(this.actoruid, 2);
        }
        if (this.isource != null) {
            _os.write(this.isource, 3);
        }
        if (this.sfiltertagid != null) {
            _os.write(this.sfiltertagid, 4);
        }
        if (this.ipage != null) {
            _os.write(this.ipage, 5);
        }
    }

    /**
     * Encodes via writeTo and writes the bytes as a single array. CREATOR expects exactly this
     * layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
