/*
 * Describes a size template, including a nested pop-window struct, and converts it to and from the
 * JCE tagged binary format under consecutive tags 0 to 7. writeTo and readFrom must keep the same
 * tag for each field, and the nested struct is decoded through a static template instance created
 * on first use. Parcel transport wraps the JCE encoding as one byte array, so parcelling goes
 * through writeTo and readFrom as well. equals and hashCode cover all eight fields.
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

public class MessageSizeTemplateBaseInfo extends JceStruct implements Cloneable, Parcelable {
    public long lSizeTemplateId = 0;
    @Nullable
    public String sName = "";
    @Nullable
    public String sViewIcon = "";
    public long lWeight = 0;
    public int iAuthFlag = 0;
    public int iExtraSizeAdd = 0;
    @Nullable
    public MesgSizeTemplatePopWindow tWindow = null;
    public int iNameSize = 0;

    public MessageSizeTemplateBaseInfo() {
    }

    public String className() {
        return "HUYA.MessageSizeTemplateBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageSizeTemplateBaseInfo";
    }

    /**
     * Returns null rather than throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * tWindow is stored by reference, so this template and the caller share the same pop-window
     * object.
     */
    public MessageSizeTemplateBaseInfo(long lSizeTemplateId, String sName, String sViewIcon, long lWeight, int iAuthFlag, int iExtraSizeAdd, MesgSizeTemplatePopWindow tWindow, int iNameSize) {
        this.lSizeTemplateId = lSizeTemplateId;
        this.sName = sName;
        this.sViewIcon = sViewIcon;
        this.lWeight = lWeight;
        this.iAuthFlag = iAuthFlag;
        this.iExtraSizeAdd = iExtraSizeAdd;
        this.tWindow = tWindow;
        this.iNameSize = iNameSize;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lSizeTemplateId, "lSizeTemplateId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sViewIcon, "sViewIcon");
        jceDisplayer.display(this.lWeight, "lWeight");
        jceDisplayer.display(this.iAuthFlag, "iAuthFlag");
        jceDisplayer.display(this.iExtraSizeAdd, "iExtraSizeAdd");
        jceDisplayer.display(this.tWindow, "tWindow");
        jceDisplayer.display(this.iNameSize, "iNameSize");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison keeps subclass instances from ever equalling this type.
        if (MessageSizeTemplateBaseInfo.class != obj.getClass()) {
            return false;
        }
        MessageSizeTemplateBaseInfo messageSizeTemplateBaseInfo = (MessageSizeTemplateBaseInfo) obj;
        return JceUtil.equals(this.lSizeTemplateId, messageSizeTemplateBaseInfo.lSizeTemplateId) && JceUtil.equals(this.sName, messageSizeTemplateBaseInfo.sName) && JceUtil.equals(this.sViewIcon, messageSizeTemplateBaseInfo.sViewIcon) && JceUtil.equals(this.lWeight, messageSizeTemplateBaseInfo.lWeight) && JceUtil.equals(this.iAuthFlag, messageSizeTemplateBaseInfo.iAuthFlag) && JceUtil.equals(this.iExtraSizeAdd, messageSizeTemplateBaseInfo.iExtraSizeAdd) && JceUtil.equals(this.tWindow, messageSizeTemplateBaseInfo.tWindow) && JceUtil.equals(this.iNameSize, messageSizeTemplateBaseInfo.iNameSize);
    }

    public int hashCode() {
        // Arrays.hashCode folds the eight field hashes starting from 1, multiplying by 31 before
        // each addition; with h0 to h7 it ends as (... ((31 + h0) * 31 + h1) ...) * 31 + h7.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSizeTemplateId), JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sViewIcon), JceUtil.hashCode(this.lWeight), JceUtil.hashCode(this.iAuthFlag),
                JceUtil.hashCode(this.iExtraSizeAdd), JceUtil.hashCode(this.tWindow), JceUtil.hashCode(this.iNameSize)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the current field value as the fallback for an absent tag, so
        // numeric fields missing from the stream keep what a fresh instance holds, which is 0.
        this.lSizeTemplateId = jceInputStream.read(this.lSizeTemplateId, 0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sViewIcon = jceInputStream.readString(2, false);
        this.lWeight = jceInputStream.read(this.lWeight, 3, false);
        this.iAuthFlag = jceInputStream.read(this.iAuthFlag, 4, false);
        this.iExtraSizeAdd = jceInputStream.read(this.iExtraSizeAdd, 5, false);

        // The blank pop-window instance is only a template telling the stream which struct type to
        // decode for tag 6; it is built once and shared by all instances.
        if (cache_tWindow == null) {
            cache_tWindow = new MesgSizeTemplatePopWindow();
        }
        this.tWindow = jceInputStream.read(cache_tWindow, 6, false);
        this.iNameSize = jceInputStream.read(this.iNameSize, 7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lSizeTemplateId, 0);
        // Null strings and a null tWindow are skipped, so their tags are missing from the output;
        // the five numeric fields are always written.
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 1);
        }
        if (this.sViewIcon != null) {
            jceOutputStream.write(this.sViewIcon, 2);
        }
        jceOutputStream.write(this.lWeight, 3);
        jceOutputStream.write(this.iAuthFlag, 4);
        jceOutputStream.write(this.iExtraSizeAdd, 5);
        if (this.tWindow != null) {
            jceOutputStream.write(this.tWindow, 6);
        }
        jceOutputStream.write(this.iNameSize, 7);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the nested window travels inside the same JCE byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Shared across every instance; readFrom assigns it only while it is null.
     */
    public static MesgSizeTemplatePopWindow cache_tWindow;

    public static final Parcelable.Creator<MessageSizeTemplateBaseInfo> CREATOR = new Parcelable.Creator<MessageSizeTemplateBaseInfo>() {
        public MessageSizeTemplateBaseInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream(parcel.createByteArray());
            MessageSizeTemplateBaseInfo messageSizeTemplateBaseInfo = new MessageSizeTemplateBaseInfo();
            messageSizeTemplateBaseInfo.readFrom(jceInputStream);
            return messageSizeTemplateBaseInfo;
        }

        public MessageSizeTemplateBaseInfo[] newArray(int size) {
            return new MessageSizeTemplateBaseInfo[size];
        }
    };
}
