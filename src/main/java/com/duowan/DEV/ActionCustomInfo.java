/*
 * Holds the size, position, title, body text, two URL strings and a nested CustomParam for a
 * custom action, and converts it to and from the JCE tagged binary format using tags 0 to 8.
 * readFrom and writeTo must keep each field on the same tag, because the Parcelable support is
 * built on them. writeToParcel encodes to a JCE byte array, and CREATOR decodes that array into a
 * new instance. The static cache_customParam is a decoding template shared by every instance.
 */
package com.duowan.DEV;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActionCustomInfo extends JceStruct implements Cloneable, Parcelable {
    public float width = 0.0F;

    public float height = 0.0F;

    public float xPosition = 0.0F;

    public float yPosition = 0.0F;

    @Nullable
    public String messageTitle = "";

    @Nullable
    public String messageContent = "";

    @Nullable
    public String pcH5Url = "";

    @Nullable
    public String zsH5Url = "";

    @Nullable
    public CustomParam customParam = null;

    public ActionCustomInfo() {
    }

    /**
     * Assigns every argument as given. Null strings or a null customParam are accepted and are
     * later left out of writeTo.
     */
    public ActionCustomInfo(float width, float height, float xPosition, float yPosition, String messageTitle, String messageContent, String pcH5Url, String zsH5Url, CustomParam customParam) {
        this.width = width;
        this.height = height;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
        this.pcH5Url = pcH5Url;
        this.zsH5Url = zsH5Url;
        this.customParam = customParam;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "DEV.ActionCustomInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Writes the nine fields in tag order, each labelled with its field name, at depth level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.width, "width");
        jceDisplayer.display(this.height, "height");
        jceDisplayer.display(this.xPosition, "xPosition");
        jceDisplayer.display(this.yPosition, "yPosition");
        jceDisplayer.display(this.messageTitle, "messageTitle");
        jceDisplayer.display(this.messageContent, "messageContent");
        jceDisplayer.display(this.pcH5Url, "pcH5Url");
        jceDisplayer.display(this.zsH5Url, "zsH5Url");
        jceDisplayer.display(this.customParam, "customParam");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares getClass exactly, so instances of subclasses are never equal to this type.
        if (obj == null || ActionCustomInfo.class != obj.getClass()) {
            return false;
        }
        ActionCustomInfo actionCustomInfo = (ActionCustomInfo) obj;
        // Equality needs all nine fields to match, including the nested customParam.
        return JceUtil.equals(this.width, actionCustomInfo.width) && JceUtil.equals(this.height, actionCustomInfo.height) && JceUtil.equals(this.xPosition, actionCustomInfo.xPosition) && JceUtil.equals(this.yPosition, actionCustomInfo.yPosition) && JceUtil.equals(this.messageTitle, actionCustomInfo.messageTitle) && JceUtil.equals(this.messageContent, actionCustomInfo.messageContent) && JceUtil.equals(this.pcH5Url, actionCustomInfo.pcH5Url) && JceUtil.equals(this.zsH5Url, actionCustomInfo.zsH5Url) && JceUtil.equals(this.customParam, actionCustomInfo.customParam);
    }

    public String fullClassName() {
        return "com.duowan.DEV.ActionCustomInfo";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same nine fields that equals checks, which keeps hashCode consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.xPosition), JceUtil.hashCode(this.yPosition), JceUtil.hashCode(this.messageTitle), JceUtil.hashCode(this.messageContent), JceUtil.hashCode(this.pcH5Url), JceUtil.hashCode(this.zsH5Url), JceUtil.hashCode(this.customParam)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current float values serve as defaults for the optional tags 0 to 3, so a
        // default-constructed instance keeps 0.0F for any tag that is missing.
        this.width = jceInputStream.read(this.width, 0, false);
        this.height = jceInputStream.read(this.height, 1, false);
        this.xPosition = jceInputStream.read(this.xPosition, 2, false);
        this.yPosition = jceInputStream.read(this.yPosition, 3, false);
        // Tags 4 to 7 are read as strings with no fallback value passed.
        this.messageTitle = jceInputStream.readString(4, false);
        this.messageContent = jceInputStream.readString(5, false);
        this.pcH5Url = jceInputStream.readString(6, false);
        this.zsH5Url = jceInputStream.readString(7, false);
        // A single static CustomParam is created on first use and passed to read as the type
        // template for tag 8. Every later read by any instance reuses it.
        if (cache_customParam == null) {
            cache_customParam = new CustomParam();
        }
        this.customParam = jceInputStream.read(cache_customParam, 8, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Float tags 0 to 3 are always written, even when a value is 0.0F.
        jceOutputStream.write(this.width, 0);
        jceOutputStream.write(this.height, 1);
        jceOutputStream.write(this.xPosition, 2);
        jceOutputStream.write(this.yPosition, 3);
        // Each reference field is written only if it is non-null. For example, a null pcH5Url
        // leaves out tag 6, and readFrom then treats tag 6 as absent.
        String messageTitle = this.messageTitle;
        if (messageTitle != null) {
            jceOutputStream.write(messageTitle, 4);
        }
        String messageContent = this.messageContent;
        if (messageContent != null) {
            jceOutputStream.write(messageContent, 5);
        }
        String pcH5Url = this.pcH5Url;
        if (pcH5Url != null) {
            jceOutputStream.write(pcH5Url, 6);
        }
        String zsH5Url = this.zsH5Url;
        if (zsH5Url != null) {
            jceOutputStream.write(zsH5Url, 7);
        }
        // The nested struct is written under tag 8 only when it is present.
        CustomParam customParam = this.customParam;
        if (customParam != null) {
            jceOutputStream.write(customParam, 8);
        }
    }
    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array. The flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    /**
     * A decoding template shared across all instances and threads, assigned lazily in readFrom.
     */
    public static CustomParam cache_customParam;

    public static final Parcelable.Creator<ActionCustomInfo> CREATOR = new Parcelable.Creator<ActionCustomInfo>() {
        public ActionCustomInfo createFromParcel(Parcel parcel) {
            // Takes the array that writeToParcel wrote, so the order of entries in the parcel must
            // match.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The stream is pointed at the bytes, and readFrom then fills a new
            // default-constructed instance.
            _is.warp(_data);
            ActionCustomInfo result = new ActionCustomInfo();
            result.readFrom(_is);
            return result;
        }

        public ActionCustomInfo[] newArray(int size) {
            return new ActionCustomInfo[size];
        }
    };
}
