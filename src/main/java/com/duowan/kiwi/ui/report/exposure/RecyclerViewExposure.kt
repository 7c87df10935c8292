/*
 * Keeps a RecyclerView reference and adds no behavior of its own.
 */
package com.duowan.kiwi.ui.report.exposure

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewExposure(val recyclerView: RecyclerView)
