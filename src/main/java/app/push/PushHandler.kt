package app.push

import android.content.Context

/**
 * Handles a push message received by the FCM service.
 */
interface PushHandler {

    fun handle(context: Context, id: Int, title: String, body: String, data: Map<String, String>)
}
