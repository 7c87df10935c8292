/*
 * Groups simple data carriers used as login events and results, each filled through its
 * constructor. LoginVerify and LoginVerifyFail both carry a uid, an error code and a description,
 * and only LoginVerify adds the list of verification strategies. The fields of UdbToken,
 * LoginVerify and LoginVerifyFail are final, while LoginPicCode and CheckRegisterEvent keep
 * mutable public fields.
 */
package com.duowan.kiwi.base.login.data;

import android.graphics.Bitmap;

import java.util.List;

public interface ILoginModel {
    /**
     * Member classes of an interface are implicitly public and static, so this class and
     * LoginVerifyFail can be created without an ILoginModel instance, the same as those declared
     * static.
     */
    public class LoginPicCode {
        public Bitmap bitmap;

        public LoginPicCode(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    /**
     * canRegister can be changed after construction through the setter or the public field.
     */
    public static class CheckRegisterEvent {
        public boolean canRegister;

        public CheckRegisterEvent(boolean canRegister) {
            this.canRegister = canRegister;
        }

        public boolean canRegister() {
            return canRegister;
        }

        public void setCanRegister(boolean canRegister) {
            this.canRegister = canRegister;
        }
    }

    class LoginVerifyFail {
        public final long mUid;
        public final int errorCode;
        public final String errorDes;

        public LoginVerifyFail(long mUid, int errorCode, String errorDes) {
            this.mUid = mUid;
            this.errorCode = errorCode;
            this.errorDes = errorDes;
        }
    }

    public static class UdbToken {
        public final int tokenType;
        public final long uid;
        public final String token;

        public UdbToken(int tokenType, long uid, String token) {
            this.tokenType = tokenType;
            this.uid = uid;
            this.token = token;
        }

        @Override
        public String toString() {
            return "UdbToken{" +
                    "tokenType=" + tokenType +
                    ", uid=" + uid +
                    ", token='" + token + '\'' +
                    '}';
        }
    }

    /**
     * toString reports only the uid and the strategies; errorCode and errorDes are left out.
     */
    public static class LoginVerify {
        public final long mUid;
        public final int errorCode;
        public final String errorDes;
        public final List<VerifyStrategy> mStrategies;

        public LoginVerify(long uid, int errorCode, String errorDes, List<VerifyStrategy> strategies) {
            this.mUid = uid;
            this.errorCode = errorCode;
            this.errorDes = errorDes;
            // The list reference is stored as passed, not copied.
            this.mStrategies = strategies;
        }

        @Override
        public String toString() {
            return "LoginVerify{" +
                    "mUid=" + mUid +
                    ", mStrategies=" + mStrategies +
                    '}';
        }
    }
}
