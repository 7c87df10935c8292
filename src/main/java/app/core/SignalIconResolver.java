/*
 * Maps a signal value and two flags to one of fourteen drawable resource ids, using five signal
 * buckets: up to 10, 11 to 20, 21 to 30, 31 to 40, and above 40.
 */
package app.core;

public class SignalIconResolver {
    public static int getSignalIconRes(int signal, boolean notConnected, boolean isGlan) {
        int signalIconRes;
        // The lowest bucket ignores isGlan and only distinguishes notConnected. Negative values
        // also land here.
        if (signal <= 10) {
            if (notConnected) {
                signalIconRes = 2131233688;
                return signalIconRes;
            }

            signalIconRes = 2131233689;
            return signalIconRes;
        } else if (signal <= 20) {
            // In every higher bucket isGlan is checked first, so it wins over notConnected.
            // Example: signal 25 with both flags true returns 2131233695.
            if (isGlan) {
                signalIconRes = 2131233692;
                return signalIconRes;
            }
            if (notConnected) {
                signalIconRes = 2131233690;
                return signalIconRes;
            }

            signalIconRes = 2131233691;
            return signalIconRes;
        } else if (signal <= 30) {
            if (isGlan) {
                signalIconRes = 2131233695;
                return signalIconRes;
            }
            if (notConnected) {
                signalIconRes = 2131233693;
                return signalIconRes;
            }

            signalIconRes = 2131233694;
            return signalIconRes;
        } else if (signal <= 40) {
            if (isGlan) {
                signalIconRes = 2131233698;
                return signalIconRes;
            }
            if (notConnected) {
                signalIconRes = 2131233696;
                return signalIconRes;
            }

            return 2131233697;
        } else {
            if (isGlan) {
                signalIconRes = 2131233701;
                return signalIconRes;
            }
            if (notConnected) {
                signalIconRes = 2131233699;
                return signalIconRes;
            }

            return 2131233700;
        }
    }
}
