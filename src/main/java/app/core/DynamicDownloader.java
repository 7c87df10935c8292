package app.core;

import com.duowan.kiwi.INewDownloadComponent;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.dynamicres.impl.download.IDynamicDownloadComponent;

import java.util.List;

/**
 * 动态资源下载交给 INewDownloadComponent 服务
 */
public class DynamicDownloader implements IDynamicDownloadComponent {

    @Override
    public void download(NewDownloadInfo downloadInfo) {
        ServiceCenter2.getService(INewDownloadComponent.class).download(downloadInfo);
    }

    @Override
    public void download(List<NewDownloadInfo> newDownloadInfoList) {
        ServiceCenter2.getService(INewDownloadComponent.class).download(newDownloadInfoList);
    }
}
