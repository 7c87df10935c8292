/*
 * Declares an empty marker interface; it requires no members of implementers.
 */
package com.dallevex.pitaya.videopage.domain

interface IPageInfo
