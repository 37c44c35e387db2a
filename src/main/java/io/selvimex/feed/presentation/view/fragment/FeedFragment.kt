/*
 * Builds the feed screen and routes its input to FeedViewModel and its interactor. onCreate passes
 * supportController to lifecycle.a and asks for storage permission. onCreateView binds the view
 * model's forms and actions, installs handlers on the injected adapters, and attaches a bottom
 * sheet callback that turns slides into alphas and state changes into form flags and pickerState.
 * onViewCreated pushes each pickerState value back into the sheet behavior.
 */
package io.selvimex.feed.presentation.view.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.modules.accounts.presentation.view.adapter.AccountPickerAdapter
import app.modules.base.navigation.NavigationTarget
import app.modules.common.permission.storage.StoragePermission
import app.modules.dialogs.presentation.actions.model.AssetActionDialog
import app.modules.dialogs.presentation.confirmation.model.ConfirmationDialog
import app.modules.extendedpicker.presentation.adapter.ExtendedPickerAdapter
import app.modules.feed.databinding.FragmentFeedBinding
import app.modules.feed.presentation.model.FeedItemType
import app.modules.feed.presentation.view.adapter.FeedAdapter
import app.modules.feed.presentation.view.fragment.BaseFeedFragment
import app.modules.feed.presentation.viewmodel.GalleryItemAction
import app.modules.feed.presentation.viewmodel.GalleryItemExtraAction
import app.modules.feed.presentation.viewmodel.ResetFeedAction
import app.modules.smallpicker.presentation.adapter.SmallPickerAdapter
import app.modules.toolbar.adapter.NavigationToolbarAdapter
import app.modules.ui.bottomsheet.BottomSheetCallback

import i.u.b.c0
import i.u.b.m_2

import io.selvimex.android.support.SupportController
import io.selvimex.core.bottomsheet.PickersBottomSheetBehavior
import io.selvimex.core.viewmodels.BaseViewModel
import io.selvimex.feed.presentation.viewmodel.FeedViewModel
import io.selvimex.inpreview.R

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.FeedItemAction

class FeedFragment : BaseFeedFragment() {

  @Inject
  lateinit var accountPickerAdapter: AccountPickerAdapter

  @Inject
  lateinit var extendedPickerAdapter: ExtendedPickerAdapter

  @Inject
  lateinit var feedAdapter: FeedAdapter

  @Inject
  lateinit var feedItemTouchHelper: m_2

  @Inject
  lateinit var navigationToolbarAdapter: NavigationToolbarAdapter

  /**
   * Used both for the initial request and for matching the permission result's request code.
   */
  @Inject
  lateinit var readExternalStoragePermission: StoragePermission

  @Inject
  lateinit var res: Resources

  @Inject
  lateinit var smallPickerAdapter: SmallPickerAdapter

  @Inject
  lateinit var smallPickerSnapHelper: c0

  @Inject
  lateinit var supportController: SupportController

  /**
   * Created lazily on first access and scoped to this fragment, so getBaseViewModel and every
   * handler below share one instance.
   */
  override val viewModel: FeedViewModel by viewModels()

  override fun getBaseViewModel(): BaseViewModel = viewModel

  /**
   * Null until onCreateView resolves it; the posted layout block and the pickerState observer use
   * safe calls, so they do nothing while it is null.
   */
  var bottomSheetBehavior: PickersBottomSheetBehavior<ConstraintLayout>? =
      null

  /**
   * With create true, a missing permission is requested; otherwise a missing permission opens the
   * permission screen. A granted permission does nothing in either case.
   */
  fun checkStoragePermission(create: Boolean) {
    if (create) {
      if (!readExternalStoragePermission.isGranted()) {
        readExternalStoragePermission.request()
      }
    } else if (!readExternalStoragePermission.isGranted()) {
      // Reached from the permission result: the screen opens when the user refused.
      viewModel.navigate(NavigationTarget.READ_WRITE_PERMISSION)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycle.a(supportController)
    // Runs with create set, so a missing permission is requested at creation; the answer returns
    // through onRequestPermissionsResult, which rechecks with create cleared.
    checkStoragePermission(true)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    // Inflated without the container, so the root comes back unattached and the fragment host adds
    // the returned view.
    val binding = FragmentFeedBinding.inflate(layoutInflater)
    binding.U(viewLifecycleOwner)
    binding.setForm(viewModel.form)
    binding.setPickerContainerForm(viewModel.pickerContainerForm)
    binding.setPickerActions(viewModel.pickerActions)
    binding.setAccountPickerForm(viewModel.accountPickerForm)
    binding.setDialogActions(viewModel.dialogActions)

    with(accountPickerAdapter) {
      // Premium users switch account in a coroutine on viewModelScope; others get the
      // subscriptions modal only when tapping an account other than the selected one. Every branch
      // then passes false to isOpened.j.
      onItemClick = { account ->
        if (viewModel.interactor.isPremium()) {
          viewModel.viewModelScope.launch {
            viewModel.interactor.selectAccount(account)
          }
        } else if (account.id != viewModel.interactor.getSelectedAccountId()) {
          viewModel.navigate(NavigationTarget.SUBSCRIPTIONS_MODAL, 0)
        }
        viewModel.accountPickerForm.isOpened.j(false)
      }

      // Unlike the account click, only the non-premium branch passes false to isOpened.j; the
      // premium branch leaves the picker form as it is.
      onAddClick = {
        if (viewModel.interactor.isPremium()) {
          viewModel.navigate(NavigationTarget.INSTAGRAM_LOGIN, true)
        } else {
          viewModel.navigate(NavigationTarget.SUBSCRIPTIONS_MODAL, 0)
          viewModel.accountPickerForm.isOpened.j(false)
        }
      }
    }
    binding.setAccountPickerAdapter(accountPickerAdapter)

    binding.setMenuActions(viewModel.menuActions)
    with(feedAdapter) {
      // Gallery items get the same five actions in both modes, only the dialog id depends on
      // isSingleAssetMode; other item types get empty lambdas in every slot but the fourth.
      // postBehavior also emits a close event.
      onItemClick = { item ->
        val behavior =
            if (item.type == FeedItemType.GALLERY) {
              if (viewModel.interactor.isSingleAssetMode())
                  AssetActionDialog(
                      "feed_gallery_single_asset_action_dialog_id",
                      FeedItemAction(0, viewModel, item),
                      FeedItemAction(1, viewModel, item),
                      GalleryItemAction(viewModel, item),
                      FeedItemAction(2, viewModel, item),
                      GalleryItemExtraAction(viewModel, item)
                  )
              else
                  AssetActionDialog(
                      "feed_gallery_asset_action_dialog_id",
                      FeedItemAction(0, viewModel, item),
                      FeedItemAction(1, viewModel, item),
                      GalleryItemAction(viewModel, item),
                      FeedItemAction(2, viewModel, item),
                      GalleryItemExtraAction(viewModel, item)
                  )
            } else {
              AssetActionDialog(
                  "feed_gallery_instagram_asset_action_dialog_id",
                  {},
                  {},
                  {},
                  FeedItemAction(3, viewModel, item),
                  {}
              )
            }
        viewModel.postBehavior(behavior)
      }
      // Runs once per move step, not once per drag; the interactor reorder happens before
      // onScrollDebounced is called.
      onItemMoved = { fromPosition, toPosition ->
        viewModel.interactor.moveItem(fromPosition, toPosition)
        viewModel.onScrollDebounced(Unit)
      }
      onItemDropped = {
        viewModel.interactor.dropItem(it)
        viewModel.refreshFeedItems(false)
        viewModel.syncSmallPickerWithFeed()
      }
    }
    binding.setFeedAdapter(feedAdapter)
    binding.setFeedItemTouchHelper(feedItemTouchHelper)

    with(navigationToolbarAdapter) {
      // Passes false to isMenuOpened.j before any action. Actions are picked by enum ordinal, so
      // reordering the item type's constants changes which action a button runs; ordinals 0 to 4
      // map to reset confirmation, subscriptions modal with 2, support, more apps and settings,
      // and any other ordinal does only the menu step.
      onItemClick = { item ->
        viewModel.form.isMenuOpened.j(false)
        when (item.type.ordinal) {
          0 -> {
            // ResetFeedAction is handed to the dialog as onConfirm rather than run here.
            viewModel.postBehavior(
                ConfirmationDialog("reset_feed_dialog_id", onConfirm = ResetFeedAction(viewModel)))
          }
          1 -> {
            viewModel.navigate(NavigationTarget.SUBSCRIPTIONS_MODAL, 2)
          }
          2 -> {
            viewModel.navigate(NavigationTarget.SUPPORT)
          }
          3 -> {
            viewModel.navigate(NavigationTarget.MORE_APPS)
          }
          4 -> {
            viewModel.navigate(NavigationTarget.SETTINGS)
          }
        }
      }
    }
    binding.setNavigationToolbarAdapter(navigationToolbarAdapter)

    with(smallPickerAdapter) {
      // Example: tapping position 3 stores 3 in selectedSmallPickerPosition, passes -1 to
      // smallPickerPosition.j, then writes 3 to o and calls f only if o did not already hold 3.
      onItemClick = { position ->
        viewModel.pickerContainerForm.let {
          it.selectedSmallPickerPosition = position
          it.smallPickerPosition.j(-1)
          if (position != it.smallPickerPosition.o) {
            it.smallPickerPosition.o = position
            it.smallPickerPosition.f()
          }
        }
      }
    }
    binding.setSmallPickerAdapter(smallPickerAdapter)
    binding.setSmallPickerSnapHelper(smallPickerSnapHelper)
    binding.setSmallPickerScrollListener(
        object : RecyclerView.OnScrollListener() {

          override fun onScrolled(
              recyclerView: RecyclerView,
              dx: Int,
              dy: Int
          ) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll callback; when d returns a view for the current layout manager,
            // the value T gives for it goes to scrollToPosition, and a null view skips the update.
            val snapView =
                smallPickerSnapHelper.d(recyclerView.layoutManager)
            if (snapView != null) {
              recyclerView.layoutManager?.let {
                viewModel.scrollToPosition(it.T(snapView))
              }
            }
          }
        })

    with(extendedPickerAdapter) {
      // updateAddButtonLabel is called after the interactor has the new selection.
      onItemClick = {
        viewModel.interactor.selectPickerItem(it)
        viewModel.updateAddButtonLabel()
      }
    }
    binding.setExtendedPickerAdapter(extendedPickerAdapter)
    binding.setExtendedPickerScrollListener(
        object : RecyclerView.OnScrollListener() {

          override fun onScrolled(
              recyclerView: RecyclerView,
              dx: Int,
              dy: Int
          ) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager =
                recyclerView.layoutManager as? GridLayoutManager
            // Derived from v1(0, A(), true, false) mapped through T. A layout manager that is not
            // a GridLayoutManager gives 0, counted as at the top; a null result from v1 gives -1,
            // counted as not at the top. Example: T yielding 4 gives false, yielding 0 gives true.
            val firstVisibleItem =
                if (layoutManager != null) {
                  layoutManager.v1(
                      0,
                      layoutManager.A(),
                      true,
                      false
                  )?.let { layoutManager.T(it) } ?: -1
                } else {
                  0
                }
            val firstCompletelyVisibleItem = firstVisibleItem == 0
            viewModel.pickerContainerForm.isExtendedPickerAtTop.let {
              // o is written and f called only when the flag changes, so repeated scroll events
              // with the same result do not call f again.
              if (firstCompletelyVisibleItem != it.o) {
                it.o = firstCompletelyVisibleItem
                it.f()
              }
            }
          }
        })

    // Precondition: pickerContainer must sit directly in a CoordinatorLayout whose behavior is a
    // PickersBottomSheetBehavior, or onCreateView throws IllegalArgumentException. The cast checks
    // only the class, since the ConstraintLayout type argument is erased at runtime.
    val layoutParams = binding.pickerLayout.pickerContainer.layoutParams
    if (layoutParams !is CoordinatorLayout.LayoutParams) {
      throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
    }
    val pickerBottomSheetBehavior =
        layoutParams.behavior
            as? PickersBottomSheetBehavior<ConstraintLayout>
            ?: throw IllegalArgumentException(
                "The view is not associated with BottomSheetBehavior")

    val bottomSheetCallback =
        object : BottomSheetCallback {

          override fun onSlide(
              bottomSheet: View,
              slideOffset: Float,
              yVelocity: Float
          ) {
            // Each slide step copies six alphas from the interactor's state for slideOffset and
            // yVelocity: five into pickerContainerForm and feedAlpha into form.
            viewModel.pickerContainerForm.let {
              val state = viewModel.interactor.calculateSlideState(slideOffset, yVelocity)
              it.smallPickerAlpha.j(state.smallPickerAlpha)
              it.extendedPickerAlpha.j(state.extendedPickerAlpha)
              it.headerAlpha.j(state.headerAlpha)
              it.handleAlpha.j(state.handleAlpha)
              viewModel.form.feedAlpha.j(state.feedAlpha)
              it.shadowAlpha.j(state.shadowAlpha)
            }
          }

          override fun onStateChanged(
              bottomSheet: View,
              newState: Int
          ) {
            // pickerState is written only for 6, 4 or 3 and only when it differs from the current
            // value, so a state it already holds is not sent again to the observer that calls
            // setState. The braceless if covers only this write.
            val currentState = viewModel.pickerState.value
            if (currentState == null || currentState != newState)
                if (newState == 6 ||
                        newState == 4 ||
                        newState == 3)
                        viewModel.pickerState.value = newState
            // This block runs for every state: 6 sets isHalfExpanded, 3 sets isExpanded, and
            // isIdle is false only for 1 and 2. Example: newState 2 passes false to all three
            // flags and leaves pickerState unchanged.
            viewModel.pickerContainerForm.let {
              it.isHalfExpanded.j(newState == 6)
              it.isExpanded.j(newState == 3)
              it.isIdle.j(
                  newState != 1 &&
                      newState != 2)
            }
            viewModel.updateAddButtonLabel()
          }
        }
    if (!pickerBottomSheetBehavior.callbacks.contains(bottomSheetCallback)) {
      pickerBottomSheetBehavior.callbacks.add(bottomSheetCallback)
    }
    bottomSheetBehavior = pickerBottomSheetBehavior
    // Posted to the root's message queue so it runs after the current pass, once the root normally
    // has its laid-out height. halfExpandedOffset is that height minus peek minus half-expanded
    // height; example: 2000px, 200px and 800px give 1000.
    binding.root.post {
      val bottomSheet = binding.root
      val halfExpandedHeight =
          res.getDimensionPixelSize(R.dimen.picker_bottom_sheet_half_expanded_height)
      val peekHeight = res.getDimensionPixelSize(R.dimen.picker_bottom_sheet_peek_height)
      val expandedHeight = bottomSheet.height
      viewModel.interactor.setContainerHeight(expandedHeight)
      bottomSheetBehavior?.halfExpandedOffset = bottomSheet.height - peekHeight - halfExpandedHeight
    }
    return binding.root
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray
  ) {
    // permissions and grantResults are not read: when handleResult accepts the request code,
    // checkStoragePermission(false) rechecks isGranted and opens the permission screen if it is
    // still missing.
    if (readExternalStoragePermission.handleResult(requestCode)) checkStoragePermission(false)
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Tied to viewLifecycleOwner, so observation stops with the view and the current value is
    // delivered again when the view starts; bottomSheetBehavior is already set by onCreateView,
    // which runs first.
    viewModel.pickerState.observe(
        viewLifecycleOwner,
        Observer {
          bottomSheetBehavior?.setState(it)
        })
  }
}
