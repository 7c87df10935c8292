/*
 * Reports successful split uninstalls by writing the module names and the elapsed milliseconds to
 * the debug log.
 */
package app.core;

import android.content.Context;

import com.dallevex.android.qigsaw.core.common.SplitLog;
import com.dallevex.android.qigsaw.core.splitreport.SplitUninstallReporter;

import java.util.List;

public class SplitUninstallLogger implements SplitUninstallReporter {

  private static final String TAG = "SplitUninstallReporter";

  public SplitUninstallLogger(Context context) {
  }

  @Override
  public void onSplitUninstallOK(List<String> moduleNames, long cost) {
    // For modules [a, b] and cost 120, this logs "Succeed to uninstall [a, b], cost time 120 ms."
    SplitLog.d(TAG, "Succeed to uninstall %s, cost time %d ms.", moduleNames.toString(), cost);
  }
}
