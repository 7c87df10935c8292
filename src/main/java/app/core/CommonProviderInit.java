/*
 * Runnable that installs the statistics SDK's common field provider and page info provider,
 * passing itself to each provider's constructor.
 */
package app.core;

import com.dallevex.statistics.LiveStaticsicsSdk;

public class CommonProviderInit implements Runnable {
    @Override
    public void run() {
        LiveStaticsicsSdk.setCommonFieldProvider(new EmptyFieldProvider(this));
        //获取页面的节点信息
        LiveStaticsicsSdk.setCommonPageInfoProvider(new RefPageInfoProvider(this));
    }
}
