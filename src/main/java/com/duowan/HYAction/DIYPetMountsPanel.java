/*
 * Wraps a single action string and converts it to and from the JCE tagged format under tag 0, and
 * through that format to and from an Android Parcel. Every method reads and writes action through
 * getAction and setAction.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DIYPetMountsPanel extends JceStruct implements Cloneable,Parcelable {
    public String action = "diypetmounts";

    /**
     * The field initializer has already run, so this passes the current value back to the setter
     * and leaves the default in place.
     */
    public DIYPetMountsPanel() {
        this.setAction(action);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.getAction(), "action");
    }

    /**
     * Requires exactly this class, then compares the two action values through the getters.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || DIYPetMountsPanel.class != o.getClass()) return false;
        DIYPetMountsPanel that = (DIYPetMountsPanel) o;
        return JceUtil.equals(this.getAction(), that.getAction()) ;
    }

    /**
     * Arrays.hashCode over one slot gives 31 * 1 + h, so the result is always the action hash h
     * plus 31.
     */
    public int hashCode() {
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.getAction());
        return Arrays.hashCode(iArr);
    }

    /**
     * Tag 0 is not required, and setAction receives whatever the stream yields, so the default
     * never survives a read.
     */
    public void readFrom(JceInputStream _is) {
        this.setAction(_is.readString(0, false));
    }

    /**
     * A null action writes nothing, so the encoded bytes can be empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.getAction()) {
            _os.write(this.getAction(), 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the JCE encoding as one byte array. createFromParcel below must read that same single
     * array back.
     */
    public void writeToParcel(@NonNull Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @NonNull
    public static final Parcelable.Creator<DIYPetMountsPanel> CREATOR = new Parcelable.Creator<DIYPetMountsPanel>() {
        @NonNull
        public DIYPetMountsPanel createFromParcel(@NonNull Parcel _in) {
            byte[] _data = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            DIYPetMountsPanel _model = new DIYPetMountsPanel();
            _model.readFrom(_is);
            return _model;
        }

        @NonNull
        public DIYPetMountsPanel[] newArray(int size) {
            return new DIYPetMountsPanel[size];
        }
    };

    /**
     * Null is accepted. It makes writeTo emit nothing.
     */
    public DIYPetMountsPanel(String action) {
        this.setAction(action);
    }

    public String className() {
        return "HYAction.DIYPetMountsPanel";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.DIYPetMountsPanel";
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
