/*
 * Holds one item record that travels in two encodings. The first is JCE tagged binary, written by
 * writeTo and read by readFrom. The second is an Android Parcel: writeToParcel wraps the same JCE
 * bytes in one byte array, and CREATOR unwraps them. Each of the eleven fields is bound to a fixed
 * tag from 0 to 10, and writeTo and readFrom must use the same tag for each field. The two static
 * cache fields are shared by every instance; readFrom creates them once on its first call and
 * passes them to the stream as samples of the nested struct type and the string map type.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DIYGiftComponentItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample map passed to read() for tag 9. It is seeded with one String-to-String entry so the
     * stream can see the key and value types. readFrom creates it on its first call, and later
     * calls reuse it.
     */
    public static Map<String, String> cache_mpContext;
    /**
     * Sample struct passed to read() for tag 6. It is created on the first readFrom and then
     * reused by every instance.
     */
    public static DIYAuthInfo cache_tAuthInfo;
    public int iShowStatus = 0;
    public int iComponentItemId = 0;
    public String sName = "";
    public int iWeight = 0;
    public String sShowPicUrl = "";
    public String sResourceUrl = "";
    /**
     * Null by default, so a default-constructed item writes no tag 6.
     */
    public DIYAuthInfo tAuthInfo = null;
    public String sSourcePath = "";
    public int iIsNeedRealTimeRender = 0;
    /**
     * Null by default, so tag 9 is left out of writeTo output until a map is set.
     */
    public Map<String, String> mpContext = null;
    public String sModelResourcePath = "";

    public DIYGiftComponentItem() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iShowStatus, "iShowStatus");
        jceDisplayer.display(this.iComponentItemId, "iComponentItemId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.sShowPicUrl, "sShowPicUrl");
        jceDisplayer.display(this.sResourceUrl, "sResourceUrl");
        jceDisplayer.display(this.tAuthInfo, "tAuthInfo");
        jceDisplayer.display(this.sSourcePath, "sSourcePath");
        jceDisplayer.display(this.iIsNeedRealTimeRender, "iIsNeedRealTimeRender");
        jceDisplayer.display(this.mpContext, "mpContext");
        jceDisplayer.display(this.sModelResourcePath, "sModelResourcePath");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !DIYGiftComponentItem.class.equals(obj.getClass())) {
            return false;
        }
        DIYGiftComponentItem other = (DIYGiftComponentItem) obj;
        return JceUtil.equals(this.iShowStatus, other.iShowStatus) && JceUtil.equals(this.iComponentItemId, other.iComponentItemId) && JceUtil.equals(this.sName, other.sName) && JceUtil.equals(this.iWeight, other.iWeight) && JceUtil.equals(this.sShowPicUrl, other.sShowPicUrl) && JceUtil.equals(this.sResourceUrl, other.sResourceUrl) && JceUtil.equals(this.tAuthInfo, other.tAuthInfo) && JceUtil.equals(this.sSourcePath, other.sSourcePath) && JceUtil.equals(this.iIsNeedRealTimeRender, other.iIsNeedRealTimeRender) && JceUtil.equals(this.mpContext, other.mpContext) && JceUtil.equals(this.sModelResourcePath, other.sModelResourcePath);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYGiftComponentItem";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iShowStatus)), Integer.valueOf(JceUtil.hashCode(this.iComponentItemId)), Integer.valueOf(JceUtil.hashCode(this.sName)), Integer.valueOf(JceUtil.hashCode(this.iWeight)), Integer.valueOf(JceUtil.hashCode(this.sShowPicUrl)), Integer.valueOf(JceUtil.hashCode(this.sResourceUrl)), Integer.valueOf(JceUtil.hashCode(this.tAuthInfo)), Integer.valueOf(JceUtil.hashCode(this.sSourcePath)), Integer.valueOf(JceUtil.hashCode(this.iIsNeedRealTimeRender)), Integer.valueOf(JceUtil.hashCode(this.mpContext)), Integer.valueOf(JceUtil.hashCode(this.sModelResourcePath))});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iShowStatus = jceInputStream.read(this.iShowStatus, 0, false);
        this.iComponentItemId = jceInputStream.read(this.iComponentItemId, 1, false);
        this.sName = jceInputStream.readString(2, false);
        this.iWeight = jceInputStream.read(this.iWeight, 3, false);
        this.sShowPicUrl = jceInputStream.readString(4, false);
        this.sResourceUrl = jceInputStream.readString(5, false);
        // The cache is passed to read() as the sample for the nested struct type; the value
        // assigned to tAuthInfo is whatever read() returns.
        if (cache_tAuthInfo == null) {
            cache_tAuthInfo = new DIYAuthInfo();
        }
        this.tAuthInfo = jceInputStream.read(cache_tAuthInfo, 6, false);
        this.sSourcePath = jceInputStream.readString(7, false);
        this.iIsNeedRealTimeRender = jceInputStream.read(this.iIsNeedRealTimeRender, 8, false);
        if (cache_mpContext == null) {
            cache_mpContext = new HashMap<>();
            // The empty-string entry exists only so the sample map carries String keys and values
            // when the stream reads tag 9.
            cache_mpContext.put("", "");
        }
        this.mpContext = (Map) jceInputStream.read(cache_mpContext, 9, false);
        this.sModelResourcePath = jceInputStream.readString(10, false);
    }

    public String className() {
        return "HUYA.DIYGiftComponentItem";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iShowStatus, 0);
        jceOutputStream.write(this.iComponentItemId, 1);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 2);
        }
        jceOutputStream.write(this.iWeight, 3);
        String showPicUrl = this.sShowPicUrl;
        if (showPicUrl != null) {
            jceOutputStream.write(showPicUrl, 4);
        }
        String resourceUrl = this.sResourceUrl;
        if (resourceUrl != null) {
            jceOutputStream.write(resourceUrl, 5);
        }
        DIYAuthInfo authInfo = this.tAuthInfo;
        if (authInfo != null) {
            jceOutputStream.write(authInfo, 6);
        }
        String sourcePath = this.sSourcePath;
        if (sourcePath != null) {
            jceOutputStream.write(sourcePath, 7);
        }
        jceOutputStream.write(this.iIsNeedRealTimeRender, 8);
        Map<String, String> context = this.mpContext;
        if (context != null) {
            jceOutputStream.write(context, 9);
        }
        String modelResourcePath = this.sModelResourcePath;
        if (modelResourcePath != null) {
            jceOutputStream.write(modelResourcePath, 10);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores each argument as given, including null, and keeps the caller's map and struct
     * references without copying them.
     */
    public DIYGiftComponentItem(int iShowStatus, int iComponentItemId, String sName, int iWeight, String sShowPicUrl, String sResourceUrl, DIYAuthInfo tAuthInfo, String sSourcePath, int iIsNeedRealTimeRender, Map<String, String> mpContext, String sModelResourcePath) {
        this.iShowStatus = iShowStatus;
        this.iComponentItemId = iComponentItemId;
        this.sName = sName;
        this.iWeight = iWeight;
        this.sShowPicUrl = sShowPicUrl;
        this.sResourceUrl = sResourceUrl;
        this.tAuthInfo = tAuthInfo;
        this.sSourcePath = sSourcePath;
        this.iIsNeedRealTimeRender = iIsNeedRealTimeRender;
        this.mpContext = mpContext;
        this.sModelResourcePath = sModelResourcePath;
    }

    /**
     * Rebuilds an item from the byte array written by writeToParcel. It wraps the bytes in a
     * JceInputStream and lets readFrom decode them into a fresh default-constructed item.
     */
    public static final Parcelable.Creator<DIYGiftComponentItem> CREATOR = new Parcelable.Creator<DIYGiftComponentItem>() {
        @Override
        public DIYGiftComponentItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DIYGiftComponentItem item = new DIYGiftComponentItem();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public DIYGiftComponentItem[] newArray(int size) {
            return new DIYGiftComponentItem[size];
        }
    };
}
