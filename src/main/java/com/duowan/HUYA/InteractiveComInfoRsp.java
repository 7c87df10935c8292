/*
 * Wraps a single list of interactiveComInfo entries at Jce tag 1 and encodes and decodes it
 * through Jce streams. It crosses an Android Parcel as one Jce byte array, which the CREATOR
 * decodes back through readFrom. The static cache_vComList is built once and then shared by all
 * instances as the sample value for reading the list.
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
import java.util.Collection;

public class InteractiveComInfoRsp extends JceStruct implements Cloneable, Parcelable {
    // -- static --
    public static final Parcelable.Creator<InteractiveComInfoRsp> CREATOR = new Parcelable.Creator<InteractiveComInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public InteractiveComInfoRsp createFromParcel(Parcel _aParcel) {
            // Restores an instance from the byte array that writeToParcel wrote, by decoding it
            // through readFrom.
            byte[] bArray = _aParcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bArray);
            InteractiveComInfoRsp _aInteractiveComInfoRsp = new InteractiveComInfoRsp();
            _aInteractiveComInfoRsp.readFrom(bis);
            return _aInteractiveComInfoRsp;
        }

        @Override // android.os.Parcelable.Creator
        public InteractiveComInfoRsp[] newArray(int size) {
            return new InteractiveComInfoRsp[size];
        }
    };
    /**
     * Starts null and is filled on the first readFrom; after that it is reused by every instance.
     */
    public static ArrayList<interactiveComInfo> cache_vComList = null;
    // -- fields --
    @Nullable
    public ArrayList<interactiveComInfo> vComList = null;

    public InteractiveComInfoRsp() {
    }

    public InteractiveComInfoRsp(ArrayList<interactiveComInfo> vComList) {
        this.vComList = vComList;
    }

    public String className() {
        return "HUYA.InteractiveComInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InteractiveComInfoRsp";
    }

    /**
     * The clone shares the same vComList object with the original, so changing the list through
     * one is seen through the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int iLevel) {
        // The list is cast to Collection, so the list overload of display is chosen.
        new JceDisplayer(sb, iLevel).display((Collection) this.vComList, "vComList");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || InteractiveComInfoRsp.class != o.getClass()) {
            return false;
        }
        // Equality depends only on vComList, compared through JceUtil.equals, and hashCode hashes
        // the same single field.
        return JceUtil.equals((Object) this.vComList, (Object) ((InteractiveComInfoRsp) o).vComList);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.vComList)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _ois) {
        if (cache_vComList == null) {
            cache_vComList = new ArrayList<>();
            // The sample list holds one default interactiveComInfo, which gives the read a
            // non-empty list of the element type.
            cache_vComList.add(new interactiveComInfo());
        }
        // Tag 1 is read as optional, and the result is cast back to ArrayList.
        this.vComList = (ArrayList) _ois.read((Object) cache_vComList, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _oos) {
        // A null list writes nothing, so the encoded output is then empty of tags.
        if (this.vComList != null) {
            _oos.write((Collection) this.vComList, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel payload is exactly the Jce bytes that writeTo produces.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }
}
