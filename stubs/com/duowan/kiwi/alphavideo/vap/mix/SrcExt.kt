// Stand-in for the VAP alpha video engine, which is not rebuilt here: extra text style of a mixed-in source.
package com.duowan.kiwi.alphavideo.vap.mix

class SrcExt(val txtAlign: TxtAlign = TxtAlign.CENTER, val bold: Boolean = false) {
    enum class TxtAlign { LEFT, CENTER, RIGHT }
}
