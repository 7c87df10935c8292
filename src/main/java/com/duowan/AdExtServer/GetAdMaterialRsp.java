/*
 * Holds an int code, a message string and a list of AdSlotMaterial, encoded on Jce tags 0, 1 and
 * 2. Decoding nests three levels: tag 2 holds AdSlotMaterial entries, those hold AdMaterial lists,
 * and those hold AdMaterialProps. Each of these classes builds its own static prototypes lazily.
 * The Parcelable methods carry the Jce encoding as one byte array.
 */
package com.duowan.AdExtServer;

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

public class GetAdMaterialRsp extends JceStruct implements Cloneable, Parcelable {

    // Prototype list that tells the Jce stream which element type to decode
    public static ArrayList<AdSlotMaterial> cache_data;
    /**
     * Wraps the parcel's byte array in a JceInputStream and lets readFrom fill a
     * default-constructed instance.
     */
    public static final Parcelable.Creator<GetAdMaterialRsp> CREATOR = new Parcelable.Creator<GetAdMaterialRsp>() {
        public GetAdMaterialRsp createFromParcel(Parcel parcel) {
            byte[] stream = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(stream);
            GetAdMaterialRsp getAdMaterialRsp = new GetAdMaterialRsp();
            getAdMaterialRsp.readFrom(jceInputStream);
            return getAdMaterialRsp;
        }

        public GetAdMaterialRsp[] newArray(int size) {
            return new GetAdMaterialRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the bytes from writeTo as one byte array; flags has no effect.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.AdExtServer.GetAdMaterialRsp";
    }

    public String className() {
        return "AdExtServer.GetAdMaterialRsp";
    }

    public int code = 0;
    @Nullable
    public String message = "";
    @Nullable
    public ArrayList<AdSlotMaterial> data = null;

    /**
     * Equal only for the exact same class with matching code, message and data.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (GetAdMaterialRsp.class != o.getClass()) {
            return false;
        }
        GetAdMaterialRsp other = (GetAdMaterialRsp) o;
        return (JceUtil.equals(this.code, other.code)
                && JceUtil.equals(this.message, other.message)
                && JceUtil.equals(this.data, other.data));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 29791 + 961·h(code) + 31·h(message) + h(data), modulo 2^32. With
        // all three field hashes at 0 the result is 29791.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.data)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.data, "data");
    }

    /**
     * Returns null instead of throwing when super.clone reports CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public GetAdMaterialRsp() {
    }

    /**
     * Keeps the given data list reference, so later changes to it are seen by writeTo.
     */
    public GetAdMaterialRsp(int code, String message, ArrayList<AdSlotMaterial> data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * code goes out at tag 0 every time, even when it is 0; message and data are skipped when
     * null.
     */
    @Override
    public void writeTo(JceOutputStream oos) {
        oos.write(this.code, 0);
        String message = this.message;
        if (message != null) {
            oos.write(message, 1);
        }
        ArrayList<AdSlotMaterial> data = this.data;
        if (data != null) {
            oos.write(data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // Passing the current code selects the int read for tag 0.
        this.code = ois.read(this.code, 0, false);
        this.message = ois.readString(1, false);
        // Holds one default AdSlotMaterial as the element type template for tag 2. It is created
        // on first decode and shared by every later one.
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            cache_data.add(new AdSlotMaterial());
        }
        this.data = (ArrayList) ois.read(cache_data, 2, false);
    }
}
