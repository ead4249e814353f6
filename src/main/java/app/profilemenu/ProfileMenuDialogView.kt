/*
 * Bottom sheet of profile actions, drawn with Compose inside a view binding. The user and the
 * isSelf flag are read lazily from the arguments that ProfileMenuScreen packs. When user.isMe is
 * true a fixed list is shown; otherwise the list is built from isSelf and the user's mute and
 * block state. A tap closes the sheet and then turns the chosen item into a presenter call.
 */
package app.profilemenu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding4.ComposeBinding as ProfileMenuBinding
import pi.BottomButtons
import app.dialog.BaseDialogFragment
import app.media.appendIf
import app.menu.MenuHost
import app.profile3.ProfilePresenter2
import app.theme.ThemeRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuItem as BottomMenuButtonType
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.domain.user.User

class ProfileMenuDialogView: BaseDialogFragment() {
    override fun getName(): String = "ProfileMenuDialogView"

    lateinit var presenter: ProfilePresenter2

    private var _binding: ProfileMenuBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = requireNotNull(_binding)

    // Инициализация user и isSelf в lazy
    private val user: Lazy<User> = lazy {
        // A missing or non-User argument makes this cast throw on first access.
        val userArg = arguments?.getSerializable("EXTRA_FIRST")
        userArg as User
    }

    private val isSelf: Lazy<Boolean> = lazy {
        // Falls back to false when there are no arguments.
        arguments?.getBoolean("EXTRA_SECOND") ?: false
    }

    // Создание собственных меню
    private val ownMenuItems = listOf(
        BottomMenuButtonType.EDIT_PROFILE,
        BottomMenuButtonType.COLLECTIONS,
        BottomMenuButtonType.INFO,
        BottomMenuButtonType.SETTINGS,
        BottomMenuButtonType.SHARE,
        BottomMenuButtonType.SIGN_OUT
    )

    // Lazy инициализация для списка других меню
    private val otherMenuItems: Lazy<List<BottomMenuButtonType>> = lazy {
        // The conditions are paired. For someone else, exactly one of MUTE/UNMUTE and one of
        // ADD_TO_BLACKLIST/REMOVE_FROM_BLACKLIST hold, while the four BLOCK_ items hold only when
        // isSelf is true. For example, isSelf false with a muted, unblocked user makes the
        // conditions true for REPORT_PROFILE, UNMUTE and ADD_TO_BLACKLIST. COLLECTIONS always
        // starts the list and SHARE is added after everything else.
        mutableListOf(BottomMenuButtonType.COLLECTIONS)
            .appendIf(!isSelf.value, BottomMenuButtonType.REPORT_PROFILE)
            .appendIf(!isSelf.value && !user.value.isMuted, BottomMenuButtonType.MUTE)
            .appendIf(!isSelf.value && user.value.isMuted, BottomMenuButtonType.UNMUTE)
            .appendIf(!isSelf.value && !user.value.isBlocked, BottomMenuButtonType.ADD_TO_BLACKLIST)
            .appendIf(!isSelf.value && user.value.isBlocked, BottomMenuButtonType.REMOVE_FROM_BLACKLIST)
            .appendIf(isSelf.value, BottomMenuButtonType.BLOCK_DAY)
            .appendIf(isSelf.value, BottomMenuButtonType.BLOCK_MONTH)
            .appendIf(isSelf.value, BottomMenuButtonType.BLOCK_FOREVER)
            .appendIf(isSelf.value, BottomMenuButtonType.BLOCK_ACCESS) + BottomMenuButtonType.SHARE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), ThemeRes.bottomSheetDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When findDependency returns null, nothing is attached.
        findDependency(MenuHost::class.java)?.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileMenuBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The composition is disposed when the view lifecycle owner is destroyed, so it follows
        // the fragment's view rather than the dialog.
        val composeView = binding.composeView

        // Настройка Compose в вашем View
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )

        // Установка контента Compose
        composeView.setContent {
            // Выбор списка в зависимости от того, является ли пользователь своим
            val menuItems = if (user.value.isMe) ownMenuItems else otherMenuItems.value
            // Only isMe picks the list, so isSelf matters only inside otherMenuItems. Both lazy
            // values are first evaluated here, when the content is composed.
            renderMenu(menuItems)
        }
    }

    @Composable
    private fun renderMenu(items: List<BottomMenuButtonType>) {
        BottomButtons(
            items,
            ::handleMenuAction
        )
    }

    // Обработчик для действий в меню
    private fun handleMenuAction(action: BottomMenuButtonType) {
        // dismiss() is called before the action is dispatched.
        dismiss()
        // Items with no branch here fall to the empty else and do nothing. presenter is lateinit
        // and must be assigned before any tap reaches this point.
        when (action) {
            BottomMenuButtonType.EDIT_PROFILE -> presenter.openUserShare()
            BottomMenuButtonType.COLLECTIONS -> presenter.openUserPosts()
            BottomMenuButtonType.INFO -> presenter.openHelp()
            BottomMenuButtonType.SETTINGS -> presenter.openSettingsScreen()
            BottomMenuButtonType.SIGN_OUT -> presenter.openLogoutDialog()
            BottomMenuButtonType.SHARE -> presenter.shareUserName()
            BottomMenuButtonType.REPORT_PROFILE -> presenter.openReportDialog()
            BottomMenuButtonType.MUTE -> presenter.openRegistrationOrLogin()
            BottomMenuButtonType.UNMUTE -> presenter.checkMuteStatusScreen()
            BottomMenuButtonType.ADD_TO_BLACKLIST -> presenter.openNotificationsSettings()
            BottomMenuButtonType.REMOVE_FROM_BLACKLIST -> presenter.toggleSubscription()
            BottomMenuButtonType.BLOCK_DAY -> presenter.reportUser(BlockRemoveType.REMOVE_BLOCK_DAY)
            BottomMenuButtonType.BLOCK_MONTH -> presenter.reportUser(BlockRemoveType.REMOVE_BLOCK_MONTH)
            BottomMenuButtonType.BLOCK_FOREVER -> presenter.reportUser(BlockRemoveType.REMOVE_BLOCK_FOREVER)
            BottomMenuButtonType.BLOCK_ACCESS -> presenter.reportUser(BlockRemoveType.REMOVE_BLOCK_ACCESS)
            else -> {}
        }
    }

}
