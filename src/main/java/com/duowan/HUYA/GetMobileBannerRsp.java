/*
 * Carries an optional list of BannerItem under tag 0 and an optional byte array under tag 1.
 * writeTo and readFrom encode and decode them in JCE tagged form. writeToParcel sends those bytes
 * through a Parcel and CREATOR reads them back, and equals, hashCode and display use the same two
 * fields.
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

public class GetMobileBannerRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetMobileBannerRsp> CREATOR = new Parcelable.Creator<GetMobileBannerRsp>() {
        @Override
        public GetMobileBannerRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetMobileBannerRsp getMobileBannerRsp = new GetMobileBannerRsp();
            getMobileBannerRsp.readFrom(jceInputStream);
            return getMobileBannerRsp;
        }

        @Override
        public GetMobileBannerRsp[] newArray(int size) {
            return new GetMobileBannerRsp[size];
        }
    };
    /**
     * Static prototypes built on the first readFrom and shared by all instances. The one-item list
     * tells the stream the element type, and the one-byte array tells it the field is a byte
     * array.
     */
    public static ArrayList<BannerItem> cache_vBanner;
    public static byte[] cache_vContext;
    @Nullable
    public ArrayList<BannerItem> vBanner = null;
    @Nullable
    public byte[] vContext = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is created only once, so later reads skip this allocation.
        if (cache_vBanner == null) {
            cache_vBanner = new ArrayList<>();
            cache_vBanner.add(new BannerItem());
        }
        // Passing false makes tag 0 optional, and the cast narrows the returned list to ArrayList.
        this.vBanner = (ArrayList) jceInputStream.read(cache_vBanner, 0, false);
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is written only when non-null, so a default instance writes neither tag.
        ArrayList<BannerItem> banner = this.vBanner;
        if (banner != null) {
            jceOutputStream.write(banner, 0);
        }
        byte[] context = this.vContext;
        if (context != null) {
            jceOutputStream.write(context, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vBanner, "vBanner");
        jceDisplayer.display(this.vContext, "vContext");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobileBannerRsp.class != obj.getClass()) {
            return false;
        }
        GetMobileBannerRsp getMobileBannerRsp = (GetMobileBannerRsp) obj;
        // Both fields go through JceUtil.equals, and a difference in either makes the result
        // false.
        return JceUtil.equals(this.vBanner, getMobileBannerRsp.vBanner) && JceUtil.equals(this.vContext, getMobileBannerRsp.vContext);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vBanner), JceUtil.hashCode(this.vContext)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo, so the Parcel holds the same bytes a JCE stream would.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Keeps both references as given, without copying the list or the array.
     */
    public GetMobileBannerRsp(ArrayList<BannerItem> vBanner, byte[] vContext) {
        this.vBanner = vBanner;
        this.vContext = vContext;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Null is returned if cloning is refused, so callers should check for it.
            return null;
        }
    }

    public GetMobileBannerRsp() {
    }

    public String className() {
        // Returns the short type name without the Java package; fullClassName returns the
        // package-qualified one.
        return "HUYA.GetMobileBannerRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileBannerRsp";
    }
}
