package com.dallevex.mtp.feedback.api;

import java.util.List;

/**
 * 业务方提供的额外日志文件，反馈上传时一并带上
 */
public interface IGetLog {

    /**
     * 要上传的文件路径
     */
    List<String> getCustomFiles();
}
