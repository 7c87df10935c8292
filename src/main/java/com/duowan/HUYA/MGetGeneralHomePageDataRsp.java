/*
 * Holds a response as a JCE struct of five nullable fields on tags 0 to 4: three lists of MTheme,
 * MAnnouncement and BannerItem entries, then two opaque byte arrays. writeTo skips null fields and
 * readFrom reads every tag as optional, so either side tolerates absent fields. The Parcelable
 * methods wrap that same JCE encoding in one byte array. Tags here do not all line up with the
 * request: vContext is tag 3 in both, but vThemeContext is tag 4 here and tag 5 in the request.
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

public class MGetGeneralHomePageDataRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Each list prototype holds one default element, which gives the stream the element type to
     * decode for that list's tag.
     */
    public static ArrayList<MTheme> cache_vThemes = null;
    public static ArrayList<MAnnouncement> cache_vAnnouncements = null;
    public static ArrayList<BannerItem> cache_vBanner = null;
    public static byte[] cache_vContext = null;
    public static byte[] cache_vThemeContext = null;
    @Nullable
    public ArrayList<MTheme> vThemes = null;
    @Nullable
    public ArrayList<MAnnouncement> vAnnouncements = null;
    @Nullable
    public ArrayList<BannerItem> vBanner = null;
    @Nullable
    public byte[] vContext = null;
    @Nullable
    public byte[] vThemeContext = null;
    public static final Creator<MGetGeneralHomePageDataRsp> CREATOR = new Creator<MGetGeneralHomePageDataRsp>() {
        @Override
        public MGetGeneralHomePageDataRsp createFromParcel(Parcel parcel) {
            // Rebuilds an instance from the single JCE byte array that writeToParcel stored.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MGetGeneralHomePageDataRsp mGetGeneralHomePageDataRsp = new MGetGeneralHomePageDataRsp();
            mGetGeneralHomePageDataRsp.readFrom(jceInputStream);
            return mGetGeneralHomePageDataRsp;
        }

        @Override
        public MGetGeneralHomePageDataRsp[] newArray(int size) {
            return new MGetGeneralHomePageDataRsp[size];
        }
    };

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // A swallowed CloneNotSupportedException leaves copy as null, so callers get null when
            // cloning fails.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vThemes, "vThemes");
        jceDisplayer.display(this.vAnnouncements, "vAnnouncements");
        jceDisplayer.display(this.vBanner, "vBanner");
        jceDisplayer.display(this.vContext, "vContext");
        jceDisplayer.display(this.vThemeContext, "vThemeContext");
    }

    public String className() {
        return "HUYA.MGetGeneralHomePageDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGetGeneralHomePageDataRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so instances of subclasses never compare equal here.
        if (obj != null && MGetGeneralHomePageDataRsp.class == obj.getClass()) {
            MGetGeneralHomePageDataRsp mGetGeneralHomePageDataRsp = (MGetGeneralHomePageDataRsp) obj;
            return JceUtil.equals(this.vThemes, mGetGeneralHomePageDataRsp.vThemes) && JceUtil.equals(this.vAnnouncements, mGetGeneralHomePageDataRsp.vAnnouncements) && JceUtil.equals(this.vBanner, mGetGeneralHomePageDataRsp.vBanner) && JceUtil.equals(this.vContext, mGetGeneralHomePageDataRsp.vContext) && JceUtil.equals(this.vThemeContext, mGetGeneralHomePageDataRsp.vThemeContext);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Five per-field hashes in tag order, over the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vThemes), JceUtil.hashCode(this.vAnnouncements), JceUtil.hashCode(this.vBanner), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.vThemeContext)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built once, by the first readFrom of any instance. Its single default MTheme tells the
        // stream to decode each list entry as an MTheme.
        if (cache_vThemes == null) {
            cache_vThemes = new ArrayList<>();
            cache_vThemes.add(new MTheme());
        }
        // The result is cast to a raw ArrayList and assigned with no check on its element type.
        this.vThemes = (ArrayList) jceInputStream.read(cache_vThemes, 0, false);
        if (cache_vAnnouncements == null) {
            cache_vAnnouncements = new ArrayList<>();
            cache_vAnnouncements.add(new MAnnouncement());
        }
        this.vAnnouncements = (ArrayList) jceInputStream.read(cache_vAnnouncements, 1, false);
        if (cache_vBanner == null) {
            cache_vBanner = new ArrayList<>();
            cache_vBanner.add(new BannerItem());
        }
        this.vBanner = (ArrayList) jceInputStream.read(cache_vBanner, 2, false);
        if (cache_vContext == null) {
            // A single zero byte only marks the byte-array type for tag 3; vThemeContext uses its
            // own separate prototype for tag 4.
            byte[] contextCache = new byte[1];
            cache_vContext = contextCache;
            contextCache[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 3, false);
        if (cache_vThemeContext == null) {
            byte[] themeContextCache = new byte[1];
            cache_vThemeContext = themeContextCache;
            themeContextCache[0] = 0;
        }
        this.vThemeContext = jceInputStream.read(cache_vThemeContext, 4, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores one byte array, which CREATOR unwraps.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Every field here is nullable, so a response with all fields null writes no tags at all.
        ArrayList<MTheme> themes = this.vThemes;
        if (themes != null) {
            jceOutputStream.write(themes, 0);
        }
        ArrayList<MAnnouncement> announcements = this.vAnnouncements;
        if (announcements != null) {
            jceOutputStream.write(announcements, 1);
        }
        ArrayList<BannerItem> banner = this.vBanner;
        if (banner != null) {
            jceOutputStream.write(banner, 2);
        }
        byte[] context = this.vContext;
        if (context != null) {
            jceOutputStream.write(context, 3);
        }
        byte[] themeContext = this.vThemeContext;
        if (themeContext != null) {
            jceOutputStream.write(themeContext, 4);
        }
    }

    public MGetGeneralHomePageDataRsp() {
    }

    /**
     * Keeps the caller's lists and arrays by reference.
     */
    public MGetGeneralHomePageDataRsp(ArrayList<MTheme> vThemes, ArrayList<MAnnouncement> vAnnouncements, ArrayList<BannerItem> vBanner, byte[] vContext, byte[] vThemeContext) {
        this.vThemes = vThemes;
        this.vAnnouncements = vAnnouncements;
        this.vBanner = vBanner;
        this.vContext = vContext;
        this.vThemeContext = vThemeContext;
    }
}
