/*
 * Maps a numeric message id to the CGI path string of the matching message class by comparing it
 * with each class's static mMsgId. The checks run in a fixed sequence and the first match returns
 * that class's getCgi() value. Any id that matches no class falls through to "/".
 */
package com.sydarel.util;

import com.sydarel.msg.MsgAnonyLoginCred;
import com.sydarel.msg.MsgAuthScanQr;
import com.sydarel.msg.MsgBindLoginEmail;
import com.sydarel.msg.MsgBindScanQr;
import com.sydarel.msg.MsgCPCode;
import com.sydarel.msg.MsgCPSendSms;
import com.sydarel.msg.MsgCPToken;
import com.sydarel.msg.MsgCPVerifySms;
import com.sydarel.msg.MsgCancleAuthLogin;
import com.sydarel.msg.MsgCancleQrLogin;
import com.sydarel.msg.MsgCheckRegMobile;
import com.sydarel.msg.MsgCheckUserCP;
import com.sydarel.msg.MsgCheckUserFP;
import com.sydarel.msg.MsgEmailLogin;
import com.sydarel.msg.MsgFPCode;
import com.sydarel.msg.MsgFPSendSms;
import com.sydarel.msg.MsgFPToken;
import com.sydarel.msg.MsgFPVerifySms;
import com.sydarel.msg.MsgGetByPass;
import com.sydarel.msg.MsgGetUserStatus;
import com.sydarel.msg.MsgLogin;
import com.sydarel.msg.MsgLoginAnonymous;
import com.sydarel.msg.MsgLoginAntiViolent;
import com.sydarel.msg.MsgLoginCred;
import com.sydarel.msg.MsgLoginMobileQuick;
import com.sydarel.msg.MsgLoginOut;
import com.sydarel.msg.MsgLoginPhoneSms;
import com.sydarel.msg.MsgLoginRefreshPic;
import com.sydarel.msg.MsgLoginSecondAuth;
import com.sydarel.msg.MsgLoginSendMobileSms;
import com.sydarel.msg.MsgLoginSessionSendSms;
import com.sydarel.msg.MsgLoginThird;
import com.sydarel.msg.MsgNotifyScanCode;
import com.sydarel.msg.MsgOtherAppCredLogin;
import com.sydarel.msg.MsgRegisterPhoneCode;
import com.sydarel.msg.MsgRegisterPhoneToken;
import com.sydarel.msg.MsgRegisterSendSms;
import com.sydarel.msg.MsgRegisterVerifySms;
import com.sydarel.msg.MsgReport;
import com.sydarel.msg.MsgReportCache;
import com.sydarel.msg.MsgSendBindEmailCode;
import com.sydarel.msg.MsgUnBindAuth;
import com.sydarel.msg.MsgUpdateCred;

public class HuyaMarsCgiUtil {


    /**
     * A linear chain of comparisons, so the cost grows with the number of message classes. If two
     * classes shared the same mMsgId, the earlier check would always win and the later class's
     * path would never be returned.
     */
    public static String getCgi(long msgId) {
        // Login-related message ids are checked first, from plain login through the picture
        // refresh, SMS and credential steps.
        if (MsgLogin.mMsgId == msgId) {
            return MsgLogin.getCgi();
        }
        if (MsgLoginAntiViolent.mMsgId == msgId) {
            return MsgLoginAntiViolent.getCgi();
        }
        if (MsgLoginRefreshPic.mMsgId == msgId) {
            return MsgLoginRefreshPic.getCgi();
        }
        if (MsgLoginSendMobileSms.mMsgId == msgId) {
            return MsgLoginSendMobileSms.getCgi();
        }
        if (MsgLoginPhoneSms.mMsgId == msgId) {
            return MsgLoginPhoneSms.getCgi();
        }
        if (MsgLoginCred.mMsgId == msgId) {
            return MsgLoginCred.getCgi();
        }
        if (MsgLoginSessionSendSms.mMsgId == msgId) {
            return MsgLoginSessionSendSms.getCgi();
        }
        if (MsgLoginSecondAuth.mMsgId == msgId) {
            return MsgLoginSecondAuth.getCgi();
        }
        // Registration steps follow: sending the SMS, verifying it, then the code and token
        // requests.
        if (MsgRegisterSendSms.mMsgId == msgId) {
            return MsgRegisterSendSms.getCgi();
        }
        if (MsgRegisterVerifySms.mMsgId == msgId) {
            return MsgRegisterVerifySms.getCgi();
        }
        if (MsgRegisterPhoneCode.mMsgId == msgId) {
            return MsgRegisterPhoneCode.getCgi();
        }
        if (MsgRegisterPhoneToken.mMsgId == msgId) {
            return MsgRegisterPhoneToken.getCgi();
        }
        // The FP group of four messages is checked in the order send SMS, verify SMS, token, code.
        if (MsgFPSendSms.mMsgId == msgId) {
            return MsgFPSendSms.getCgi();
        }
        if (MsgFPVerifySms.mMsgId == msgId) {
            return MsgFPVerifySms.getCgi();
        }
        if (MsgFPToken.mMsgId == msgId) {
            return MsgFPToken.getCgi();
        }
        if (MsgFPCode.mMsgId == msgId) {
            return MsgFPCode.getCgi();
        }
        // The CP group repeats the same four-step pattern as the FP group, with its own message
        // classes.
        if (MsgCPSendSms.mMsgId == msgId) {
            return MsgCPSendSms.getCgi();
        }
        if (MsgCPVerifySms.mMsgId == msgId) {
            return MsgCPVerifySms.getCgi();
        }
        if (MsgCPToken.mMsgId == msgId) {
            return MsgCPToken.getCgi();
        }
        if (MsgCPCode.mMsgId == msgId) {
            return MsgCPCode.getCgi();
        }

        // User and mobile checks, bypass, credential update and the two report messages come next.
        // Each returns the path from its own class.
        if (MsgCheckUserCP.mMsgId == msgId) {
            return MsgCheckUserCP.getCgi();
        }
        if (MsgCheckUserFP.mMsgId == msgId) {
            return MsgCheckUserFP.getCgi();
        }
        if (MsgCheckRegMobile.mMsgId == msgId) {
            return MsgCheckRegMobile.getCgi();
        }
        if (MsgGetByPass.mMsgId == msgId) {
            return MsgGetByPass.getCgi();
        }
        if (MsgUpdateCred.mMsgId == msgId) {
            return MsgUpdateCred.getCgi();
        }
        if (MsgReport.mMsgId == msgId) {
            return MsgReport.getCgi();
        }
        if (MsgReportCache.mMsgId == msgId) {
            return MsgReportCache.getCgi();
        }
        // Third-party login, followed by the scan-code and QR messages for binding, authorising
        // and cancelling.
        if (MsgLoginThird.mMsgId == msgId) {
            return MsgLoginThird.getCgi();
        }
        if (MsgNotifyScanCode.mMsgId == msgId) {
            return MsgNotifyScanCode.getCgi();
        }
        if (MsgBindScanQr.mMsgId == msgId) {
            return MsgBindScanQr.getCgi();
        }
        if (MsgCancleQrLogin.mMsgId == msgId) {
            return MsgCancleQrLogin.getCgi();
        }
        if (MsgAuthScanQr.mMsgId == msgId) {
            return MsgAuthScanQr.getCgi();
        }
        if (MsgCancleAuthLogin.mMsgId == msgId) {
            return MsgCancleAuthLogin.getCgi();
        }
        // Anonymous, quick-mobile, user-status, unbind and other-app credential messages follow.
        if (MsgLoginAnonymous.mMsgId == msgId) {
            return MsgLoginAnonymous.getCgi();
        }
        if (MsgLoginMobileQuick.mMsgId == msgId) {
            return MsgLoginMobileQuick.getCgi();
        }
        if (MsgGetUserStatus.mMsgId == msgId) {
            return MsgGetUserStatus.getCgi();
        }
        if (MsgUnBindAuth.mMsgId == msgId) {
            return MsgUnBindAuth.getCgi();
        }
        if (MsgOtherAppCredLogin.mMsgId == msgId) {
            return MsgOtherAppCredLogin.getCgi();
        }
        if (MsgAnonyLoginCred.mMsgId == msgId) {
            return MsgAnonyLoginCred.getCgi();
        }
        // The email messages are checked last, before logout: sending the bind code, binding and
        // logging in.
        if (MsgSendBindEmailCode.mMsgId == msgId) {
            return MsgSendBindEmailCode.getCgi();
        }
        if (MsgBindLoginEmail.mMsgId == msgId) {
            return MsgBindLoginEmail.getCgi();
        }
        if (MsgEmailLogin.mMsgId == msgId) {
            return MsgEmailLogin.getCgi();
        }
        // Logout is the final explicit match before the fallback.
        if (MsgLoginOut.mMsgId == msgId) {
            return MsgLoginOut.getCgi();
        }
        // Unknown ids still get a non-null path, so callers always receive a string, but "/" does
        // not say which message was meant.
        return "/";
    }

}
