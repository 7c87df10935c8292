/*
 * Holds one action string and carries it across Android parcels as JCE-encoded bytes.
 * writeToParcel runs writeTo into a JceOutputStream and stores the resulting byte array. CREATOR
 * reads that array back through readFrom into an instance built by the no-argument constructor.
 * The action travels under tag 0, and equals, hashCode and display all cover that single field.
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

/**
 * leavelive
 */
public class LeaveLive extends JceStruct implements Cloneable, Parcelable {
    /**
     * writeTo omits tag 0 when this is null, so a null action produces an encoding with no fields
     * at all.
     */
    @Nullable
    public String action;
    /**
     * Defaults action to the string leavelive; readFrom overwrites it when CREATOR builds an
     * instance.
     */
    public LeaveLive(){
        this.action = "leavelive";
    }
    public LeaveLive(String action){
        this.action = action;
    }
    public static final Creator<LeaveLive> CREATOR = new Creator<LeaveLive>() {
        // The default action from the constructor is replaced by whatever readString returns for
        // tag 0, even when the bytes lack that tag.
        public LeaveLive createFromParcel(Parcel bundle) {
            byte[] bytes = bundle.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            LeaveLive cmd = new LeaveLive();
            cmd.readFrom(jis);
            return cmd;
        }

        public LeaveLive[] newArray(int size) {
            return new LeaveLive[size];
        }
    };
    public String className()
    {
        return "HYAction.LeaveLive";
    }
    public String fullClassName()
    {
        return "com.duowan.HYAction.LeaveLive";
    }
    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy through Object.clone; returns null if CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.action, "action");
    }

    /**
     * Requires the exact class, so a subclass instance never compares equal; action is compared
     * with JceUtil.equals, which also receives null values.
     */
    @Override
    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if(_o != null && _o.getClass() == LeaveLive.class) {
            LeaveLive _t = (LeaveLive)_o;
            return JceUtil.equals(this.action, _t.action);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    /**
     * The false argument passes tag 0 as not required.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.action != null) {
            _os.write(this.action, 0);
        }

    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }






}
