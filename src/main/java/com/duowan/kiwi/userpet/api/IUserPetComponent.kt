/*
 * Groups one IUserPetModule and one IUserPetUI as read-only properties.
 */
package com.duowan.kiwi.userpet.api

interface IUserPetComponent {
    val userPetModule:IUserPetModule
    val userPetUI:IUserPetUI
}
