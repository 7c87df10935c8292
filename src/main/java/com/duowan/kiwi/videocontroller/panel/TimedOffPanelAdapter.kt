package com.duowan.kiwi.videocontroller.panel
