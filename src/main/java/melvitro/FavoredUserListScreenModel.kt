/*
 * Screen model for the favored-user list, holding its user id.
 */
package melvitro

import userlist.UserBriefList

class FavoredUserListScreenModel(val userId: Long) : UserBriefList()
