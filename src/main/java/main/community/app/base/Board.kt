/*
 * Serializable board snapshot of identity, links, counts, posting limits and coin figures;
 * subscription and posting thresholds stay mutable.
 */
package main.community.app.base

import model.BoardCoin

import androidx.annotation.Keep

import java.io.Serializable

/**
 * As a data class, equals and hashCode cover the var fields too, so mutating a board changes its
 * hash.
 */
@Keep
data class Board(
    val id: Int,
    val title: String,
    val description: String,
    val postsCount: Int,
    val isPostingDisabled: Boolean,
    var isSubscribed: Boolean,
    val isModerator: Boolean,
    val isModerated: Boolean,
    val url: String,
    val avatarUrl: String,
    val avatarPreviewUrl: String,
    val isFollowPosts: Boolean,
    val followersCount: Int,
    val balance: Float,
    val postTypes: Int,
    val coin: BoardCoin,
    val isFavorite: Boolean,
    var minCoinsToPost: Float,
    var minCoinsToComment: Float,
    var minFameToPost: Int,
    var maxPostPerDay: Int,
    val coinsAmount: Float,
    val isMonetizable: Boolean,
    val minCoinsToEarn: Float,
    val isBusiness: Boolean,
    val coinsPerDay: Float,
    val coinsRewardedPerDay: Float,
    val isOwner: Boolean,
) : Serializable {
    /**
     * Empty companion lets extensions target Board.Companion.
     */
    companion object
}
