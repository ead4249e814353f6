package `is`.mdk.app.base_ui.widget.post

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

open class BackHandleEditText(context: Context, attr: AttributeSet?) : EditText(context, attr) {

    // Releasing the back key while the keyboard is shown only drops the focus.
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only the release of back is intercepted, and false lets the IME still handle it; every
        // other key goes through the normal dispatch.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
            false
        } else super.onKeyPreIme(keyCode, event)
    }
}
