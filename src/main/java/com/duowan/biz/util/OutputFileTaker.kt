/*
 * Holds one mutable, nullable File reference, null until something assigns it.
 */
package com.duowan.biz.util

import java.io.File

class OutputFileTaker(
        var file : File? = null
)
