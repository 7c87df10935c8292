/*
 * Carries a list of ReserveGamePushInfo entries for a reservation push, encoded as JCE tag 0 and
 * passed between Android components as a Parcel. readFrom decodes the list against a static
 * template and writeTo writes it back under the same tag. writeToParcel and CREATOR wrap those JCE
 * bytes as one Parcel byte array.
 */
package com.duowan.GameCenter;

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

public class ReserveGamePushList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null by default, and a null list writes nothing, so the tag is then absent from the stream.
     */
    @Nullable
    public ArrayList<ReserveGamePushInfo> vPushInfo = null;

    /**
     * Static template shared by all instances; it holds one sample ReserveGamePushInfo only so the
     * reader knows the element type.
     */
    public static ArrayList<ReserveGamePushInfo> cache_vPushInfo;

    public ReserveGamePushList() {
    }

    public ReserveGamePushList(ArrayList<ReserveGamePushInfo> vPushInfo) {
        this.vPushInfo = vPushInfo;
    }

    public String className() {
        return "GameCenter.ReserveGamePushList";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy, so the clone and the original share the same ArrayList and its
            // elements, and a change through one shows in the other.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if(null != this.vPushInfo) {
            // An empty but non-null list is still written under tag 0; only null is skipped.
            _os.write(this.vPushInfo, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.vPushInfo, "vPushInfo");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else {
            Class<?> otherClass = o.getClass();
            if(ReserveGamePushList.class != otherClass) {
                return false;
            } else {
                ReserveGamePushList other = (ReserveGamePushList)o;
                return JceUtil.equals(this.vPushInfo, other.vPushInfo);
            }
        }
    }

    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.vPushInfo);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if(null == cache_vPushInfo) {
            cache_vPushInfo = new ArrayList();
            ReserveGamePushInfo info = new ReserveGamePushInfo();
            cache_vPushInfo.add(info);
        }

        // vPushInfo is replaced with whatever read returns, even when tag 0 is missing, so an
        // earlier value is not kept.
        this.vPushInfo = ((ArrayList)_is.read(cache_vPushInfo, 0, false));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ReserveGamePushList> CREATOR = new Parcelable.Creator<ReserveGamePushList>() {
        public ReserveGamePushList createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ReserveGamePushList result = new ReserveGamePushList();
            result.readFrom(_is);
            return result;
        }

        public ReserveGamePushList[] newArray(int size) {
            return new ReserveGamePushList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.ReserveGamePushList";
    }
}
