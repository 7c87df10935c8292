package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityChatText (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known).
 */
public class UnityChatText extends JceStruct {
    public String nickname = "";
    public long uid = 0L;
    public String text = "";
    public int iViewType = 0;
    public int iLevel = 0;

    public UnityChatText() {
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIViewType(int iViewType) {
        this.iViewType = iViewType;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public String className() {
        return "U3D.UnityChatText";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityChatText";
    }

    public void writeTo(JceOutputStream os) {
        if (nickname != null) {
            os.write(nickname, 0);
        }
        os.write(uid, 1);
        if (text != null) {
            os.write(text, 2);
        }
        os.write(iViewType, 3);
        os.write(iLevel, 4);
    }

    public void readFrom(JceInputStream is) {
        nickname = is.readString(0, false);
        uid = is.read(uid, 1, false);
        text = is.readString(2, false);
        iViewType = is.read(iViewType, 3, false);
        iLevel = is.read(iLevel, 4, false);
    }
}
