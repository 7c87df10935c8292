/*
 * Declares a singleton with no members, used only by its identity.
 */
package com.dallevex.pitaya.accompany.masterskill.model

object ForbidAddMasterSkill
