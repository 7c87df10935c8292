/*
 * Groups plain payload classes for portrait changes, profile edits and image uploads. Each
 * constructor only assigns its arguments to public fields, with no checks.
 */
package com.dallevex.component.user.api;

import android.graphics.Bitmap;
import android.net.Uri;

public class UserInterface {
    public static class ModifyHuyaPortrait {
        public final String md5;
        /**
         * Unlike the other three fields, portrait is not final, so it can be replaced after
         * construction.
         */
        public Uri portrait;
        public final int width;
        public final int height;

        public ModifyHuyaPortrait(Uri portrait, int width, int height, String md5) {
            this.portrait = portrait;
            this.width = width;
            this.height = height;
            this.md5 = md5;
        }
    }

    public static class ModifyMyPortrait {
        public Bitmap portrait;

        public ModifyMyPortrait(Bitmap portrait) {
            this.portrait = portrait;
        }
    }

    public static class ModifyMyInfo {
        public String nickname;
        public String signature;
        /**
         * sex is a String here, while IUserInfoCallback.showUserInfoDialog takes sex as an int.
         */
        public String sex;

        public ModifyMyInfo(String nickname, String signature, String sex) {
            this.nickname = nickname;
            this.signature = signature;
            this.sex = sex;
        }
    }

    public static class ImageCollectUpload {
        public String filePath;
        public String destFileName;

        public ImageCollectUpload(String filePath,String destFileName) {
            this.filePath = filePath;
            this.destFileName = destFileName;
        }
    }
}
