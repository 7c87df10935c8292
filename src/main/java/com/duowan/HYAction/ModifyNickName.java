/*
 * Wraps one action string, defaulting to "modifynickname", in a tagged binary struct that can also
 * be passed through Android Parcels. writeTo writes action as tag 0 when non-null and readFrom
 * reads tag 0 back into it. writeToParcel packs that encoding into one byte array and CREATOR
 * unpacks it through readFrom, so the tag used by both must stay the same.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ModifyNickName extends JceStruct implements Cloneable, Parcelable {

    static final String WEB_URL = "modifynickname";

    @Nullable
    public String action = WEB_URL;

    public ModifyNickName() {
    }

    public ModifyNickName(String command) {
        super();
        // Stored without checks; a null command means the field is left out when written.
        this.action = command;
    }

    public static final Creator<ModifyNickName> CREATOR = new Creator<ModifyNickName>() {
        @Override
        public ModifyNickName createFromParcel(Parcel source) {
            // Reads the single array that writeToParcel wrote with writeByteArray.
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            // The "modifynickname" default is overwritten by the tag 0 value that readFrom reads.
            ModifyNickName info = new ModifyNickName();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override
        public ModifyNickName[] newArray(int size) {
            return new ModifyNickName[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The whole struct travels as one byte array rather than as separate parcel fields.
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(action, "action");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match; a subclass instance is never equal even with the same action.
        if (o == null || ModifyNickName.class != o.getClass()) return false;

        ModifyNickName other = (ModifyNickName) o;
        return JceUtil.equals(action, other.action);
    }

    @Override
    public int hashCode() {
        // Wrapping field hash h in one-element array gives 31 + h, matching the multi-field
        // structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        action = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null action writes nothing, so tag 0 is absent from the stream.
        if (null != action) {
            _os.write(action, 0);
        }
    }

    /**
     * Literal names that do not change if the class is renamed or moved.
     */
    public String fullClassName() {
        return "com.duowan.HYAction.ModifyNickName";
    }

    public String className() {
        return "HYAction.ModifyNickName";
    }

    @Override
    public Object clone() {
        // If super.clone() throws CloneNotSupportedException it is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
