/*
 * Holds the trending tags together with an ObservableTagList of tags.
 */
package app.tags2

import `is`.mdk.app.domain.tag.Tag
import paging.ObservableTagList

class TagsContainer(
    val trends: List<Tag>,
    val tags: ObservableTagList<Tag>
)
