/*
 * Wraps one optional string code as a JCE struct with the single tag 0 and also makes it an
 * Android Parcelable. writeToParcel encodes it through writeTo and stores the bytes as one array.
 * CREATOR reverses this through readFrom, so parcel and wire formats stay identical. equals and
 * hashCode depend only on that one string.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**永久位处理
 * 
 */

public class PermanentSlotConfig extends JceStruct implements Cloneable, Parcelable {

    /**
     * Unwraps the stored byte array and decodes it through readFrom into a new instance.
     */
    public static final Creator<PermanentSlotConfig> CREATOR = new Creator<PermanentSlotConfig>() {
        @Override
        public PermanentSlotConfig createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);

            PermanentSlotConfig ret = new PermanentSlotConfig();
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public PermanentSlotConfig[] newArray(int size) {
            return new PermanentSlotConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel flags are not used; the struct is written as its full JCE encoding.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.PermanentSlotConfig";
    }


    public String className() {
        return "PresenterServer.PermanentSlotConfig";
    }

    /**
     * The only field, encoded at tag 0; null means the tag is absent from the encoded output.
     */
    @Nullable
    public String permanentSlotCode = "";
    
    public PermanentSlotConfig() {
    }

    /**
     * Stores the argument as given, so passing null yields an empty encoding from writeTo.
     */
    public PermanentSlotConfig(
            String permanentSlotCode
    ) {
        this.permanentSlotCode = permanentSlotCode;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns the superclass clone, or null if that throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _d = new JceDisplayer(sb, level);
        _d.display(permanentSlotCode, "permanentSlotCode");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Exact class matching keeps subclasses unequal; equality then rests on permanentSlotCode
        // alone.
        if (PermanentSlotConfig.class != o.getClass()) return false;

        PermanentSlotConfig that = (PermanentSlotConfig) o;

        //noinspection SimplifiableIfStatement
        if (!JceUtil.equals(this.permanentSlotCode, that.permanentSlotCode)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A one-element array keeps the hash in the same form as the other structs while using
        // only permanentSlotCode.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.permanentSlotCode),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing false marks tag 0 as optional, so an empty payload is read without raising an
        // error for a missing tag.
        this.permanentSlotCode = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null code nothing is written, so the struct encodes to zero tags.
        if (null != this.permanentSlotCode) {
            _os.write(this.permanentSlotCode, 0);
        }
    }
}
