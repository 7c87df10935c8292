package com.duowan.kiwi.im.messagelist.gamecard.model
