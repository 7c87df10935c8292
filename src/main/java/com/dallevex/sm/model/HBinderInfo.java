/*
 * Pairs a binder with the name of the process it came from, and can be written to a Parcel so the
 * pair crosses process boundaries in Binder calls and Intent extras.
 */
package com.dallevex.sm.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class HBinderInfo implements Parcelable {
    public IBinder mBinder;
    /**
     * Left null by the single-argument constructor; writeString and readString carry null through
     * unchanged.
     */
    public String mProcessName;

    public HBinderInfo() {}

    public IBinder getBinder() {
        return mBinder;
    }
    public String getProcessName() {
        return mProcessName;
    }
    public HBinderInfo(IBinder binder) {
        this.mBinder = binder;
    }

    public HBinderInfo(IBinder binder, String processName){
        this.mBinder = binder;
        this.mProcessName = processName;
    }

    @Override
    public String toString(){
        StringBuilder stringBuilder = new StringBuilder().append("mProcessName:").append(mProcessName).append("|mBinder:").append(mBinder);

        return stringBuilder.toString();
    }


    public static final Parcelable.Creator<HBinderInfo> CREATOR = new Parcelable.Creator<HBinderInfo>(){

        @Override
        public HBinderInfo createFromParcel(Parcel source) {
            return new HBinderInfo(source);
        }

        @Override
        public HBinderInfo[] newArray(int size) {
            return new HBinderInfo[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes: binder first, then process name.
     */
    public HBinderInfo(Parcel in) {
        mBinder = in.readStrongBinder();
        mProcessName = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(mBinder);
        dest.writeString(mProcessName);
    }

}
