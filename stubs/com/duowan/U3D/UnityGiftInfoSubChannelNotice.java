package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityGiftInfoSubChannelNotice (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). The user's own gift consumption pushed to Unity; isSuccess 1 means consumed.
 */
public class UnityGiftInfoSubChannelNotice extends JceStruct {
    public int giftId = 0;
    public int giftCount = 0;
    public long senderUid = 0L;
    public long presenterUid = 0L;
    public String strPayId = "";
    public int isSuccess = 0;

    public UnityGiftInfoSubChannelNotice() {
    }

    public String className() {
        return "U3D.UnityGiftInfoSubChannelNotice";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityGiftInfoSubChannelNotice";
    }

    public void writeTo(JceOutputStream os) {
        os.write(giftId, 0);
        os.write(giftCount, 1);
        os.write(senderUid, 2);
        os.write(presenterUid, 3);
        if (strPayId != null) {
            os.write(strPayId, 4);
        }
        os.write(isSuccess, 5);
    }

    public void readFrom(JceInputStream is) {
        giftId = is.read(giftId, 0, false);
        giftCount = is.read(giftCount, 1, false);
        senderUid = is.read(senderUid, 2, false);
        presenterUid = is.read(presenterUid, 3, false);
        strPayId = is.readString(4, false);
        isSuccess = is.read(isSuccess, 5, false);
    }
}
