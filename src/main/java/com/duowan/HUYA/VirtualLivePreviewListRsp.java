/*
 * Carries a reply holding a message string, a byte array, a list of VirtualLivePreviewListItem
 * entries and an int, and converts it to and from the JCE tagged binary format and Android
 * parcels. writeTo and readFrom use the same tags, 0 to 3, for the same fields, so the two must be
 * changed together. For parcels, writeTo fills one byte array, and CREATOR decodes that array
 * through readFrom. Two static prototype values are created on the first read and shared by all
 * instances; they tell the reader which types to decode for tags 1 and 2.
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

public class VirtualLivePreviewListRsp extends JceStruct implements Cloneable, Parcelable {
    public static byte[] cache_vContext;
    public static ArrayList<VirtualLivePreviewListItem> cache_vListItem;
    public String sMessage = "";
    public byte[] vContext = null;
    public ArrayList<VirtualLivePreviewListItem> vListItem = null;
    public int iHasMore = 0;

    /**
     * Passes each field's initial value through its setter, so a new instance has an empty
     * sMessage, null vContext and vListItem, and iHasMore 0.
     */
    public VirtualLivePreviewListRsp() {
        setSMessage(this.sMessage);
        setVContext(this.vContext);
        setVListItem(this.vListItem);
        setIHasMore(this.iHasMore);
    }

    public VirtualLivePreviewListRsp(String sMessage2, byte[] vContext2, ArrayList<VirtualLivePreviewListItem> vListItem2, int iHasMore2) {
        setSMessage(sMessage2);
        setVContext(vContext2);
        setVListItem(vListItem2);
        setIHasMore(iHasMore2);
    }

    /**
     * Null reference fields are left out of the stream, so a reader finds their tags absent.
     * iHasMore is always written because an int cannot be null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        if (this.vContext != null) {
            _os.write(this.vContext, 1);
        }
        if (this.vListItem != null) {
            _os.write(this.vListItem, 2);
        }
        _os.write(this.iHasMore, 3);
    }

    /**
     * Every tag is read as optional, so a stream missing any of them still decodes. For iHasMore,
     * the current value is the fallback used when tag 3 is absent.
     */
    public void readFrom(JceInputStream _is) {
        setSMessage(_is.readString(0, false));
        // The prototype is created on the first decode and kept in a static field. Every later
        // readFrom reuses this one-byte array to decode tag 1 as a byte array.
        if (cache_vContext == null) {
            cache_vContext = new byte[]{0};
        }
        setVContext(_is.read(cache_vContext, 1, false));
        if (cache_vListItem == null) {
            // prototype list with one element tells the reader the item type
            cache_vListItem = new ArrayList<>();
            cache_vListItem.add(new VirtualLivePreviewListItem());
        }
        setVListItem((ArrayList) _is.read(cache_vListItem, 2, false));
        setIHasMore(_is.read(this.iHasMore, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.vContext, "vContext");
        _ds.display(this.vListItem, "vListItem");
        _ds.display(this.iHasMore, "iHasMore");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || VirtualLivePreviewListRsp.class != o.getClass()) {
            return false;
        }
        VirtualLivePreviewListRsp t = (VirtualLivePreviewListRsp) o;
        if (!JceUtil.equals(this.sMessage, t.sMessage) || !JceUtil.equals(this.vContext, t.vContext) || !JceUtil.equals(this.vListItem, t.vListItem) || !JceUtil.equals(this.iHasMore, t.iHasMore)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the four per-field hashes in declaration order, covering the same fields that
     * equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.vListItem), JceUtil.hashCode(this.iHasMore)});
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone, so callers must check
     * the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage2) {
        this.sMessage = sMessage2;
    }

    public byte[] getVContext() {
        return this.vContext;
    }

    public void setVContext(byte[] vContext2) {
        this.vContext = vContext2;
    }

    public ArrayList<VirtualLivePreviewListItem> getVListItem() {
        return this.vListItem;
    }

    public void setVListItem(ArrayList<VirtualLivePreviewListItem> vListItem2) {
        this.vListItem = vListItem2;
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    public void setIHasMore(int iHasMore2) {
        this.iHasMore = iHasMore2;
    }

    /**
     * flags is ignored. The whole struct is JCE-encoded and written as a single byte array, which
     * CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VirtualLivePreviewListRsp> CREATOR = new Creator<VirtualLivePreviewListRsp>() {
        // Decodes over a default instance, so iHasMore stays 0 when tag 3 is missing from the
        // bytes.
        public VirtualLivePreviewListRsp createFromParcel(Parcel _is) {
            byte[] r = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(r);
            VirtualLivePreviewListRsp result = new VirtualLivePreviewListRsp();
            result.readFrom(_jis);
            return result;
        }

        public VirtualLivePreviewListRsp[] newArray(int size) {
            return new VirtualLivePreviewListRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VirtualLivePreviewListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualLivePreviewListRsp";
    }
}
