package com.dallevex.live.textwidget.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;

import java.util.List;

/**
 * Gson类型：PluginStickerInfo列表
 */
public final class StickerCompatyPluginStickerListType extends TypeToken<List<PluginStickerInfo>> {
}
