/*
 * Carries one skin record (a name, a URL, a start and an end long, an MD5 string and a
 * string-to-string context map) and converts it to and from the JCE tagged binary format and
 * Android parcels. writeTo and readFrom both use tags 0 to 5 in field order, and the parcel path
 * wraps those same bytes, so a tag change must be made in both methods. equals, hashCode and
 * display cover the same six fields, while the static cache_mpContext map is built on the first
 * readFrom and reused afterwards.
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

public class ACSkinInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample map passed to the stream for tag 5; its single placeholder pair gives the key and
     * value types, and it is shared by all instances.
     */
    public static Map<String, String> cache_mpContext;
    @Nullable
    public String sName = "";
    @Nullable
    public String sUrl = "";
    /**
     * Plain longs that writeTo always emits, unlike the nullable fields; nothing here checks that
     * lStartTime comes before lEndTime.
     */
    public long lStartTime = 0;
    public long lEndTime = 0;
    @Nullable
    public String sMd5 = "";
    @Nullable
    public Map<String, String> mpContext = null;
    /**
     * Reads back the one byte array written by writeToParcel and decodes it with readFrom into a
     * fresh instance.
     */
    public static final Parcelable.Creator<ACSkinInfo> CREATOR = new Parcelable.Creator<ACSkinInfo>() {
        @Override // android.os.Parcelable.Creator
        public ACSkinInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACSkinInfo aCSkinInfo = new ACSkinInfo();
            aCSkinInfo.readFrom(jceInputStream);
            return aCSkinInfo;
        }

        @Override // android.os.Parcelable.Creator
        public ACSkinInfo[] newArray(int size) {
            return new ACSkinInfo[size];
        }
    };

    public ACSkinInfo() {
    }

    public ACSkinInfo(String sName, String sUrl, long lStartTime, long lEndTime, String sMd5, Map<String, String> mpContext) {
        this.sName = sName;
        this.sUrl = sUrl;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.sMd5 = sMd5;
        this.mpContext = mpContext;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACSkinInfo";
    }

    public String className() {
        return "HUYA.ACSkinInfo";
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lEndTime, "lEndTime");
        jceDisplayer.display(this.sMd5, "sMd5");
        jceDisplayer.display(this.mpContext, "mpContext");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Exact class match, so subclasses never compare equal; all six fields must then match
            // through JceUtil.equals.
            if (obj != null && ACSkinInfo.class == obj.getClass()) {
                ACSkinInfo aCSkinInfo = (ACSkinInfo) obj;
                return JceUtil.equals(this.sName, aCSkinInfo.sName) && JceUtil.equals(this.sUrl, aCSkinInfo.sUrl) && JceUtil.equals(this.lStartTime, aCSkinInfo.lStartTime) && JceUtil.equals(this.lEndTime, aCSkinInfo.lEndTime) && JceUtil.equals(this.sMd5, aCSkinInfo.sMd5) && JceUtil.equals(this.mpContext, aCSkinInfo.mpContext);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals checks, keeping equal objects on equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.mpContext)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sName = jceInputStream.readString(0, false);
        this.sUrl = jceInputStream.readString(1, false);
        // The current values act as fallbacks when tags 2 and 3 are absent, so a freshly built
        // object keeps 0 for each.
        this.lStartTime = jceInputStream.read(this.lStartTime, 2, false);
        this.lEndTime = jceInputStream.read(this.lEndTime, 3, false);
        this.sMd5 = jceInputStream.readString(4, false);
        // The context cache is filled once with a single pair and then reused by every later
        // readFrom.
        if (cache_mpContext == null) {
            cache_mpContext = new HashMap<>();
            cache_mpContext.put("", "");
        }
        this.mpContext = (Map) jceInputStream.read(cache_mpContext, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // With sUrl null and the other strings and the map set, only tags 0, 2, 3, 4 and 5 are
        // written, and readFrom on those bytes finds tag 1 missing.
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 0);
        }
        String sUrl = this.sUrl;
        if (sUrl != null) {
            jceOutputStream.write(sUrl, 1);
        }
        jceOutputStream.write(this.lStartTime, 2);
        jceOutputStream.write(this.lEndTime, 3);
        String sMd5 = this.sMd5;
        if (sMd5 != null) {
            jceOutputStream.write(sMd5, 4);
        }
        Map<String, String> mpContext = this.mpContext;
        if (mpContext != null) {
            jceOutputStream.write(mpContext, 5);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Reuses the JCE encoding from writeTo as the parcel payload; flags are ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
