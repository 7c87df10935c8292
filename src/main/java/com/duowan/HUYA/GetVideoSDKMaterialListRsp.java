/*
 * Holds a response carrying a list of material entries, an int flag named iHasMore and a message
 * string. These travel as JCE tags 0, 1 and 2. readFrom decodes them using a shared one-element
 * template list, and writeTo emits the same tags, leaving out the list or the message when either
 * is null. Parcel transfer wraps those same encoded bytes.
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

public class GetVideoSDKMaterialListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and shared by every instance. Its single VideoSDKMaterial
     * entry tells the stream the element type of the tag 0 list.
     */
    public static ArrayList<VideoSDKMaterial> cache_vMaterial;
    public static final Parcelable.Creator<GetVideoSDKMaterialListRsp> CREATOR = new Parcelable.Creator<GetVideoSDKMaterialListRsp>() {
        @Override
        public GetVideoSDKMaterialListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the byte array written by writeToParcel; the two must use the same
            // createByteArray and writeByteArray pairing.
            jceInputStream.warp(bytes);
            GetVideoSDKMaterialListRsp getVideoSDKMaterialListRsp = new GetVideoSDKMaterialListRsp();
            getVideoSDKMaterialListRsp.readFrom(jceInputStream);
            return getVideoSDKMaterialListRsp;
        }

        @Override
        public GetVideoSDKMaterialListRsp[] newArray(int size) {
            return new GetVideoSDKMaterialListRsp[size];
        }
    };

    @Nullable
    public ArrayList<VideoSDKMaterial> vMaterial = null;
    /**
     * Travels as tag 1 and is written even when it is 0.
     */
    public int iHasMore = 0;
    @Nullable
    public String sMessage = "";

    public GetVideoSDKMaterialListRsp() {
    }

    @Override
    public Object clone() {
        // On CloneNotSupportedException this yields null, so callers should not assume a non-null
        // copy.
        try {
            return (GetVideoSDKMaterialListRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vMaterial, "vMaterial");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetVideoSDKMaterialListRsp.class != obj.getClass()) {
            return false;
        }
        GetVideoSDKMaterialListRsp getVideoSDKMaterialListRsp = (GetVideoSDKMaterialListRsp) obj;
        // Compares the list, the flag and the message through JceUtil. It is false as soon as one
        // of them differs.
        return JceUtil.equals(this.vMaterial, getVideoSDKMaterialListRsp.vMaterial) && JceUtil.equals(this.iHasMore, getVideoSDKMaterialListRsp.iHasMore) && JceUtil.equals(this.sMessage, getVideoSDKMaterialListRsp.sMessage);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in the same order that equals checks them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMaterial), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built only while it is still null. Later decodes reuse the same list,
        // and the list itself is never read as data for this response.
        if (cache_vMaterial == null) {
            cache_vMaterial = new ArrayList<>();
            cache_vMaterial.add(new VideoSDKMaterial());
        }
        this.vMaterial = (ArrayList) jceInputStream.read(cache_vMaterial, 0, false);
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
        this.sMessage = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is omitted entirely. For example, vMaterial null, iHasMore 1 and sMessage
        // "ok" encode only tags 1 and 2.
        ArrayList<VideoSDKMaterial> materials = this.vMaterial;
        if (materials != null) {
            jceOutputStream.write(materials, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the three values directly. A null list or message is allowed and makes writeTo skip
     * that tag.
     */
    public GetVideoSDKMaterialListRsp(ArrayList<VideoSDKMaterial> vMaterial, int iHasMore, String sMessage) {
        this.vMaterial = vMaterial;
        this.iHasMore = iHasMore;
        this.sMessage = sMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetVideoSDKMaterialListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoSDKMaterialListRsp";
    }
}
