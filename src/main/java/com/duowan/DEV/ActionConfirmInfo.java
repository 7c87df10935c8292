/*
 * Holds the size, position, title, body text and optional list of buttons for a confirm action,
 * and converts it to and from the JCE tagged binary format. writeTo and readFrom give each field a
 * fixed tag from 0 to 6, so the two methods must keep the same tag for each field. The Parcelable
 * support reuses them: writeToParcel encodes the struct into a JCE byte array, and CREATOR wraps
 * that array and calls readFrom on a new instance. The static cache_buttons list is shared by
 * every instance and is built on the first read.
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

import java.util.ArrayList;
import java.util.Arrays;

public class ActionConfirmInfo extends JceStruct implements Cloneable, Parcelable {
    public float width = 0.0F;
    public float height = 0.0F;

    public float xPosition = 0.0F;

    public float yPosition = 0.0F;

    @Nullable
    public String messageTitle = "";

    @Nullable
    public String messageContent = "";

    @Nullable
    public ArrayList<ButtonInfo> buttons = null;

    public ActionConfirmInfo() {
    }

    /**
     * Stores the arguments as given, including null strings or a null list. writeTo later leaves
     * out any reference field that is null.
     */
    public ActionConfirmInfo(float width, float height, float xPosition, float yPosition, String messageTitle, String messageContent, ArrayList<ButtonInfo> buttons) {
        this.width = width;
        this.height = height;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
        this.buttons = buttons;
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
        return "DEV.ActionConfirmInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Writes each field with its name into sb at nesting depth level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.width, "width");
        jceDisplayer.display(this.height, "height");
        jceDisplayer.display(this.xPosition, "xPosition");
        jceDisplayer.display(this.yPosition, "yPosition");
        jceDisplayer.display(this.messageTitle, "messageTitle");
        jceDisplayer.display(this.messageContent, "messageContent");
        jceDisplayer.display(this.buttons, "buttons");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // ActionConfirmInfo.
        if (obj == null || ActionConfirmInfo.class != obj.getClass()) {
            return false;
        }
        ActionConfirmInfo actionConfirmInfo = (ActionConfirmInfo) obj;
        return JceUtil.equals(this.width, actionConfirmInfo.width) && JceUtil.equals(this.height, actionConfirmInfo.height) && JceUtil.equals(this.xPosition, actionConfirmInfo.xPosition) && JceUtil.equals(this.yPosition, actionConfirmInfo.yPosition) && JceUtil.equals(this.messageTitle, actionConfirmInfo.messageTitle) && JceUtil.equals(this.messageContent, actionConfirmInfo.messageContent) && JceUtil.equals(this.buttons, actionConfirmInfo.buttons);
    }

    public String fullClassName() {
        return "com.duowan.DEV.ActionConfirmInfo";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so two equal objects produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.xPosition), JceUtil.hashCode(this.yPosition), JceUtil.hashCode(this.messageTitle), JceUtil.hashCode(this.messageContent), JceUtil.hashCode(this.buttons)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each float read passes the current value as the default for an optional tag. On a new
        // instance, a missing tag therefore leaves 0.0F.
        this.width = jceInputStream.read(this.width, 0, false);
        this.height = jceInputStream.read(this.height, 1, false);
        this.xPosition = jceInputStream.read(this.xPosition, 2, false);
        this.yPosition = jceInputStream.read(this.yPosition, 3, false);
        // Unlike the float reads, the string reads pass no current value as a fallback.
        this.messageTitle = jceInputStream.readString(4, false);
        this.messageContent = jceInputStream.readString(5, false);
        // The template list is built once, with a single ButtonInfo element, and passed to read so
        // it knows the element type at tag 6. Later reads by any instance reuse the same static
        // list.
        if (cache_buttons == null) {
            cache_buttons = new ArrayList<>();
            cache_buttons.add(new ButtonInfo());
        }
        this.buttons = (ArrayList) jceInputStream.read(cache_buttons, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The floats are written unconditionally, and their tags must match the ones in readFrom.
        jceOutputStream.write(this.width, 0);
        jceOutputStream.write(this.height, 1);
        jceOutputStream.write(this.xPosition, 2);
        jceOutputStream.write(this.yPosition, 3);
        // Reference fields are written only when they are non-null. For example, a null
        // messageTitle leaves out tag 4, so the reader sees that tag as absent.
        String messageTitle = this.messageTitle;
        if (messageTitle != null) {
            jceOutputStream.write(messageTitle, 4);
        }
        String messageContent = this.messageContent;
        if (messageContent != null) {
            jceOutputStream.write(messageContent, 5);
        }
        ArrayList<ButtonInfo> buttons = this.buttons;
        if (buttons != null) {
            jceOutputStream.write(buttons, 6);
        }
    }
    /**
     * The parcel carries no file descriptors, so this returns 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole struct to the parcel as one byte array, and flags are not used. CREATOR
     * reads it back as a single array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    /**
     * A template shared by all instances and threads. readFrom sets it lazily and never clears it.
     */
    public static ArrayList<ButtonInfo> cache_buttons;

    public static final Parcelable.Creator<ActionConfirmInfo> CREATOR = new Parcelable.Creator<ActionConfirmInfo>() {
        public ActionConfirmInfo createFromParcel(Parcel parcel) {
            // Reads back the array that writeToParcel wrote, so both must stay at the same
            // position in the parcel.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // warp points the stream at the bytes. readFrom then fills a default-constructed
            // instance, so any float tag that is missing keeps 0.0F.
            _is.warp(_data);
            ActionConfirmInfo result = new ActionConfirmInfo();
            result.readFrom(_is);
            return result;
        }

        public ActionConfirmInfo[] newArray(int size) {
            return new ActionConfirmInfo[size];
        }
    };
}
