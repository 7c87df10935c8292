// Stand-in for the VAP alpha video engine (com.duowan.kiwi.alphavideo.vap), which is not rebuilt here: the type its listener is handed.
package com.duowan.kiwi.alphavideo.vap

class AnimConfig
