package `is`.mdk.app.base_ui.widget.settings.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import `is`.mdk.app.R

/**
 * Asks the user to allow notifications: the positive button enables them, the negative one skips
 * the request. Each button runs the action last set for it.
 */
class NotificationPermissionRequestView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var onEnableClickAction: () -> Unit = {}
    private var onSkipClickAction: () -> Unit = {}

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_notification_permission_request_view, this)
        findViewById<MaterialButton>(R.id.positiveButton).setOnClickListener { onEnableClickAction() }
        findViewById<MaterialButton>(R.id.negativeButton).setOnClickListener { onSkipClickAction() }
    }

    fun setOnEnableClickAction(action: () -> Unit) {
        onEnableClickAction = action
    }

    fun setOnSkipClickAction(action: () -> Unit) {
        onSkipClickAction = action
    }
}
