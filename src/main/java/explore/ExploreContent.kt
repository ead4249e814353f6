package explore

import app.explore.ExploreBanner
import app.explore.TopUsersInfoBundle
import `is`.mdk.app.domain.tag.Tag
import paging.ObservableTagList

/**
 * Вместилище с данными для отрисовки основных блоков экрана исследования.
 * */
data class ExploreContent(
    val userTopInfo: TopUsersInfoBundle,
    val popularTags: ObservableTagList<Tag>,
    val trends: List<Tag>,
    val favorites: List<Tag>,
    val banner: ExploreBanner,
)
