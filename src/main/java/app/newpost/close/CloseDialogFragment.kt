/*
 * Shows a bottom-sheet list of ways to finish with a post and passes the chosen action to
 * ClosePresenter. Four bundle arguments, read lazily, decide which buttons a new, edited or draft
 * post gets. The list is built once the view exists. Every button maps to a ButtonType that
 * callPresenterAction turns into one presenter call after dismissing the sheet.
 */
package app.newpost.close

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.contenttype.ContentTypeItemController
import app.nav.PostEditMode
import app.newpost.close.ButtonType.CLOSE_WITHOUT_SAVE
import app.newpost.close.ButtonType.DELETE_DRAFT
import app.newpost.close.ButtonType.DELETE_POST
import app.newpost.close.ButtonType.SAVE_POST
import app.newpost.close.ButtonType.SAVE_TO_DRAFT
import app.screen.RecyclerBinding
import ru.surfstudio.android.easyadapter.EasyAdapter as ItemsAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import delegates.ArgumentDelegateProvider
import dialogs.BaseDialogFragment
import format.DialogStyles
import javax.inject.Inject
import kotlin.reflect.KProperty

/**
 * Диалог выбора окончания работы с постом
 */
class CloseDialogFragment : BaseDialogFragment() {

  override val name = "CloseCreatingDialogView"

  /**
   * callPresenterAction throws UninitializedPropertyAccessException if a button is handled before
   * injection sets this.
   */
  @Inject lateinit var presenter: ClosePresenter

  private var _binding: RecyclerBinding? = null

  /**
   * This is valid only between onCreateView and onDestroyView; outside that window requireNotNull
   * throws IllegalArgumentException.
   */
  private val binding
    get() = requireNotNull(_binding)

  /**
   * Each delegate reads, on first access, the argument whose key equals the property name, so the
   * names must match CloseDialogArgs.
   */
  private val type by TypeArgDelegateProvider()
  private val isChanged by ChangedArgDelegateProvider()
  private val isContentEmpty by ContentEmptyArgDelegateProvider()
  private val canSendPost by CanSendPostArgDelegateProvider()

  private val adapter = ItemsAdapter()
  private val controller = ContentTypeItemController(::callPresenterAction)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // findListener may return null; a listener that is found gets this fragment in onCreate,
    // before any view exists.
    val listener = findListener(CloseDialogListener::class.java)
    listener?.onDialogCreated(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = RecyclerBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()
  }

  private fun setupRecyclerView() {
    binding.list.adapter = adapter
    binding.list.layoutManager = LinearLayoutManager(context)
    adapter.setItems(buildItemList())
  }

  private fun buildItemList(): ListItemsModel {
    val itemList = ListItemsModel.create()
    // A type id other than NEW, EDIT or DRAFT leaves the list empty.
    when (type) {
      PostEditMode.NEW.id -> addNewItems(itemList)
      PostEditMode.EDIT.id -> {
        // For EDIT, empty content offers close and delete. Otherwise SAVE_POST comes first only
        // when canSendPost is true; canSendPost=false gives just CLOSE_WITHOUT_SAVE.
        if (isContentEmpty) {
          itemList.add(CLOSE_WITHOUT_SAVE, controller)
            .add(DELETE_POST, controller)
        } else {
          itemList.addIf(canSendPost, SAVE_POST, controller)
            .add(CLOSE_WITHOUT_SAVE, controller)
        }
      }
      PostEditMode.DRAFT.id -> {
        // For DRAFT, CLOSE_WITHOUT_SAVE and DELETE_DRAFT are always shown. SAVE_TO_DRAFT is put
        // first only when the content is not empty, isChanged is true and canSendPost is true.
        when {
          isContentEmpty -> addDraftItems(itemList)
          isChanged -> {
            itemList.addIf(canSendPost, SAVE_TO_DRAFT, controller)
              .let(::addDraftItems)
          }
          else -> addDraftItems(itemList)
        }
      }
    }
    return itemList
  }

  private fun addDraftItems(itemList: ListItemsModel) {
    itemList.add(CLOSE_WITHOUT_SAVE, controller)
      .add(DELETE_DRAFT, controller)
  }

  /**
   * For NEW, canSendPost=true gives SAVE_TO_DRAFT then CLOSE_WITHOUT_SAVE, and false gives only
   * CLOSE_WITHOUT_SAVE.
   */
  private fun addNewItems(itemList: ListItemsModel) {
    itemList.addIf(canSendPost, SAVE_TO_DRAFT, controller)
      .add(CLOSE_WITHOUT_SAVE, controller)
  }

  private fun callPresenterAction(actionType: ButtonType) {
    // The sheet is dismissed for every button before the presenter acts.
    dismiss()
    // SAVE_TO_DRAFT saves with isDraft=true and SAVE_POST with false; both delete buttons call the
    // same delete method.
    when (actionType) {
      CLOSE_WITHOUT_SAVE -> {
        presenter.closeWithoutSaving()
      }
      SAVE_TO_DRAFT -> {
        presenter.save(true)
      }
      DELETE_POST,
      DELETE_DRAFT -> {
        presenter.delete()
      }
      SAVE_POST -> {
        presenter.save(false)
      }
    }
  }

  /**
   * A BottomSheetDialog styled by DialogStyles.bottomSheet replaces the default dialog.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(
      requireContext(),
      DialogStyles.bottomSheet
    )
  }

  /**
   * Делегат свойства аргумента типа поста
   */
  private class TypeArgDelegateProvider : ArgumentDelegateProvider<Int> {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Int> {
      // requireArguments throws when no bundle was set, and a missing or differently typed value
      // fails the cast at first read.
      return lazy { (thisRef as Fragment).requireArguments().get(prop.name) as Int }
    }
  }

  /**
   * Делегат свойства аргумента признака изменения поста
   */
  private class ChangedArgDelegateProvider : ArgumentDelegateProvider<Boolean> {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Boolean> {
      return lazy { (thisRef as Fragment).requireArguments().get(prop.name) as Boolean }
    }
  }

  /**
   * Делегат свойства аргумента признака пустоты поста
   */
  private class ContentEmptyArgDelegateProvider : ArgumentDelegateProvider<Boolean> {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Boolean> {
      return lazy { (thisRef as Fragment).requireArguments().get(prop.name) as Boolean }
    }
  }

  /**
   * Делегат свойства аргумента признака разрешения отправки поста
   */
  private class CanSendPostArgDelegateProvider : ArgumentDelegateProvider<Boolean> {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Boolean> {
      return lazy { (thisRef as Fragment).requireArguments().get(prop.name) as Boolean }
    }
  }
}
