package app.mute

import app.fragment.BaseFragmentFactory

class MuteUserConfirmDialogFragmentFactory : BaseFragmentFactory() {

  override val fragmentClass: Class<MuteUserConfirmDialogFragment>
    get() = MuteUserConfirmDialogFragment::class.java

}
