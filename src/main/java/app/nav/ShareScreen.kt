package app.nav

import format.RocketStrings

class ShareScreen(val text: String) : routing.IntentFactory() {

    override fun createIntent(context: android.content.Context): android.content.Intent {
        // Request code 0 with FLAG_UPDATE_CURRENT means every share reuses one PendingIntent for
        // the share_post action instead of creating a new one.
        // The chooser fills the chosen component into this intent, so it stays mutable and is
        // limited to this package.
        val mutableFlag = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) android.app.PendingIntent.FLAG_MUTABLE else 0
        val shareReceiver = android.app.PendingIntent.getBroadcast(context, 0, android.content.Intent("is.mdk.app.share_post").setPackage(context.packageName), android.app.PendingIntent.FLAG_UPDATE_CURRENT or mutableFlag)
        val sendIntent = android.content.Intent()
        sendIntent.setAction(android.content.Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, text)
        val title = context.getString(RocketStrings.textSharingTitle)
        // On API 22+ the chooser reports the picked target through the share_post broadcast
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            android.content.Intent.createChooser(sendIntent, title, shareReceiver.getIntentSender())
        } else {
            // The two-argument chooser has no IntentSender, so on these versions no broadcast
            // reports the chosen target.
            android.content.Intent.createChooser(sendIntent, title)
        }
    }

}
