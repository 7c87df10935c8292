/*
 * Builds crash report records. Both factories fill a new CrashInfo with the crash id and the
 * activity trail from ActivityHistory. ReportConfigHelper then derives nyyData from the filled
 * fields, so that call must come last. The nested CrashType maps numeric codes to the type names
 * written into the report.
 */
package com.dallevex.mtp.crashreport;

import java.util.Collections;

import app.core.ReportConfigHelper;

public class CrashInfo extends ReportInfo {

    public enum CrashType {
        CrashTypeNative(0),
        CrashTypeJava(1),
        CrashTypeCustom(2);

        public int mValue;

        CrashType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Unknown codes fall back to CrashTypeJava; for example, 7 returns CrashTypeJava.
         */
        public static CrashType valueOf(int value) {
            switch (value) {
                case 0:
                    return CrashType.CrashTypeNative;
                case 1:
                    return CrashType.CrashTypeJava;
                case 2:
                    return CrashType.CrashTypeCustom;
                default:
                    return CrashType.CrashTypeJava;
            }
        }

        public static String toString(CrashType value) {
            return toString(value.mValue);
        }

        /**
         * Any value other than 0 or 2, including 1, yields "JAVA_CRASH".
         */
        public static String toString(int value) {
            switch (value) {
                case 0:
                    return "NATIVE_CRASH";
                case 2:
                    return "CUSTOM_ERROR";
                default:
                    return "JAVA_CRASH";
            }
        }
    }


    static public CrashInfo generateCrashInfo(int crashTypeVal, int nativeDumpStatus, long dumpTime, String ...fileNames) {
        CrashInfo crashInfo = new CrashInfo();

        crashInfo.crashId = ReportConfigHelper.getCrashId();
        crashInfo.history = ActivityHistory.INSTANCE.getHistory();
        // Here 1 selects the native type, matching CrashHandler's crashType. Trace: 1 →
        // CrashTypeNative → mValue 0 → "NATIVE_CRASH". 0 or any other value gives "JAVA_CRASH".
        CrashType crashType = crashTypeVal == 1 ? CrashType.CrashTypeNative : CrashType.CrashTypeJava;
        crashInfo.crashType = CrashType.toString(crashType);
        crashInfo.nativeDumpStatus = nativeDumpStatus;
        crashInfo.dumpTime = dumpTime;
        // The file names are appended to fileList in the order given; passing none leaves the list
        // as constructed.
        Collections.addAll(crashInfo.fileList, fileNames);
        crashInfo.nyyData = ReportConfigHelper.buildNyyData(crashInfo);

        return crashInfo;
    }

    static public CrashInfo generateCustomCrash(String subCrashType, String errorName, String errorReason) {
        CrashInfo crashInfo = new CrashInfo();
        // A new crash id is made first, so each custom error gets its own id rather than the
        // current one.
        ReportConfigHelper.resetCrashId();
        crashInfo.crashId = ReportConfigHelper.getCrashId();
        crashInfo.history = ActivityHistory.INSTANCE.getHistory();
        crashInfo.crashType = CrashType.toString(CrashType.CrashTypeCustom);
        crashInfo.description = ReportConfigHelper.getDescription();
        crashInfo.fbType = 0;

        crashInfo.subCrashType = subCrashType;
        crashInfo.errorName = errorName;
        crashInfo.errorReason = errorReason;
        crashInfo.needParseDump = 0;

        crashInfo.nyyData = ReportConfigHelper.buildCustomNyyData(crashInfo);
        return crashInfo;
    }
}
