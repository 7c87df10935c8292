/*
 * Groups four optional strings, body, highlight, action and icon, and serialises them as JCE tags
 * 0 to 3, with a Parcel form that just carries those JCE bytes. The tag order follows the
 * constructor's parameter order, sBody, sHighlight, sAction, sIcon, and not the order in which the
 * fields are declared. writeTo, readFrom, display, equals and hashCode all use that tag order.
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

public class SessionNotifyType extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SessionNotifyType> CREATOR;
    @Nullable
    public String sAction = "";
    @Nullable
    public String sBody = "";
    @Nullable
    public String sHighlight = "";
    @Nullable
    public String sIcon = "";

    /**
     * Parameters come in tag order, which differs from declaration order; since all four are
     * String, passing two of them in swapped positions still compiles.
     */
    public SessionNotifyType(String sBody, String sHighlight, String sAction, String sIcon) {
        this.sBody = sBody;
        this.sHighlight = sHighlight;
        this.sAction = sAction;
        this.sIcon = sIcon;
    }

    public SessionNotifyType() {
    }

    public String className() {
        return "HUYA.SessionNotifyType";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SessionNotifyType";
    }

    /**
     * Each null string is skipped. For example, an object with only sBody set writes tag 0 and
     * nothing for tags 1 to 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sBody = this.sBody;
        if (sBody != null) {
            jceOutputStream.write(sBody, 0);
        }
        String sHighlight = this.sHighlight;
        if (sHighlight != null) {
            jceOutputStream.write(sHighlight, 1);
        }
        String sAction = this.sAction;
        if (sAction != null) {
            jceOutputStream.write(sAction, 2);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 3);
        }
    }

    static {
        CREATOR = new Parcelable.Creator<SessionNotifyType>() {

            @Override // android.os.Parcelable.Creator
            public SessionNotifyType createFromParcel(Parcel parcel) {
                // Starts from the no-argument object and fills it through readFrom, using the byte
                // array that writeToParcel stored.
                SessionNotifyType sessionNotifyType = new SessionNotifyType();
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                sessionNotifyType.readFrom(jceInputStream);
                return sessionNotifyType;
            }

            @Override // android.os.Parcelable.Creator
            public SessionNotifyType[] newArray(int size) {
                return new SessionNotifyType[size];
            }
        };
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sBody, "sBody");
        jceDisplayer.display(this.sHighlight, "sHighlight");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sIcon, "sIcon");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclass instances are never equal to this one.
        if (obj == null || SessionNotifyType.class != obj.getClass()) {
            return false;
        }
        SessionNotifyType sessionNotifyType = (SessionNotifyType) obj;
        return JceUtil.equals(this.sBody, sessionNotifyType.sBody) && JceUtil.equals(this.sHighlight, sessionNotifyType.sHighlight) && JceUtil.equals(this.sAction, sessionNotifyType.sAction) && JceUtil.equals(this.sIcon, sessionNotifyType.sIcon);
    }

    /**
     * Shallow copy through Object.clone; all four fields are immutable Strings, so the copy shares
     * nothing mutable.
     */
    public Object clone() {
        try {
            return (SessionNotifyType) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the four strings in tag order, the same fields equals compares, keeping hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sBody), JceUtil.hashCode(this.sHighlight), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sIcon)});
    }

    /**
     * Tags must match writeTo: 0 is sBody, 1 sHighlight, 2 sAction and 3 sIcon. A mismatch would,
     * for instance, put the action text into sHighlight. The false flag makes each tag optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sBody = jceInputStream.readString(0, false);
        this.sHighlight = jceInputStream.readString(1, false);
        this.sAction = jceInputStream.readString(2, false);
        this.sIcon = jceInputStream.readString(3, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises with writeTo and writes the JCE bytes as a single byte array for createFromParcel
     * to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
