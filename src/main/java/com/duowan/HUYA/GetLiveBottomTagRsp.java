/*
 * Returns the tag items for a live room's bottom area as a JCE list under tag 0, and carries it
 * across Android Parcels as a JCE byte array. Both constructors and readFrom assign the list
 * through setVTagItem. writeTo writes the list only when it is non-null. readFrom decodes the list
 * with a static one-element template that every instance shares and that is built on the first
 * decode. CREATOR and writeToParcel wrap the same encoding, so the Parcel form and the JCE form of
 * an instance hold the same bytes.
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

/**
 * 返回直播底部tag列表
 */
public class GetLiveBottomTagRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A null list omits tag 0; an empty list is non-null and is still written.
     */
    public ArrayList<LiveBottomTagItem> vTagItem = null;

    public GetLiveBottomTagRsp() {
        // This passes the field's own null back to the setter, so a new instance starts with no
        // list.
        setVTagItem(this.vTagItem);
    }

    public GetLiveBottomTagRsp(ArrayList<LiveBottomTagItem> vTagItem) {
        setVTagItem(vTagItem);
    }

    public String className() {
        return "HUYA.GetLiveBottomTagRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveBottomTagRsp";
    }

    public void writeTo(JceOutputStream _os) {
        if (null != vTagItem) {
            _os.write(vTagItem, 0);
        }
    }

    /**
     * Holds one sample LiveBottomTagItem because the element type of an ArrayList cannot be
     * recovered at run time; the stream uses the sample to decode each element.
     */
    public static ArrayList<LiveBottomTagItem> cache_vTagItem;
    public void readFrom(JceInputStream _is) {
        if (null == cache_vTagItem) {
            cache_vTagItem = new ArrayList<>();
            LiveBottomTagItem tmp_vTagItem_0 = new LiveBottomTagItem();
            // The sample is added only once, when the template is first created, so repeated
            // decodes do not grow the template.
            cache_vTagItem.add(tmp_vTagItem_0);
        }
        // Not required: a stream with no tag 0 decodes without error, and the read result is
        // stored through the setter.
        setVTagItem(_is.read(cache_vTagItem, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vTagItem, "vTagItem");
    }

    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, null is returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public @Override boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (GetLiveBottomTagRsp.class != myObj.getClass())
            return false;
        GetLiveBottomTagRsp myClass = (GetLiveBottomTagRsp) myObj;
        // List contents are compared through JceUtil, and subclasses are already excluded by the
        // exact class check.
        return JceUtil.equals(this.vTagItem, myClass.vTagItem);
    }

    public @Override int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTagItem)});
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLiveBottomTagRsp> CREATOR = new Creator<GetLiveBottomTagRsp>() {
        public GetLiveBottomTagRsp createFromParcel(Parcel source) {
            byte[] _bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            GetLiveBottomTagRsp _o = new GetLiveBottomTagRsp();
            _o.readFrom(_is);
            return _o;
        }

        public GetLiveBottomTagRsp[] newArray(int size) {
            return new GetLiveBottomTagRsp[size];
        }
    };

    /**
     * The flags argument is unused; the Parcel gets the JCE encoding as a single byte array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public ArrayList<LiveBottomTagItem> getVTagItem() {
        return vTagItem;
    }

    public void setVTagItem(ArrayList<LiveBottomTagItem> vTagItem) {
        this.vTagItem = vTagItem;
    }
}
