/*
 * Holds the string and integer constants of the chunked upload HTTP protocol: two base hosts,
 * endpoint paths, response status values, server error codes, and the header, body and response
 * field names. Nothing here is computed; the nested interfaces only group constants, and their
 * fields are implicitly public static final.
 */
package com.dallevex.sdk.upload;

/**
 * http常量值
 */
public class HttpConst {

    /**
     * The hosts have no trailing slash, while each upload path below starts with "/", so host plus
     * path joins with a single slash.
     */
    public static final String UPLOAD_DOMAIN = "https://upload-api.example";

    /**
     * Unlike UPLOAD_DOMAIN, this host uses plain http with an explicit port.
     */
    public static final String UPLOAD_TEST_DOMAIN = "http://203.0.113.21:8080";

    /**
     * The only mutable member: a static flag that defaults to false and is shared by every user of
     * the class.
     */
    public static boolean mUseTestDemain;

    /**初始化上传地址uri */
    public static final String UPLOAD_INIT_URL = "/upload/init";

    /**取消上传地址uri */
    public static final String UPLOAD_CANCEL_URL = "/upload/cancel";

    /**分片上传地址uri */
    public static final String UPLOAD_CLIP_URL = "/upload/clip";

    /**分片查询地址uri */
    public static final String UPLOAD_CLIP_QUERY_URL = "/upload/clipsQuery";

    /**
     * Numeric status values; not to be confused with the field name HttpResTag.success, which is a
     * string key.
     */
    public interface HttpResCode {
        /** 响应成功 */
        int success = 1;
        /** 响应失败 */
        int fail = 0;
    }

    /**
     * Server-side error codes, numbered consecutively from 1000000 (system error) to 1000024
     * (upload cancelled), one for each validation or lookup failure.
     */
    public interface PublicResCode {
        /** 系统异常 */
        int SYSTEM_ERROR = 1000000;
        /** 应用id非数字 */
        int APP_ID_IS_NOT_NUMERIC = 1000001;
        /** 时间戳不是数字 */
        int TIMESTAMP_IS_NOT_NUMERIC = 1000002;
        /** 随机数不是数字 */
        int NONCE_IS_NOT_NUMERIC = 1000003;
        /** 签名为空 */
        int SIGN_IS_BLANK = 1000004;
        /** 版本号为空 */
        int VERSION_IS_BLANK = 1000005;
        /** 客户端全局唯一查询id为空 */
        int GUID_IS_BLANK = 1000006;
        /** 应用配置不存在 */
        int APP_CONFIG_NOT_EXIST = 1000007;
        /** 签名认证失败 */
        int AUTHENTICATE_FAILED = 1000008;
        /**
         * Token为空
         */
        int TOKEN_IS_BLANK = 1000009;
        /**
         * Token不存在对应的uid
         */
        int TOKEN_NOT_EXIST = 1000010;
        /** 文件名为空 */
        int FNAME_IS_BLANK = 1000011;
        /** 文件后缀为空 */
        int FSUFFIX_IS_BLANK = 1000012;
        /** 文件大小不是数字 */
        int FSIZE_IS_NOT_NUMERIC = 1000013;
        /** 文件md5为空 */
        int FMD5_IS_BLANK = 1000014;
        /**
         * vid不是数字
         */
        int VID_IS_NOT_NUMERIC = 1000015;
        /**
         * 分片的序列号不是数字
         */
        int FSEQ_IS_NOT_NUMERIC = 1000016;
        /**
         * 校验md5不能为空
         */
        int CMD5_IS_BLANK = 1000017;
        /**
         * 校验md5错误
         */
        int CMD5_IS_WRONG = 1000018;
        /**
         * 分片的序列号在VID不存在
         */
        int FSEQ_NOT_EXIST = 1000019;
        /**
         * 不存在对应的vid
         */
        int VIDEO_INFO_NOT_EXIST = 1000020;

        /**
         * 该vid下不存在对应的分片视频
         */
        int VIDEO_CLIPS_NOT_EXIST = 1000021;

        /**
         * 应用id与视频上传id不符
         */
        int APPID_INCONFORMITY = 1000022;

        /**
         * vid不符
         */
        int VID_INCONFORMITY = 1000023;

        /**
         * 文件上传取消
         */
        int VIDEO_UPLOAD_CANCEL = 1000024;
    }

    /**
     * Request header names; appid, token and version use upper-case spellings, unlike the standard
     * Accept and Content-Type.
     */
    public interface UploadHeadersTag {
        String accept = "Accept";
        String contentType = "Content-Type";

        String appid = "APPID";
        String token = "TOKEN";
        String version = "VERSION";
    }

    /**
     * Request body field names; vid, status and vstatus use the same key strings as HttpResTag.
     */
    public interface UploadBodyTag {
        // 文件名称
        String fname = "fname";
        // 文件后缀
        String fsuffix = "fsuffix";
        // 文件md5
        String fmd5 = "fmd5";

        // 文件打包的总片数
        String chunkSum = "chunkSum";
        // 文件每个分片大小
        String chunkSize = "chunkSize";

        // 文件大小：单位字节
        String fsize = "fsize";
        String vid = "vid";
        //分片请求文件片号（序列号）
        String fseq = "fseq";
        String chunk = "chunk";
        //校验md5
        String cmd5 = "cmd5";
        //文件上传状态
        String status = "status";
        // 视频的上传状态
        String vstatus = "vstatus";
    }

    public interface HttpResTag {
        String success = "success";
        String errCode = "errCode";
        String errMsg = "errMsg";
        String data = "data";
        String vid = "vid";
        // 视频的上传状态
        String vstatus = "vstatus";
        // 文件上传状态
        String status = "status";
        // 系统时间
        String sysTime = "sysTime";
    }

}
