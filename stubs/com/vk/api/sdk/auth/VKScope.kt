// Stand-in for the VK SDK (com.vk.api.sdk.auth.VKScope): access rights asked for at login.
package com.vk.api.sdk.auth

enum class VKScope {
    NOTIFY, FRIENDS, PHOTOS, AUDIO, VIDEO, STORIES, PAGES, STATUS, NOTES, MESSAGES, WALL, ADS, OFFLINE, DOCS, GROUPS, NOTIFICATIONS, STATS, EMAIL, MARKET, PHONE
}
