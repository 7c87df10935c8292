/*
 * Groups a list of video entries, one live-stream entry and the current video entry, and encodes
 * them with the JCE tagged format under tags 0, 1 and 2. readFrom and writeTo must use matching
 * tags. Nested values are decoded against static template instances that readFrom creates on first
 * use. Parcel support stores the encoded bytes as one array, and CREATOR decodes them into a new
 * instance through readFrom.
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

public class WatchTogetherVideoLiveInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * All three fields start null, so a default instance writes no tags at all.
     */
    @Nullable
    public ArrayList<WatchTogetherVideoItem> vVideoItem = null;
    @Nullable
    public WatchTogetherVideoLiveItem tLiveItem = null;
    @Nullable
    public WatchTogetherVideoItem tCurVideoItem = null;

    public WatchTogetherVideoLiveInfo() {
    }

    /**
     * Keeps the given references, so the list and items stay shared with the caller.
     */
    public WatchTogetherVideoLiveInfo(ArrayList<WatchTogetherVideoItem> vVideoItem, WatchTogetherVideoLiveItem tLiveItem, WatchTogetherVideoItem tCurVideoItem) {
        this.vVideoItem = vVideoItem;
        this.tLiveItem = tLiveItem;
        this.tCurVideoItem = tCurVideoItem;
    }

    @Override
    public Object clone() {
        // Delegates to super.clone() and returns null rather than throwing if cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps subclass instances from comparing equal to this type.
        if (o == null || WatchTogetherVideoLiveInfo.class != o.getClass()) return false;

        WatchTogetherVideoLiveInfo that = (WatchTogetherVideoLiveInfo) o;
        return JceUtil.equals(vVideoItem, that.vVideoItem)
               && JceUtil.equals(tLiveItem, that.tLiveItem)
               && JceUtil.equals(tCurVideoItem, that.tCurVideoItem);
    }

	@Override
	public int hashCode() {
        // Hashes the same three fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(vVideoItem),
            JceUtil.hashCode(tLiveItem),
            JceUtil.hashCode(tCurVideoItem)
        });
	}

    /**
     * These static templates are shared by every instance and built lazily by readFrom, and this
     * class uses them only as decoding templates.
     */
    public static ArrayList<WatchTogetherVideoItem> cache_vVideoItem;

    public static WatchTogetherVideoLiveItem cache_tLiveItem;

    public static WatchTogetherVideoItem cache_tCurVideoItem;

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(vVideoItem, "vVideoItem");
        displayer.display(tLiveItem, "tLiveItem");
        displayer.display(tCurVideoItem, "tCurVideoItem");
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The cached templates tell the stream which types to decode
        if (cache_vVideoItem == null) {
            // The template list holds exactly one element because the stream takes the element
            // type from its first entry.
            cache_vVideoItem = new ArrayList<WatchTogetherVideoItem>();
            WatchTogetherVideoItem vVideoItem_tmp_0 = new WatchTogetherVideoItem();
            cache_vVideoItem.add(vVideoItem_tmp_0);
        }
        vVideoItem = inputStream.read(cache_vVideoItem, 0, false);
        if (cache_tLiveItem == null) {
            cache_tLiveItem = new WatchTogetherVideoLiveItem();
        }
        // The live item and the current video item each use their own template, because the two
        // have different types.
        tLiveItem = inputStream.read(cache_tLiveItem, 1, false);
        if (cache_tCurVideoItem == null) {
            cache_tCurVideoItem = new WatchTogetherVideoItem();
        }
        tCurVideoItem = inputStream.read(cache_tCurVideoItem, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Each field is written only when non-null, so a null field's tag is missing from the
        // output.
        if (vVideoItem != null) {
            outputStream.write(vVideoItem, 0);
        }
        if (tLiveItem != null) {
            outputStream.write(tLiveItem, 1);
        }
        if (tCurVideoItem != null) {
            outputStream.write(tCurVideoItem, 2);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // One byte array per object, which createFromParcel reads back with createByteArray.
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.WatchTogetherVideoLiveInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchTogetherVideoLiveInfo";
    }

    public static final Creator<WatchTogetherVideoLiveInfo> CREATOR = new Creator<WatchTogetherVideoLiveInfo>() {
        @Override
        public WatchTogetherVideoLiveInfo createFromParcel(Parcel parcel) {
            // Decodes by wrapping the bytes and calling readFrom on a default instance, which also
            // sets up the static templates if they are still null.
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            WatchTogetherVideoLiveInfo result = new WatchTogetherVideoLiveInfo();
            result.readFrom(is);
            return result;
        }

        @Override
        public WatchTogetherVideoLiveInfo[] newArray(int size) {
            return new WatchTogetherVideoLiveInfo[size];
        }
    };
}
