// Stand-in for the VK SDK (com.vk.api.sdk.auth.VKAccessToken): the token of a VK login.
package com.vk.api.sdk.auth

class VKAccessToken(val userId: Long, val accessToken: String, val secret: String? = null)
