/*
 * Holds the load status plus a tag list that starts empty and gathers loaded pages.
 */
package velbetro

import screenmodel.LoadableScreenModel
import `is`.mdk.app.domain.tag.Tag
import paging.ObservableTagList

class VelbeTroState : LoadableScreenModel() {
    val tags: ObservableTagList<Tag> = ObservableTagList.empty<Tag>()
}
