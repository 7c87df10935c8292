package com.duowan.kiwi.noble.api.event;

/**
 * VIP的流光素材下载完毕
 */

public class OnVipPetDownloadSuccess {
}
