/*
 * Holds a read-only list of ImmersiveVideoSetting entries.
 */
package com.duowan.kiwi.immersiveplayer.api.config

import com.duowan.kiwi.immersiveplayer.api.ImmersiveVideoSetting

class SettingConfig(val settings: List<ImmersiveVideoSetting>)
