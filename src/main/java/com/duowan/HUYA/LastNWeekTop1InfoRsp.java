/*
 * Holds one optional list of WeekStarProps and converts it between the JCE tagged binary form and
 * an Android Parcel. writeToParcel encodes the struct with writeTo into a JCE byte array and puts
 * that array in the parcel. CREATOR reverses this by wrapping the bytes in a JceInputStream and
 * filling a new instance through readFrom. The list travels under tag 0 and is left out of the
 * output when null.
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

import java.util.ArrayList;
import java.util.Arrays;

public class LastNWeekTop1InfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LastNWeekTop1InfoRsp> CREATOR = new Creator<LastNWeekTop1InfoRsp>() {
        public LastNWeekTop1InfoRsp createFromParcel(Parcel in) {
            // Reads back the single byte array that writeToParcel wrote; the two calls must stay
            // paired or the bytes handed to readFrom will not be the JCE encoding.
            byte[] bytedata = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytedata);
            LastNWeekTop1InfoRsp _jceT = new LastNWeekTop1InfoRsp();
            _jceT.readFrom(_is);
            return _jceT;
        }

        public LastNWeekTop1InfoRsp[] newArray(int size) {
            return new LastNWeekTop1InfoRsp[size];
        }
    };
    /**
     * Template list holding one WeekStarProps, built by the first readFrom and reused by every
     * later read; its element tells the stream which struct type to decode for tag 0.
     */
    public static ArrayList<WeekStarProps> cache_vWeekStarProps;
    @Nullable
    public ArrayList<WeekStarProps> vWeekStarProps = null;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vWeekStarProps, "vWeekStarProps");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (LastNWeekTop1InfoRsp.class != obj.getClass()) {
            return false;
        }
        LastNWeekTop1InfoRsp lastNWeekTop1InfoRsp = (LastNWeekTop1InfoRsp) obj;
        // Equality rests on the list alone, and the exact-class check above keeps a subclass
        // instance from ever matching.
        return JceUtil.equals(this.vWeekStarProps, lastNWeekTop1InfoRsp.vWeekStarProps);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 plus the list hash, so a list hash of
        // 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vWeekStarProps)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vWeekStarProps == null) {
            cache_vWeekStarProps = new ArrayList<>();
            cache_vWeekStarProps.add(new WeekStarProps());
        }
        // Tag 0 is read as optional, so a stream that lacks it does not fail the read.
        this.vWeekStarProps = (ArrayList) jceInputStream.read(cache_vWeekStarProps, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is skipped instead of written, which the optional read of tag 0 accepts.
        if (this.vWeekStarProps != null) {
            jceOutputStream.write(this.vWeekStarProps, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public LastNWeekTop1InfoRsp() {
    }

    public LastNWeekTop1InfoRsp(ArrayList<WeekStarProps> vWeekStarProps) {
        this.vWeekStarProps = vWeekStarProps;
    }

    public String className() {
        return "HUYA.LastNWeekTop1InfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LastNWeekTop1InfoRsp";
    }
}
