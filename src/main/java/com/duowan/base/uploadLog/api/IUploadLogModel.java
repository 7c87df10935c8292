/*
 * An empty interface with no methods, usable only as a marker type.
 */
package com.duowan.base.uploadLog.api;

public interface IUploadLogModel {
}
