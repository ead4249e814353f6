package app.feed

import postmenu.PostViewState
import app.feed.model.FeedQuery
import app.feed.model.FeedScreen
import app.feed.model.FeedType
import app.feed3.TypedId
import paging.ObservableTagList
import app.post.Post
import strings.DefaultStrings
import `is`.mdk.app.base.app.analytics.source.FeedSource

/**
 * Desc: Estado de la pantalla de Feed.
 * - Soporta home, popular, comunidad, board, usuario y perfil.
 * - Maneja paginacion y pinned posts (community).
 * - Proporciona items combinados para display (posts pinned + paginated).
 */
class FeedPresenter2(
    val feedContent: FeedQuery,
    val isCacheEnabled: Boolean,
    private val feedScreen: FeedScreen,
    val isShowAds: Boolean,
    private val mode: Int
) : PostViewState() {

    var isRefreshing = false
    var hasMore = false
    var pageIndex: Int = 0
    var isLoadingMore = false

    var filter: TypedId? = null
    var isEmpty = false
    var isInitialized = false
    var scrollOffset: Int = 0
    var isRestored = false
    var isVisible = false
    var isDirty = false
    var isSelected = false
    var isExpanded = false

    // Titulo del tag del feed, tomado del primer post que no es borrador
    val tagTitle: String by lazy {
        // Computed once on first read and cached, so later page changes do not update the title;
        // with no non-draft post or no matching tag this yields the string "null".
        val firstNonDraft = page.firstOrNull { !it.isDraft }
        val tagMatch = firstNonDraft?.tags?.firstOrNull { it.id == feedContent.ownerId }
        tagMatch?.title.toString()
    }

    var sourceTitle: String = DefaultStrings.placeholder()

    /**
     * Cached on first read like tagTitle; with no non-draft post or no category it becomes "null",
     * not an empty string.
     */
    val subtitle: String by lazy {
        val firstNonDraft = page.firstOrNull { !it.isDraft }
        firstNonDraft?.category?.title.toString()
    }

    // Proveedor de la pagina actual
    var pageSource: () -> ObservableTagList<Post> = EmptyPageSupplier

    val pinnedIds: MutableList<Long> = mutableListOf()

    /** Estado por post */
    val readStates: androidx.collection.ArrayMap<Long, Boolean> = androidx.collection.ArrayMap()
    var selectedIds: MutableSet<Long> = mutableSetOf()
    val hiddenIds: MutableSet<Long> = mutableSetOf()
    var positions: MutableMap<Long, Int> = mutableMapOf()
    /**
     * Decided once from the feed type at construction; the three "new" feed types start without a
     * header.
     */
    var showHeader: Boolean = feedContent.type !in setOf(
        FeedQuery.FeedSource.POPULAR_NEW,
        FeedQuery.FeedSource.HOME_NEW,
        FeedQuery.FeedSource.ROCKET_POSTS
    )
    var items = arrayListOf<Post>()

    val isCommunityFeed: Boolean
        get() = feedContent.type == FeedQuery.FeedSource.COMMUNITY_NEW ||
            feedContent.type == FeedQuery.FeedSource.COMMUNITY_HOT ||
            feedContent.type == FeedQuery.FeedSource.COMMUNITY_TOP

    val isCustomFeed: Boolean
        get() = when (mode) {
            // Mode 1 defers to isHomeFeed, modes 2 and 3 are always custom, and any other mode
            // never is.
            1 -> feedContent.isHomeFeed
            2, 3 -> true
            else -> false
        }

    // Pagina actual
    val page: ObservableTagList<Post>
        get() = pageSource()

    // Indica si hay mas resultados
    val hasMoreItems: Boolean
        get() = page.totalCount > page.limit + page.offset

    // Contexto de pantalla
    val isBoardScreen: Boolean
        get() = feedScreen == FeedScreen.BOARD

    val isMainHome: Boolean
        get() = feedScreen == FeedScreen.MAIN_HOME

    val isMainPopular: Boolean
        get() = feedScreen == FeedScreen.MAIN_POPULAR

    val isMainScreen: Boolean
        get() = feedScreen == FeedScreen.MAIN_HOME || feedScreen == FeedScreen.MAIN_POPULAR

    val isMyProfile: Boolean
        get() = feedScreen == FeedScreen.MY_PROFILE

    val isUserScreen: Boolean
        get() = feedScreen == FeedScreen.USER

    // Estado de la lista mostrada por la vista
    /** One column of post blocks, or the two-column grid. */
    var isOneColumn: Boolean = true
    var isAuthorized: Boolean = false
    /** A page request is running. */
    var isLoading: Boolean = false
    /** The next render replaces the list and scrolls it to the top. */
    var updateMode: Boolean = false
    var isAdminMode: Boolean = false
    var isBuyCoinsEnabled: Boolean = false
    var isInterestingAvailable: Boolean = false
    var complaintsCount: Int = 0
    var hasComplaints: Boolean = false

    /** The sort and layout control sits above the main and board feeds. */
    val showExploreControl: Boolean
        get() = isMainScreen || isBoardScreen

    val isContentEmpty: Boolean
        get() = !isLoading && buildDisplayList().isEmpty()

    /** The own posts tab offers creating a post while it is empty. */
    val showCreatePost: Boolean
        get() = isMyProfile && feedContent.isMyPostsHot && isContentEmpty

    val showRocketedStub: Boolean
        get() = feedContent.type == FeedQuery.FeedSource.ROCKET_POSTS && isContentEmpty

    val showEmptyState: Boolean
        get() = isContentEmpty && !showCreatePost && !showRocketedStub

    /**
     * The list height the view has for the posts; the content builder reads it as pageIndex.
     */
    fun updateAvailableHeight(height: Int) {
        pageIndex = height
    }

    /**
     * Desc: Construye pares (Post, FeedQuery).
     * Incluye pinned posts (si es comunidad) + pagina actual.
     */
    fun buildFeedItems(): List<Pair<Post, FeedQuery>> {
        val newPairs = mutableListOf<Pair<Post, FeedQuery>>()
        if (isCommunityFeed) {
            // Pinned posts come first and only for community feeds; items is copied so the loop
            // never reads the live list.
            newPairs.addAll(toDisplayItems(items.toMutableList()))
        }
        // The page is wrapped with its own count, offset and total, so every pair follows the
        // pinned ones in page order.
        newPairs.addAll(
            pairWithFeedContent(
                ObservableTagList<Post>(
                    page,
                    page.limit,
                    page.offset,
                    page.totalCount
                )
            )
        )
        return newPairs
    }

    /** Tipo de feed del contenido actual */
    val currentFeedType: FeedType
        get() = feedContent.type.feedType

    /**
     * Falls back to UNKNOWN when no source matches; reading it forces the lazy tagTitle and
     * subtitle.
     */
    override fun getAnalyticsSource(): FeedSource =
        FeedSource.fromFeedType(feedContent.type, tagTitle, subtitle) ?: FeedSource.UNKNOWN

    fun clearHiddenIds() {
        hiddenIds.clear()
    }

    /**
     * Desc: Construye la lista de posts.
     * - Comunidad: pone pinned posts primero con flag isPinned=true (e id 0).
     * - Otros: devuelve paginacion tal cual.
     */
    fun buildDisplayList(): List<Post> {
        // Outside community feeds the current page is returned as is, without copying.
        if (!isCommunityFeed) {
            return page
        }
        val newPostList = java.util.ArrayList<Post>(items.size)
        for (post in items) {
            // Posts not yet pinned are copied with id 0 and isPinned true; already pinned ones are
            // reused, so several entries can share id 0.
            newPostList.add(
                if (post.isPinned) post else post.copy(
                    id = 0L,
                    isPinned = true
                )
            )
        }
        // Pinned entries precede the page; e.g. 2 pinned and 10 paged give 12 posts.
        return newPostList.plus(page)
    }

    private fun toDisplayItems(list: MutableList<Post>): List<Pair<Post, FeedQuery>> {
        val newPostList = java.util.ArrayList<Post>(list.size)
        for (post in list) {
            newPostList.add(
                if (post.isPinned) post else post.copy(
                    id = 0L,
                    isPinned = true
                )
            )
        }
        return pairWithFeedContent(newPostList)
    }

    /**
     * Desc: Empareja cada Post con el FeedQuery original.
     */
    private fun pairWithFeedContent(list: List<Post>): List<Pair<Post, FeedQuery>> {
        val newPostList = java.util.ArrayList<Pair<Post, FeedQuery>>(list.size)
        for (post in list) {
            newPostList.add(post to feedContent)
        }
        return newPostList.toList()
    }

    /**
     * Default source, so page is an empty list until pageSource is replaced.
     */
    private object EmptyPageSupplier : () -> ObservableTagList<Post> {
        override fun invoke(): ObservableTagList<Post> {
            return ObservableTagList.empty()
        }
    }
}
