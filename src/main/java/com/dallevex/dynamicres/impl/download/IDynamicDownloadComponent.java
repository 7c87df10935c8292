/*
 * Contract for starting downloads, either one NewDownloadInfo at a time or a whole list.
 */
package com.dallevex.dynamicres.impl.download;

import com.dallevex.downloadmanager.NewDownloadInfo;

import java.util.List;

public interface IDynamicDownloadComponent {

    void download(final NewDownloadInfo downloadInfo);

    void download(final List<NewDownloadInfo> newDownloadInfoList);

}
