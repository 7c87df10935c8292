/*
 * Flags an error as ignorable when its inner or server code matches fixed values.
 */
package app.core;

public class ErrorCodeChecker {
    public static boolean isIgnorableError(int errorCode, int svrRespCode) {

        return errorCode == 212012 || svrRespCode == 212001 || svrRespCode == 212014 || svrRespCode == 212013 || svrRespCode == 212015;
    }
}
