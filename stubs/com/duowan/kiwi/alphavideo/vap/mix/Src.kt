// Stand-in for the VAP alpha video engine, which is not rebuilt here: the kinds of a mixed-in source and where its image comes from.
package com.duowan.kiwi.alphavideo.vap.mix

class Src {
    enum class SrcType { IMG, TXT }
    enum class LoadType { LOCAL, NET }
}
