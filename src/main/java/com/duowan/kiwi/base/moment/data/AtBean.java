/*
 * Holds one @-mention inside a text: the shown text with its leading "@", the start and end
 * offsets, and the mentioned user's uid. Gson maps the fields by their serialized names. Parcel
 * round-trips them in a fixed order (start, end, txt, atUid), and the Parcel constructor must read
 * in that same order.
 */
package com.duowan.kiwi.base.moment.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AtBean implements Parcelable, Serializable {

    @SerializedName("atUid")
    public long atUid = 0;

    @SerializedName("start")
    public int start;

    @SerializedName("end")
    public int end;

    @SerializedName("txt")
    public String txt;

    public AtBean(String txtNick, int start, int end) {
        this.txt = "@" + txtNick;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof AtBean) {
            AtBean b = (AtBean) obj;
            // All four fields must match, so two mentions of the same uid at different offsets are
            // not equal.
            return atUid == b.atUid && start == b.start && end == b.end && Objects.equals(txt, b.txt);
        }
        return false;
    }

    public String getRealNick() {
        if (txt != null) {
            // Removes only the leading "@", so a nick that itself contains "@" comes back whole.
            return txt.startsWith("@") ? txt.substring(1) : txt;
        }
        return "";
    }

    @Override
    public int hashCode() {
        int result = 213324;
        result = 31 * result + start;
        result = 31 * result + end;
        result = 31 * result + (txt != null ? txt.hashCode() : 0);
        // The cast keeps only the low 32 bits of atUid. Uids that differ only in their high bits
        // share a hash, and equals still tells them apart.
        result = 31 * result + (int) atUid;
        return result;
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one order without the other
     * scrambles the fields.
     */
    public AtBean(Parcel in) {
        start = in.readInt();
        end = in.readInt();
        txt = in.readString();
        atUid = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeString(txt);
        dest.writeLong(atUid);
    }

    public static final Parcelable.Creator<AtBean> CREATOR = new Parcelable.Creator<AtBean>() {
        @Override
        public AtBean createFromParcel(Parcel source) {
            return new AtBean(source);
        }

        @Override
        public AtBean[] newArray(int size) {
            return new AtBean[size];
        }
    };
}
