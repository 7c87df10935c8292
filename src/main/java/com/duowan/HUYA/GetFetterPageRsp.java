/*
 * Holds a page reply of seven fields: a FetterInfo struct, two nickname and avatar string pairs,
 * and two int flags. writeTo encodes them as JCE tags 0 to 6, and readFrom decodes the same tags
 * through the setters. The tag order, not the order the fields are declared in, sets the wire
 * layout. The static FetterInfo prototype is created on first decode and shared across instances.
 * equals, hashCode and display cover all seven fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterPageRsp extends JceStruct implements Cloneable {
    // Prototype handed to the input stream when decoding
    public static FetterInfo cache_tFetter;
    /**
     * sAvatarUrl is declared before sNick, yet on the wire sNick is tag 1 and sAvatarUrl is tag 2.
     * Reordering these declarations does not change the encoding.
     */
    public String sAvatarUrl = "";
    public String sNick = "";
    public FetterInfo tFetter = null;
    public int iHasCard = 0;
    public int iHasSign = 0;
    public String sUserNick = "";
    public String sUserAvatarUrl = "";

    /**
     * Runs the defaults through the setters, which leaves a null tFetter, empty strings and zero
     * flags.
     */
    public GetFetterPageRsp() {
        setTFetter((FetterInfo) null);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
        setIHasCard(this.iHasCard);
        setIHasSign(this.iHasSign);
        setSUserNick(this.sUserNick);
        setSUserAvatarUrl(this.sUserAvatarUrl);
    }

    /**
     * The arguments follow tag order: fetter 0, nick 1, avatar 2, card flag 3, sign flag 4, user
     * nick 5, user avatar 6.
     */
    public GetFetterPageRsp(FetterInfo fetterInfo, String nick, String avatarUrl, int hasCard, int hasSign, String userNick, String userAvatarUrl) {
        setTFetter(fetterInfo);
        setSNick(nick);
        setSAvatarUrl(avatarUrl);
        setIHasCard(hasCard);
        setIHasSign(hasSign);
        setSUserNick(userNick);
        setSUserAvatarUrl(userAvatarUrl);
    }

    public void setTFetter(FetterInfo tFetter) {
        this.tFetter = tFetter;
    }

    public FetterInfo getTFetter() {
        return this.tFetter;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setIHasCard(int iHasCard) {
        this.iHasCard = iHasCard;
    }

    public int getIHasCard() {
        return this.iHasCard;
    }

    public void setIHasSign(int iHasSign) {
        this.iHasSign = iHasSign;
    }

    public int getIHasSign() {
        return this.iHasSign;
    }

    public void setSUserNick(String sUserNick) {
        this.sUserNick = sUserNick;
    }

    public String getSUserNick() {
        return this.sUserNick;
    }

    public void setSUserAvatarUrl(String sUserAvatarUrl) {
        this.sUserAvatarUrl = sUserAvatarUrl;
    }

    public String getSUserAvatarUrl() {
        return this.sUserAvatarUrl;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        FetterInfo fetterInfo = this.tFetter;
        // Each object field is written only when non-null. A null tFetter, for instance, means tag
        // 0 is absent from the output.
        if (fetterInfo != null) {
            jceOutputStream.write((JceStruct) fetterInfo, 0);
        }
        String nick = this.sNick;
        if (nick != null) {
            jceOutputStream.write(nick, 1);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 2);
        }
        // The two int flags are written every time, even when zero. So the smallest encoding of a
        // default instance still contains tags 3 and 4, plus the four empty strings.
        jceOutputStream.write(this.iHasCard, 3);
        jceOutputStream.write(this.iHasSign, 4);
        String userNick = this.sUserNick;
        if (userNick != null) {
            jceOutputStream.write(userNick, 5);
        }
        String userAvatarUrl = this.sUserAvatarUrl;
        if (userAvatarUrl != null) {
            jceOutputStream.write(userAvatarUrl, 6);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tFetter, "tFetter");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iHasCard, "iHasCard");
        jceDisplayer.display(this.iHasSign, "iHasSign");
        jceDisplayer.display(this.sUserNick, "sUserNick");
        jceDisplayer.display(this.sUserAvatarUrl, "sUserAvatarUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetFetterPageRsp.class != obj.getClass()) {
            return false;
        }
        GetFetterPageRsp getFetterPageRsp = (GetFetterPageRsp) obj;
        // Compares all seven fields through JceUtil and short-circuits at the first mismatch.
        if (!JceUtil.equals(this.tFetter, getFetterPageRsp.tFetter) || !JceUtil.equals(this.sNick, getFetterPageRsp.sNick) || !JceUtil.equals(this.sAvatarUrl, getFetterPageRsp.sAvatarUrl) || !JceUtil.equals(this.iHasCard, getFetterPageRsp.iHasCard) || !JceUtil.equals(this.iHasSign, getFetterPageRsp.iHasSign) || !JceUtil.equals(this.sUserNick, getFetterPageRsp.sUserNick) || !JceUtil.equals(this.sUserAvatarUrl, getFetterPageRsp.sUserAvatarUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the seven fields in the same order that equals checks them, so objects that are
        // equal hash the same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tFetter), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iHasCard), JceUtil.hashCode(this.iHasSign), JceUtil.hashCode(this.sUserNick), JceUtil.hashCode(this.sUserAvatarUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype only selects the struct type to decode at tag 0. It is shared by every
        // instance.
        if (cache_tFetter == null) {
            cache_tFetter = new FetterInfo();
        }
        setTFetter((FetterInfo) jceInputStream.read((JceStruct) cache_tFetter, 0, false));
        // The strings are read by tag with the required flag set to false, so each one is
        // optional, matching writeTo skipping nulls.
        setSNick(jceInputStream.readString(1, false));
        setSAvatarUrl(jceInputStream.readString(2, false));
        // The int reads pass the current field value along with the tag, and they also mark the
        // field as not required.
        setIHasCard(jceInputStream.read(this.iHasCard, 3, false));
        setIHasSign(jceInputStream.read(this.iHasSign, 4, false));
        setSUserNick(jceInputStream.readString(5, false));
        setSUserAvatarUrl(jceInputStream.readString(6, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null on failure, so a caller must handle a null clone.
            return null;
        }
    }

    public String className() {
        return "HUYA.GetFetterPageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterPageRsp";
    }
}
