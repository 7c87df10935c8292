/*
 * Describes a launch action with three strings: action, a user_name and a page path. It is encoded
 * as a Jce struct and can be parceled on Android. The fields are public but also have getters and
 * plain-assignment setters, and readFrom uses the setters to store tags 0 to 2. writeTo emits the
 * same tags for non-null fields, writeToParcel wraps those bytes in one Parcel byte array, and
 * CREATOR turns them back into a default instance.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LaunchWeiXinMiniProgram extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * action名
     */
    public String action = "launchweixinminiprogram";
    /**
     * 小程序用户名
     */
    public String user_name = "username";
    /**
     * 小程序页面路径
     */
    public String path = "path";
    
    /**
     * Each setter gets back the field's current value, so the defaults stay as initialized;
     * user_name starts as "username" while display labels it "user_name".
     */
    public LaunchWeiXinMiniProgram() {
        setAction(this.action);
        setUser_name(this.user_name);
        setPath(this.path);
    }
    
    /**
     * Stores the arguments through the setters in tag order and accepts null.
     */
    public LaunchWeiXinMiniProgram(final String action, final String user_name, final String path) {
        setAction(action);
        setUser_name(user_name);
        setPath(path);
    }
    
    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }
    
    public void display(final StringBuilder stringBuilder, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.user_name, "user_name");
        jceDisplayer.display(this.path, "path");
    }
    
    /**
     * Only the exact same class can match; after that, action, user_name and path are compared
     * with JceUtil.equals.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LaunchWeiXinMiniProgram.class != o.getClass()) {
            return false;
        }
        final LaunchWeiXinMiniProgram launchWeiXinMiniProgram = (LaunchWeiXinMiniProgram)o;
        return JceUtil.equals(this.action, launchWeiXinMiniProgram.action) &&
               JceUtil.equals(this.user_name, launchWeiXinMiniProgram.user_name) &&
               JceUtil.equals(this.path, launchWeiXinMiniProgram.path);
    }
    
    public String getAction() {
        return this.action;
    }
    
    public String getPath() {
        return this.path;
    }
    
    public String getUser_name() {
        return this.user_name;
    }
    
    /**
     * Hashes the same three fields as equals, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(
                        new int[] {JceUtil.hashCode(this.action),
                                   JceUtil.hashCode(this.user_name),
                                   JceUtil.hashCode(this.path)});
    }
    
    /**
     * false makes each tag optional; every setter call replaces its field with whatever was read
     * for that tag.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.setAction(jceInputStream.readString(0, false));
        this.setUser_name(jceInputStream.readString(1, false));
        this.setPath(jceInputStream.readString(2, false));
    }
    
    public void setAction(final String action) {
        this.action = action;
    }
    
    public void setPath(final String path) {
        this.path = path;
    }
    
    public void setUser_name(final String user_name) {
        this.user_name = user_name;
    }
    
    /**
     * Only non-null fields are written. For example, a null path means only tags 0 and 1 reach the
     * stream.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        String s = this.action;
        if (s != null) {
            jceOutputStream.write(s, 0);
        }
        s = this.user_name;
        if (s != null) {
            jceOutputStream.write(s, 1);
        }
        s = this.path;
        if (s != null) {
            jceOutputStream.write(s, 2);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * The flags argument n is unused; the Parcel receives one byte array made by writeTo.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    
    /**
     * Unwraps the byte array and lets readFrom fill a new default instance; Android looks this
     * field up by the name CREATOR.
     */
    public static final Parcelable.Creator<LaunchWeiXinMiniProgram> CREATOR = new Parcelable.Creator<LaunchWeiXinMiniProgram>() {
        public LaunchWeiXinMiniProgram createFromParcel(final Parcel parcel) {
            final byte[] byteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            final LaunchWeiXinMiniProgram launchWeiXinMiniProgram = new LaunchWeiXinMiniProgram();
            launchWeiXinMiniProgram.readFrom(jceInputStream);
            return launchWeiXinMiniProgram;
        }
        
        public LaunchWeiXinMiniProgram[] newArray(final int n) {
            return new LaunchWeiXinMiniProgram[n];
        }
    };
    
    public String fullClassName() {
        return "com.duowan.HYAction.LaunchWeiXinMiniProgram";
    }
    
    public String className() {
        return "HYAction.LaunchWeiXinMiniProgram";
    }
}
