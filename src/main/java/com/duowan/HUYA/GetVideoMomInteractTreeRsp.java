/*
 * Wraps one optional list of VideoInteractItem entries, vTree, as a Jce struct with a single field
 * under tag 0. Decoding goes through readFrom with a static sample list built on first use. The
 * Parcelable path stores the full Jce encoding as one byte array in the parcel and reads it back
 * the same way.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVideoMomInteractTreeRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<VideoInteractItem> vTree = null;


    /**
     * Returns null when super.clone throws CloneNotSupportedException, instead of passing the
     * exception on.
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
        jceDisplayer.display(vTree, "vTree");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the identical runtime class before vTree is compared.
        if (obj == null || GetVideoMomInteractTreeRsp.class != obj.getClass()) {
            return false;
        }
        GetVideoMomInteractTreeRsp getVideoMomInteractTreeRsp = (GetVideoMomInteractTreeRsp) obj;
        return com.duowan.taf.jce.JceUtil.equals(vTree, getVideoMomInteractTreeRsp.vTree);
    }

    public int hashCode() {
        // Even with one field, the hash goes through a one-element int array, so it is built the
        // same way as in the structs with several fields.
        return Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(vTree)});
    }


    public void readFrom(JceInputStream jceInputStream) {
        // The shared template is created once with one sample VideoInteractItem and kept for all
        // instances; the stream's return value is then cast to ArrayList.
        if (cache_vTree == null) {
            cache_vTree = new ArrayList<>();
            VideoInteractItem item = new VideoInteractItem();
            cache_vTree.add(item);
        }
        this.vTree = (ArrayList) jceInputStream.read(cache_vTree, 0, false);
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        // When vTree is null, writeTo writes nothing, so the encoded struct is empty.
        if (vTree != null) {
            jceOutputStream.write(vTree, 0);
        }
    }

    public GetVideoMomInteractTreeRsp() {
    }

    public GetVideoMomInteractTreeRsp(ArrayList<VideoInteractItem> vTree) {
        this.vTree = vTree;
    }

    public String className() {
        return "HUYA.GetVideoMomInteractTreeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoMomInteractTreeRsp";
    }

    public static ArrayList<VideoInteractItem> cache_vTree;


    public static final Creator<GetVideoMomInteractTreeRsp> CREATOR = new Creator<GetVideoMomInteractTreeRsp>() {
        public GetVideoMomInteractTreeRsp createFromParcel(Parcel parcel) {
            byte[] readBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readBytes);
            GetVideoMomInteractTreeRsp jceStruct = new GetVideoMomInteractTreeRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetVideoMomInteractTreeRsp[] newArray(int size) {
            return new GetVideoMomInteractTreeRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the parcel always receives exactly one byte array, which is what
     * CREATOR.createFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
