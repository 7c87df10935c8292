/*
 * Adds no members; it only renames the IImmerseItemLifecycle contract.
 */
package com.duowan.kiwi.immersepage.api.view

interface IBaseImmerseSubItemLifecycle : IImmerseItemLifecycle
