/*
 * Holds one banner entry, made of four strings, a red-dot int and a string-to-string map, and
 * moves it between Java fields, the JCE tagged binary format and Android Parcels. writeTo and
 * readFrom give each field a fixed tag from 0 to 5, and the two must keep the same tag for each
 * field. writeToParcel runs writeTo into a fresh buffer and stores the bytes as one array. CREATOR
 * reverses this by wrapping that array and calling readFrom on a new instance. equals, hashCode
 * and display walk the same six fields in tag order.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HuCheBannerContent extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template map that readFrom hands to the stream for tag 5 so the stream knows to build String
     * keys and String values; it is created on the first readFrom and then shared by every
     * instance as a type sample, never as data.
     */
    public static Map<String, String> cache_mExeParam;
    public static final Creator<HuCheBannerContent> CREATOR;
    @Nullable
    public String sSubTitle = "";
    @Nullable
    public String sContent = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sJumpURL = "";
    public int iRedDot = 0;
    @Nullable
    public Map<String, String> mExeParam = null;

    public HuCheBannerContent() {
    }

    /**
     * Stores the given references as they are, so the caller's map becomes this object's map and
     * later changes to it show up here.
     */
    public HuCheBannerContent(String sSubTitle, String sContent, String sIcon, String sJumpURL, int iRedDot, Map<String, String> mExeParam) {
        this.sSubTitle = sSubTitle;
        this.sContent = sContent;
        this.sIcon = sIcon;
        this.sJumpURL = sJumpURL;
        this.iRedDot = iRedDot;
        this.mExeParam = mExeParam;
    }

    public String className() {
        return "HUYA.HuCheBannerContent";
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same mExeParam map; the catch
     * cannot fire because the class implements Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sSubTitle, "sSubTitle");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sJumpURL, "sJumpURL");
        jceDisplayer.display(this.iRedDot, "iRedDot");
        jceDisplayer.display((Map) this.mExeParam, "mExeParam");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never counts as equal, even with
        // identical fields.
        if (obj == null || HuCheBannerContent.class != obj.getClass()) {
            return false;
        }
        HuCheBannerContent huCheBannerContent = (HuCheBannerContent) obj;
        if (JceUtil.equals((Object) this.sSubTitle, (Object) huCheBannerContent.sSubTitle) && JceUtil.equals((Object) this.sContent, (Object) huCheBannerContent.sContent) && JceUtil.equals((Object) this.sIcon, (Object) huCheBannerContent.sIcon) && JceUtil.equals((Object) this.sJumpURL, (Object) huCheBannerContent.sJumpURL) && JceUtil.equals(this.iRedDot, huCheBannerContent.iRedDot) && JceUtil.equals(this.mExeParam, huCheBannerContent.mExeParam)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HuCheBannerContent";
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects get equal hashes; for
     * per-field hashes h0..h5, Arrays.hashCode yields ((((31+h0)*31+h1)*31+h2)...)*31+h5.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.sSubTitle), JceUtil.hashCode((Object) this.sContent), JceUtil.hashCode((Object) this.sIcon), JceUtil.hashCode((Object) this.sJumpURL), JceUtil.hashCode(this.iRedDot), JceUtil.hashCode(this.mExeParam)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sSubTitle = jceInputStream.readString(0, false);
        this.sContent = jceInputStream.readString(1, false);
        this.sIcon = jceInputStream.readString(2, false);
        this.sJumpURL = jceInputStream.readString(3, false);
        // The current value of iRedDot is passed as the fallback in case tag 4 is absent, and
        // false marks the tag as optional.
        this.iRedDot = jceInputStream.read(this.iRedDot, 4, false);
        // Lazily fills the shared template before its first use, because the map read at tag 5
        // needs a sample entry to know its element types.
        if (cache_mExeParam == null) {
            HashMap hashMap = new HashMap();
            cache_mExeParam = hashMap;
            hashMap.put("", "");
        }
        this.mExeParam = (Map) jceInputStream.read(cache_mExeParam, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String subTitle = this.sSubTitle;
        // A null string is left out entirely, so its tag is absent from the stream rather than
        // written as empty.
        if (subTitle != null) {
            jceOutputStream.write(subTitle, 0);
        }
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.write(content, 1);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 2);
        }
        String jumpURL = this.sJumpURL;
        if (jumpURL != null) {
            jceOutputStream.write(jumpURL, 3);
        }
        // Primitives have no null state, so iRedDot is always written, even when it is 0.
        jceOutputStream.write(this.iRedDot, 4);
        Map<String, String> mExeParam = this.mExeParam;
        if (mExeParam != null) {
            jceOutputStream.write((Map) mExeParam, 5);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct travels as one JCE byte array, which createFromParcel
     * below must read back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        Creator<HuCheBannerContent> creator = new Creator<HuCheBannerContent>() {

            // Must mirror writeToParcel exactly: it reads one byte array, hands it to the stream
            // through warp, and decodes it into a fresh default instance.
            public HuCheBannerContent createFromParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                HuCheBannerContent huCheBannerContent = new HuCheBannerContent();
                huCheBannerContent.readFrom(jceInputStream);
                return huCheBannerContent;
            }

            public HuCheBannerContent[] newArray(int size) {
                return new HuCheBannerContent[size];
            }
        };
        CREATOR = creator;
    }
}
