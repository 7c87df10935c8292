/*
 * Declares a member-less class whose instances carry no data.
 */
package com.dallevex.live.beauty.base.bean

class UpdateGiftListFirstInfo
