/*
 * Marker interface with no members for video ad views.
 */
package com.duowan.kiwi.livead.api.adfloat.api

interface IVideoAdView
