/*
 * Carries a title string and a list of LMPresenterInfo entries as a JCE struct under tags 3 and 4,
 * and supports Parcelable by moving those same tag-coded bytes. readFrom and writeTo must agree on
 * these tag numbers; since they are part of the encoded layout, renumbering them from zero would
 * stop existing encoded data from decoding into the right fields.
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

public class MatchPresenterListNotice extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Shared sample list for decoding tag 4, created on the first readFrom with one newly
     * constructed LMPresenterInfo as its element.
     */
    public static ArrayList<com.duowan.HUYA.LMPresenterInfo> cache_vList;
    @Nullable
    public String sTitle = "";
    @Nullable
    public ArrayList<com.duowan.HUYA.LMPresenterInfo> vList = null;

    /**
     * Leaves sTitle at its initializer and vList null.
     */
    public MatchPresenterListNotice() {
    }

    /**
     * Stores both arguments as given, keeping the caller's list by reference.
     */
    public MatchPresenterListNotice(String sTitle,
                                    ArrayList<com.duowan.HUYA.LMPresenterInfo> vList) {
        this.sTitle = sTitle;
        this.vList = vList;
    }

    public String className() {
        return "HUYA.MatchPresenterListNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchPresenterListNotice";
    }

    /**
     * A CloneNotSupportedException from super.clone() results in a null return.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclasses never compare equal.
        if (null == o || MatchPresenterListNotice.class != o.getClass()) {
            return false;
        }

        MatchPresenterListNotice t = (MatchPresenterListNotice) o;
        return (JceUtil.equals(sTitle, t.sTitle) && JceUtil.equals(vList,
                t.vList));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sTitle), JceUtil.hashCode(vList)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Assigned straight to the fields; the class defines no setters.
        sTitle = jceinputstream.readString(3, false);
        if (cache_vList == null) {
            cache_vList = new ArrayList<com.duowan.HUYA.LMPresenterInfo>();
            LMPresenterInfo t = new LMPresenterInfo();
            cache_vList.add(t);
        }
        vList = jceinputstream
                .read(cache_vList, 4, false);
    }

    /**
     * Null fields are omitted, so a notice with a null list encodes only tag 3.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (sTitle != null) {
            jceoutputstream.write(sTitle, 3);
        }
        if (vList != null) {
            jceoutputstream.write(vList, 4);
        }
    }

    public void display(StringBuilder stringBuilder, int paramInt) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringBuilder, paramInt);

        jcedisplayer.display(sTitle, "sTitle");
        jcedisplayer.display(vList, "vList");
    }
    /**
     * Implement Parcelable interface
     */
    public static final Parcelable.Creator<MatchPresenterListNotice> CREATOR = new Parcelable.Creator<MatchPresenterListNotice>() {
        @Override
        public MatchPresenterListNotice createFromParcel(Parcel source) {
            // Rebuilds the notice from the byte array written by writeToParcel by running readFrom
            // on a new instance.
            byte[] mRequestByte = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mRequestByte);

            MatchPresenterListNotice response = new MatchPresenterListNotice();
            response.readFrom(_is);
            return response;
        }

        @Override
        public MatchPresenterListNotice[] newArray(int size) {
            return new MatchPresenterListNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo so the parcel holds exactly the JCE bytes that CREATOR
        // expects.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte b[] = os.toByteArray();
        dest.writeByteArray(b);
    }
}
