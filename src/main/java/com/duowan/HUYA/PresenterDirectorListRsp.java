/*
 * Holds a list of DirectorListItem under tag 0 and converts it to and from JCE tagged bytes.
 * writeToParcel and CREATOR pass those bytes through an Android Parcel as a single byte array.
 * readFrom decodes the list using a static one-element template list that is created once and
 * shared by every instance. equals, hashCode and display depend only on vItems.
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

public class PresenterDirectorListRsp  extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list holding one empty DirectorListItem, which the reader uses to learn the element
     * type at tag 0. It is built on the first readFrom and never reset.
     */
    public static ArrayList<DirectorListItem> cache_vItems = null;
    public PresenterDirectorListRsp(ArrayList<DirectorListItem> vItems) { this.vItems = vItems; }
    public PresenterDirectorListRsp() {}
    public String className() { return "HUYA.PresenterDirectorListRsp"; }
    public String fullClassName() { return "com.duowan.HUYA.PresenterDirectorListRsp"; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel _os, int flags)
    {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        // The Parcel carries only the encoded bytes, so a null vItems is simply absent after
        // unparceling.
        _os.writeByteArray(output.toByteArray());
    }

    public static final Creator<PresenterDirectorListRsp> CREATOR = new Creator<PresenterDirectorListRsp>() {
        public PresenterDirectorListRsp createFromParcel(Parcel _is)
        {
            PresenterDirectorListRsp r = new PresenterDirectorListRsp();
            final byte[] b = _is.createByteArray();
            final JceInputStream js = new JceInputStream();
            js.warp(b);
            r.readFrom(js);
            return r;
        }

        public PresenterDirectorListRsp[] newArray(int size) { return new PresenterDirectorListRsp[size]; }
    };
    public Object clone()
    {
        Object o = null;
        try {
            // On CloneNotSupportedException the result stays null.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {

        }
        return o;
    }
    @Nullable
    public ArrayList<DirectorListItem> vItems = null;

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.vItems) {
            // A null list is skipped, so the encoding then has no tags.
            _os.write(this.vItems, 0);
        }
    }
    public void readFrom(JceInputStream _is)
    {
        // The template must exist before the read below, which needs it to decode the elements.
        if (cache_vItems == null)
        {
            cache_vItems = new ArrayList<>();
            DirectorListItem item = new DirectorListItem();
            cache_vItems.add(item);
        }
        // Read as optional, so input that lacks tag 0 is accepted.
        this.vItems =  _is.read(cache_vItems, 0, false);
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vItems, "vItems");
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class comparison rather than instanceof, so subclass instances never equal this
        // one.
        if (PresenterDirectorListRsp.class != o.getClass()) {
            return false;
        }
        PresenterDirectorListRsp t = (PresenterDirectorListRsp) o;
        return (
                JceUtil.equals(this.vItems, t.vItems)
        );
    }
    public int hashCode() {
        // Wraps the single field hash in an array, matching the field that equals compares.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.vItems)
        });
    }}
