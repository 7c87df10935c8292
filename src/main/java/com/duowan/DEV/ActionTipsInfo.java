/*
 * Holds the size, position, title and body text of a tips action, and converts it to and from the
 * JCE tagged binary format using tags 0 to 5. It has no nested structs, so readFrom needs no
 * static template. readFrom and writeTo must keep the same tag for each field, because the
 * Parcelable path is built on them: writeToParcel stores the JCE bytes as one array, and CREATOR
 * decodes that array into a new instance.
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

public class ActionTipsInfo extends JceStruct implements Cloneable, Parcelable {
    public float width = 0.0F;

    public float height = 0.0F;

    public float xPosition = 0.0F;

    public float yPosition = 0.0F;

    @Nullable
    public String messageTitle = "";

    @Nullable
    public String messageContent = "";

    public ActionTipsInfo() {
    }

    /**
     * Copies every argument as given. Null strings are allowed, and writeTo skips them.
     */
    public ActionTipsInfo(float width, float height, float xPosition, float yPosition, String messageTitle, String messageContent) {
        this.width = width;
        this.height = height;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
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
        return "DEV.ActionTipsInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Writes the six fields in tag order, labelled by name, at nesting depth level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.width, "width");
        jceDisplayer.display(this.height, "height");
        jceDisplayer.display(this.xPosition, "xPosition");
        jceDisplayer.display(this.yPosition, "yPosition");
        jceDisplayer.display(this.messageTitle, "messageTitle");
        jceDisplayer.display(this.messageContent, "messageContent");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal.
        if (obj == null || ActionTipsInfo.class != obj.getClass()) {
            return false;
        }
        ActionTipsInfo actionTipsInfo = (ActionTipsInfo) obj;
        // All six fields must match, with the floats compared through JceUtil.
        return JceUtil.equals(this.width, actionTipsInfo.width) && JceUtil.equals(this.height, actionTipsInfo.height) && JceUtil.equals(this.xPosition, actionTipsInfo.xPosition) && JceUtil.equals(this.yPosition, actionTipsInfo.yPosition) && JceUtil.equals(this.messageTitle, actionTipsInfo.messageTitle) && JceUtil.equals(this.messageContent, actionTipsInfo.messageContent);
    }

    public String fullClassName() {
        return "com.duowan.DEV.ActionTipsInfo";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the six compared fields in the same order, so equal objects hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.xPosition), JceUtil.hashCode(this.yPosition), JceUtil.hashCode(this.messageTitle), JceUtil.hashCode(this.messageContent)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The float reads use the current value as the default for their optional tags, so tags 0
        // to 3 that are missing leave 0.0F on a new instance.
        this.width = jceInputStream.read(this.width, 0, false);
        this.height = jceInputStream.read(this.height, 1, false);
        this.xPosition = jceInputStream.read(this.xPosition, 2, false);
        this.yPosition = jceInputStream.read(this.yPosition, 3, false);
        // The strings at tags 4 and 5 are read with no fallback value passed.
        this.messageTitle = jceInputStream.readString(4, false);
        this.messageContent = jceInputStream.readString(5, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The floats are written unconditionally. Changing a tag here without changing readFrom
        // would make the two sides decode the wrong fields.
        jceOutputStream.write(this.width, 0);
        jceOutputStream.write(this.height, 1);
        jceOutputStream.write(this.xPosition, 2);
        jceOutputStream.write(this.yPosition, 3);
        // A null string is skipped. For example, a null messageContent leaves out tag 5 entirely.
        String messageTitle = this.messageTitle;
        if (messageTitle != null) {
            jceOutputStream.write(messageTitle, 4);
        }
        String messageContent = this.messageContent;
        if (messageContent != null) {
            jceOutputStream.write(messageContent, 5);
        }
    }
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and writes the bytes as one array. The flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public static final Parcelable.Creator<ActionTipsInfo> CREATOR = new Parcelable.Creator<ActionTipsInfo>() {
        public ActionTipsInfo createFromParcel(Parcel parcel) {
            // Reads the single array that writeToParcel wrote.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Points the stream at the bytes, then fills a new default-constructed instance
            // through readFrom.
            _is.warp(_data);
            ActionTipsInfo result = new ActionTipsInfo();
            result.readFrom(_is);
            return result;
        }

        public ActionTipsInfo[] newArray(int size) {
            return new ActionTipsInfo[size];
        }
    };
}
