/*
 * Wraps a single list of VideoSDKMaterialPlayModeItem at JCE tag 0, with the same encode, decode,
 * compare and Parcel methods as the other structs in this package. A static one-element list,
 * created on the first readFrom and shared across instances, gives the stream the element type to
 * decode. writeTo skips a null list, so an object left at its default encodes no fields at all.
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

public class GetVideoSDKMaterialPlayModeRsp extends JceStruct implements Cloneable, Parcelable {
    public static ArrayList<VideoSDKMaterialPlayModeItem> cache_vItem;

    public GetVideoSDKMaterialPlayModeRsp() {
    }

    public GetVideoSDKMaterialPlayModeRsp(ArrayList<VideoSDKMaterialPlayModeItem> vItem) {
        this.vItem = vItem;
    }

    @Nullable
    public ArrayList<VideoSDKMaterialPlayModeItem> vItem = null;

    @Override
    public Object clone() {
        try {
            return (GetVideoSDKMaterialPlayModeRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Only vItem is compared, so two responses are equal exactly when JceUtil.equals accepts
        // their lists.
        return JceUtil.equals(this.vItem, ((GetVideoSDKMaterialPlayModeRsp) obj).vItem);
    }

    @Override
    public int hashCode() {
        // For a list hash h the result is 31 + h, because Arrays.hashCode starts at 1 and
        // multiplies by 31 before adding.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItem)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built once; later reads reuse it without checking, so its element must stay a
        // VideoSDKMaterialPlayModeItem.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            cache_vItem.add(new VideoSDKMaterialPlayModeItem());
        }
        // The raw cast is unchecked; the element type comes only from the template list.
        this.vItem = (ArrayList) jceInputStream.read(cache_vItem, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<VideoSDKMaterialPlayModeItem> items = this.vItem;
        if (items != null) {
            jceOutputStream.write(items, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vItem, "vItem");
    }

    public static final Creator<GetVideoSDKMaterialPlayModeRsp> CREATOR = new Creator<GetVideoSDKMaterialPlayModeRsp>() {
        @Override
        public GetVideoSDKMaterialPlayModeRsp createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel and decodes it into a fresh
            // response through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVideoSDKMaterialPlayModeRsp rsp = new GetVideoSDKMaterialPlayModeRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public GetVideoSDKMaterialPlayModeRsp[] newArray(int size) {
            return new GetVideoSDKMaterialPlayModeRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the bytes as one array; flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoSDKMaterialPlayModeRsp";
    }

    public String className() {
        return "HUYA.GetVideoSDKMaterialPlayModeRsp";
    }
}
