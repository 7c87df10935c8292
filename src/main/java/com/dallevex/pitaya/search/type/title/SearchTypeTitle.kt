/*
 * Pairs a section heading's display text with the SearchType it stands for.
 */
package com.dallevex.pitaya.search.type.title

import com.dallevex.pitaya.search.type.SearchType

data class SearchTypeTitle(val name: String, val searchType: SearchType)
