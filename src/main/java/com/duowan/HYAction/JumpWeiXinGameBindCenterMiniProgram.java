/*
 * Holds an action record of five strings (action, gameidlist, username, pathprefix, actid) as a
 * Jce struct that can also be passed as an Android Parcelable. writeTo and readFrom set the wire
 * layout: tags 0 to 4 in field order, and both must change together. writeToParcel puts the
 * writeTo bytes into one Parcel byte array, and CREATOR reverses this by filling a default
 * instance through readFrom. equals, hashCode and display walk the same five fields, so a new
 * field has to be added to each of them.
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

public class JumpWeiXinGameBindCenterMiniProgram extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * action名
     */
    public String action = "jumpweixingamebindcenterminiprogram";
    /**
     * gameidlist
     */
    public String gameidlist = "gameidlist";
    /**
     * username
     */
    public String username = "username";
    /**
     * pathprefix
     */
    public String pathprefix = "pathprefix";
    /**
     * actid
     */
    public String actid = "actid";
    
    /**
     * Each setter gets back the field's own current value, so a new instance keeps the initializer
     * defaults.
     */
    public JumpWeiXinGameBindCenterMiniProgram() {
        setAction(this.action);
        setGameidlist(this.gameidlist);
        setUsername(this.username);
        setPathprefix(this.pathprefix);
        setActid(this.actid);
    }
    
    /**
     * Stores the arguments through the setters without checks; a null is kept, and writeTo then
     * leaves out that field's tag.
     */
    public JumpWeiXinGameBindCenterMiniProgram(final String action, final String gameidlist, final String username,
                                               final String pathprefix, final String actid) {
        setAction(action);
        setGameidlist(gameidlist);
        setUsername(username);
        setPathprefix(pathprefix);
        setActid(actid);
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
        jceDisplayer.display(this.gameidlist, "gameidlist");
        jceDisplayer.display(this.username, "username");
        jceDisplayer.display(this.pathprefix, "pathprefix");
        jceDisplayer.display(this.actid, "actid");
    }
    
    /**
     * Only the exact same class can match, so a subclass instance is never equal; after that, all
     * five fields are compared with JceUtil.equals.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || JumpWeiXinGameBindCenterMiniProgram.class != o.getClass()) {
            return false;
        }
        final JumpWeiXinGameBindCenterMiniProgram jumpWeiXinGameBindCenterMiniProgram = (JumpWeiXinGameBindCenterMiniProgram)o;
        return JceUtil.equals(this.action, jumpWeiXinGameBindCenterMiniProgram.action) &&
               JceUtil.equals(this.gameidlist, jumpWeiXinGameBindCenterMiniProgram.gameidlist) &&
               JceUtil.equals(this.username, jumpWeiXinGameBindCenterMiniProgram.username) &&
               JceUtil.equals(this.pathprefix, jumpWeiXinGameBindCenterMiniProgram.pathprefix) &&
               JceUtil.equals(this.actid, jumpWeiXinGameBindCenterMiniProgram.actid);
    }
    
    public String getActid() {
        return this.actid;
    }
    
    public String getAction() {
        return this.action;
    }
    
    public String getGameidlist() {
        return this.gameidlist;
    }
    
    public String getPathprefix() {
        return this.pathprefix;
    }
    
    public String getUsername() {
        return this.username;
    }
    
    /**
     * Hashes the same five fields that equals compares, so equal objects get equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(
                        new int[] {JceUtil.hashCode(this.action),
                                   JceUtil.hashCode(this.gameidlist),
                                   JceUtil.hashCode(this.username),
                                   JceUtil.hashCode(this.pathprefix),
                                   JceUtil.hashCode(this.actid)});
    }
    
    /**
     * Each field is replaced by what readString returns for its tag, so no initializer default
     * survives this call; false marks every tag as optional.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.setAction(jceInputStream.readString(0, false));
        this.setGameidlist(jceInputStream.readString(1, false));
        this.setUsername(jceInputStream.readString(2, false));
        this.setPathprefix(jceInputStream.readString(3, false));
        this.setActid(jceInputStream.readString(4, false));
    }
    
    public void setActid(final String actid) {
        this.actid = actid;
    }
    
    public void setAction(final String action) {
        this.action = action;
    }
    
    public void setGameidlist(final String gameidlist) {
        this.gameidlist = gameidlist;
    }
    
    public void setPathprefix(final String pathprefix) {
        this.pathprefix = pathprefix;
    }
    
    public void setUsername(final String username) {
        this.username = username;
    }
    
    /**
     * Writes only non-null fields, each under a fixed tag. For example, with username null the
     * stream holds tags 0, 1, 3 and 4, and readFrom treats tag 2 as an absent optional tag.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        String s = this.action;
        if (s != null) {
            jceOutputStream.write(s, 0);
        }
        s = this.gameidlist;
        if (s != null) {
            jceOutputStream.write(s, 1);
        }
        s = this.username;
        if (s != null) {
            jceOutputStream.write(s, 2);
        }
        s = this.pathprefix;
        if (s != null) {
            jceOutputStream.write(s, 3);
        }
        s = this.actid;
        if (s != null) {
            jceOutputStream.write(s, 4);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * The flags argument n is not used; the whole struct travels as the single byte array that
     * writeTo produces.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    
    public static final Parcelable.Creator<JumpWeiXinGameBindCenterMiniProgram> CREATOR = new Parcelable.Creator<JumpWeiXinGameBindCenterMiniProgram>() {
        public JumpWeiXinGameBindCenterMiniProgram createFromParcel(final Parcel parcel) {
            // Reads back the one byte array that writeToParcel wrote, wraps it in a
            // JceInputStream, and lets readFrom overwrite a new default instance.
            final byte[] byteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            final JumpWeiXinGameBindCenterMiniProgram jumpWeiXinGameBindCenterMiniProgram = new JumpWeiXinGameBindCenterMiniProgram();
            jumpWeiXinGameBindCenterMiniProgram.readFrom(jceInputStream);
            return jumpWeiXinGameBindCenterMiniProgram;
        }
        
        public JumpWeiXinGameBindCenterMiniProgram[] newArray(final int n) {
            return new JumpWeiXinGameBindCenterMiniProgram[n];
        }
    };
    
    /**
     * The returned names are literals, so they must be edited by hand if the class or package is
     * renamed.
     */
    public String fullClassName() {
        return "com.duowan.HYAction.JumpWeiXinGameBindCenterMiniProgram";
    }
    
    public String className() {
        return "HYAction.JumpWeiXinGameBindCenterMiniProgram";
    }
}
