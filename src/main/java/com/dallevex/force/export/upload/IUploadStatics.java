package com.dallevex.force.export.upload;

/**
 * Description:  上行采集的数据结构
 */
public interface IUploadStatics {
}
