package app.viewext

import android.view.View
import android.view.ViewGroup
import app.keyboard.KeyboardHelper
import java.util.WeakHashMap

/**
 * Last data hash per view and per action class (one class per call site), so several
 * actionIfChanged calls on one view do not reset each other.
 */
private val actionHashes = WeakHashMap<View, MutableMap<Class<*>, Int>>()

/**
 * Run passed [action] only if [data] hashcode differs from the one this action last ran with on
 * this view
 */
fun <V : View, T> V.actionIfChanged(data: T, action: V.(T) -> Unit) {
    val hashes = actionHashes.getOrPut(this) { HashMap() }
    val hash = data?.hashCode() ?: 0
    if (hashes[action.javaClass] != hash) {
        action(data)
        hashes[action.javaClass] = hash
    }
}

/**
 * Run passed [action] if any of [o] hashcode is different otherwise don't run it
 */
fun <T : View, R> T.runIfChanged1(o: R, action: T.(R) -> Unit) {
    // Null padding adds zero to the hash sum.
    runIfChanged4(o, null, null, null) { t: T, r: R, _, _, _ ->
        action(t, r)
    }
}

fun <T : View, R1, R2, R3> T.runIfChanged3(
    o: R1, o1: R2, o2: R3, action: (T, R1, R2, R3) -> Unit
) {
    runIfChanged4(o, o1, o2, null) { t: T, r1: R1, r2: R2, r3: R3, _ ->
        action(t, r1, r2, r3)
    }
}

fun <T : View, R1, R2, R3, R4> T.runIfChanged4(
    o: R1, o1: R2, o2: R3, o3: R4, action: (T, R1, R2, R3, R4) -> Unit
) {
    // A null first argument always yields a null key, so the tag is cleared and the others are
    // ignored.
    val hashCode: Int? = when {
        o == null -> null
        else -> o.hashCode() + o1.hashCode() + o2.hashCode() + o3.hashCode()
    }
    // Uses the view's tag as the cache, so any other use of tag on this view breaks the check.
    // Summed hashes can collide, e.g. 1+2 and 2+1, and then action is skipped.
    if (tag != hashCode) {
        action(this, o, o1, o2, o3)
        // Stored after action, so an action that throws runs again next time.
        tag = hashCode
    }
}


fun View.setGoneIf(gone: Boolean) {
    if (gone) {
        visibility = View.GONE
        // Hidden views are also disabled so they take no input.
        isEnabled = false
    } else {
        visibility = View.VISIBLE
        isEnabled = true
    }
}

fun View.hideSoftKeyboard() {
    KeyboardHelper.hide(this)
}

fun View.setInvisibleIf(invisible: Boolean) {
    if (invisible) {
        visibility = View.INVISIBLE
        // INVISIBLE keeps the layout space, unlike GONE.
        isEnabled = false
    } else {
        visibility = View.VISIBLE
        isEnabled = true
    }
}

/**
 * No-op when layoutParams are not margin params.
 */
fun View.setBottomMargin(bottomMargin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = bottomMargin
}

fun View.setLeftMargin(leftMargin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = leftMargin
}

fun View.setRightMargin(rightMargin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = rightMargin
}

fun View.setTopMargin(topMargin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin
}
