/*
 * Startup step that initialises the reference manager and then the page-time report helper, both
 * with the application's global context.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.tool.IPageTimeReportHelper;

public class AppInitTask extends BaseRunnable {

    @Override
    public void run() {
        RefManager.getInstance().init(BaseApp.gContext);
        ServiceCenter2.getService(IPageTimeReportHelper.class).init(BaseApp.gContext);
    }
}
