/*
 * Declares lookup of one fj by domain and type, a list of them by type and a max count, and the
 * current NetworkInfo.
 */
package app.core;

import android.net.NetworkInfo;

import java.util.ArrayList;

import pelmelix.dual.fj;

public interface NetworkRecordSource {
    fj findRecord(String domain, int type);

    ArrayList<fj> listRecords(int type, int max);

    NetworkInfo getNetworkInfo();
}
