/*
 * Shared keys for cloud FPS reporting: per-stage FPS type names (pull, push, decode, process,
 * encode), map keys for stream and node identity, and two metric names.
 */
package com.dallevex.live.leaf.cloudreport

import com.duowan.auk.asignal.Property

const val TYPE_PULL_FPS = "multi_vfpspull"
const val TYPE_PUSH_FPS = "multi_vfpspush"
const val TYPE_DECODE_FPS = "multi_vfpsdecode"
const val TYPE_PROCESS_FPS = "multi_vfpsprocess"
const val TYPE_ENCODE_FPS = "multi_vfpsencode"
const val KEY_INPUT = "input_streamname"
const val KEY_OUTPUT = "output_streamname"
const val KEY_NODE_NAME = "node_name"
const val KEY_NODE_TYPE = "node_type"
val reportMgrCount = Property(0)

const val METRIC_NAME_CLOUD_PROCESS = "yspyw.linkstate.info"
const val METRIC_NAME_CLOUD_DATA = "yspyw.linkfps.info"
