/*
 * Single callback reporting a finished common download with its LoadUnityGameFinishInfo result.
 */
package com.dallevex.unity;

import com.duowan.U3D.LoadUnityGameFinishInfo;

public interface ICommonDownloadListener {

    void commonDownloadComplete(LoadUnityGameFinishInfo info);

}
