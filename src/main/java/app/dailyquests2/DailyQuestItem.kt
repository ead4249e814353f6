/*
 * Pairs a daily quest with a mutable completed flag, forwarding its id and title.
 */
package app.dailyquests2

import dailyquest.DailyQuest

class DailyQuestItem(
  val dailyQuest: DailyQuest,
  var completed: Boolean
) {

  val id get() = dailyQuest.id
  val title get() = dailyQuest.title
}
