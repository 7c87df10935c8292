/*
 * Holds a list of meeting seats as a JCE struct that can travel over the JCE wire format and
 * through Android Parcels. The Parcel path reuses the JCE path: writeToParcel runs writeTo into a
 * byte array, and CREATOR wraps that array in a JceInputStream and calls readFrom on a fresh
 * instance. readFrom relies on the static cache_vSeats as the template for decoding the list. That
 * template is built on the first read and shared by every instance.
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

public class GetMakeFriendsMicRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and filled lazily in readFrom. It serves only as a decoding template
     * and is never stored as a field value.
     */
    public static ArrayList<MakeFriendsMeetingSeat> cache_vSeats;
    public static final Parcelable.Creator<GetMakeFriendsMicRsp> CREATOR = new Parcelable.Creator<GetMakeFriendsMicRsp>() {
        @Override
        public GetMakeFriendsMicRsp createFromParcel(Parcel parcel) {
            // Must read exactly the one byte array that writeToParcel wrote, otherwise the parcel
            // position is off for whatever follows it.
            byte[] readArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readArray);
            GetMakeFriendsMicRsp getMakeFriendsMicRsp = new GetMakeFriendsMicRsp();
            getMakeFriendsMicRsp.readFrom(jceInputStream);
            return getMakeFriendsMicRsp;
        }

        @Override
        public GetMakeFriendsMicRsp[] newArray(int size) {
            return new GetMakeFriendsMicRsp[size];
        }
    };
    
    /**
     * Null means the seat list was never set or was not in the decoded stream.
     */
    @Nullable
    public ArrayList<MakeFriendsMeetingSeat> vSeats = null;

    public GetMakeFriendsMicRsp() {
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same vSeats list. The
            // catch branch cannot run, because the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vSeats, "vSeats");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing the exact class keeps equals symmetric, so a subclass instance is never equal
        // to this one.
        if (obj == null || GetMakeFriendsMicRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vSeats, ((GetMakeFriendsMicRsp) obj).vSeats);
    }

    @Override
    public int hashCode() {
        // Wrapping the single field hash in an array follows the multi-field structs and stays
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vSeats)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vSeats == null) {
            // the prototype element tells the stream which element type to decode
            cache_vSeats = new ArrayList<>();
            cache_vSeats.add(new MakeFriendsMeetingSeat());
        }
        // Tag 0 is read with the false flag, which marks it optional. The raw ArrayList cast is
        // needed because the stream hands back the template's type without generics.
        this.vSeats = (ArrayList) jceInputStream.read(cache_vSeats, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MakeFriendsMeetingSeat> vSeats = this.vSeats;
        // A null list is left out entirely, so the encoded bytes carry no tag 0.
        if (vSeats != null) {
            jceOutputStream.write(vSeats, 0);
        }
    }

    @Override
    public int describeContents() {
        // Only serialized bytes go into the parcel and no file descriptors, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetMakeFriendsMicRsp(ArrayList<MakeFriendsMeetingSeat> vSeats) {
        this.vSeats = vSeats;
    }

    public String className() {
        // Returns the short JCE name without the Java package; fullClassName below adds the
        // package.
        return "HUYA.GetMakeFriendsMicRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMakeFriendsMicRsp";
    }
}
