package design

import androidx.annotation.DrawableRes

/**
 * Icons of the board-administration screens' top bars.
 */
enum class Icon(@DrawableRes val res: Int) {
    BACK(R.drawable.ic_back)
}
