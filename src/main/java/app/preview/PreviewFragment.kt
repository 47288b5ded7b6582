/*
 * Builds a chat preview screen entirely in code: onViewCreated adds a status bar, header, footer,
 * wallpaper, message list, watermark, and playback and save controls to the container, then pins
 * them all with one ConstraintSet. Tapped views are dispatched by id in onClick, which moves the
 * view model's selected position, toggles playback, opens dialogs or queues a delayed capture.
 * View model LiveData drives the rest: scene lists feed the adapter, isLoading swaps the play icon
 * and starts or cancels the auto-scene run, and several changes go to PreviewCallback with a
 * numeric selector. saveImage writes pendingBitmap, when set, and clears it, though for non-VIP
 * users it may show a subscribe dialog instead.
 */
package app.preview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageButton as e0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.giphy.sdk.ui.Giphy
import com.google.android.material.color.MaterialColors
import com.ixlefen.iwhats.R
import app.preview.MessageAdapter as MessagesAdapter
import com.ixlefen.iwhats.custom_view.HomeIndicators
import com.ixlefen.iwhats.custom_view.RabbitStatusBar
import com.ixlefen.iwhats.models.MessageApp
import com.ixlefen.iwhats.screens.message_preview.PreviewActivity
import com.ixlefen.iwhats.utilities.Keys
import app.ads.AdsInitializer
import app.dialogs.showEditTextDialog
import app.dialogs.showMyDialog
import app.mediation.loadApplovinMedia
import app.screenshot.ScreenshotUtils
import app.ui.ratio.RatioBottomSheet
import app.util.AppPrefs
import app.holder.dpToPx
import app.util.logEvent
import app.views.StatusBarView
import app.views.WatermarkView
import app.views.WhatsAppFooterView
import app.views.WhatsAppHeaderView
import kotlinx.coroutines.launch
import rewardads.RewardAdManager

import java.io.IOException
import kotlin.math.max
import kotlin.math.min

class PreviewFragment : Fragment(R.layout.fragment_preview), PreviewEvents, View.OnClickListener {

    /**
     * Casts the host activity, so it throws when the fragment is detached or hosted by any other
     * activity; the view model factory depends on it.
     */
    val previewActivity
        get() = activity as PreviewActivity

    /**
     * viewModels is lazy, so the factory and the previewActivity cast run only on first access,
     * which must happen while the fragment is attached.
     */
    override val viewModel by viewModels<PreviewViewModel> { PreviewViewModelFactory(previewActivity) }

    /**
     * Bound to the looper of the thread that constructs the fragment, and the !! throws if that
     * thread has none. The delayed screenshot steps post here, so they run in posting order on
     * that thread.
     */
    private val handler = Handler(Looper.myLooper()!!)
    lateinit var parentLayout: ConstraintLayout
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    lateinit var statusBar: ConstraintLayout
    var homeIndicator: HomeIndicators? = null
    lateinit var headerView: WhatsAppHeaderView
    lateinit var backgroundImageView: ImageView
    lateinit var recyclerView: RecyclerView
    private var messagesAdapter: MessagesAdapter? = null
    lateinit var footerView: WhatsAppFooterView
    lateinit var rollDownButton: ImageButton
    private lateinit var takeScreenshotFAB: e0_2
    lateinit var deviceButton: Button
    lateinit var playButton: ImageButton
    lateinit var controlLayout: LinearLayout
    private lateinit var watermarkView: WatermarkView

    /**
     * saveImage writes this bitmap once and sets it back to null; it does nothing while the value
     * is null.
     */
    var pendingBitmap: Bitmap? = null

    /**
     * The play button and step row only fade to alpha 0, while the save and device buttons become
     * invisible, so every control keeps its layout space. The show/hide toggle in onClick checks
     * only the save button to decide which state is current. The screenshot path passes true to
     * hide the watermark, and a header tap passes false to keep it.
     */
    private fun hideControls(isHideWatermark: Boolean) {
        playButton.alpha = 0f
        controlLayout.alpha = 0f
        takeScreenshotFAB.isInvisible = true
        deviceButton.isInvisible = true
        if (isHideWatermark) watermarkView.isVisible = false
        logEvent(29, null)
    }

    /** The preview's bubble list adapter; PreviewCallback makes a new one when the chat is set up. */
    var adapter: MessagesAdapter?
        get() = messagesAdapter
        set(value) {
            messagesAdapter = value
        }

    /**
     * Posted with a delay by the save button, so the controls are hidden again just before the
     * capture runs.
     */
    private val hideControlsRunnable = Runnable { hideControls(true) }

    // Runs right after the delayed hide: captures the chat frame; PreviewCallback's last branch takes the picture,
    // brings the controls back and saves it.
    private val captureRunnable = Runnable {
        activity?.let { ScreenshotUtils.captureLayout(parentLayout, it.window, PreviewCallback(this, 9)) }
    }

    /**
     * Each button takes WRAP_CONTENT width with weight 1 and the full row height, so with the
     * row's weightSum of 4 the four step buttons share the width equally. Clicks come back to this
     * fragment's onClick, which tells them apart by the given id.
     */
    private fun addControlButton(context: Context, row: LinearLayout, @DrawableRes icon: Int, @IdRes id: Int) {
        ImageButton(context).also {
            it.id = id
            it.setImageResource(icon)
            it.imageTintList = ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorPrimary, null))
            it.setBackgroundColor(0)
            it.setOnClickListener(this)
            row.addView(it, LinearLayout.LayoutParams(-2, -1, 1f))
        }
    }

    /**
     * Dispatches by view id for the views that use this fragment as their click listener; a null
     * view or an unknown id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.preview_device_button -> {
                val bottomSheet = layoutInflater.inflate(R.layout.dialog_fragment_scene_settings, null)
                // Opens the ratio settings sheet from a freshly inflated layout; nothing is shown
                // if the fragment has no context.
                context?.let { context ->
                    val dialog = RatioBottomSheet(context, bottomSheet, FragmentHolder(this))
                    dialog.show()
                }
            }
            R.id.preview_backward_end_button -> viewModel.selectedPosition.value = 0
            // Steps back one scene, treating an unset position as 0 and never going below 0: from
            // 0 it stays at 0.
            R.id.preview_backward_button ->
                viewModel.selectedPosition.value = max(0, (viewModel.selectedPosition.value ?: 0) - 1)
            // Steps forward with a cap at the scene count, not the last index: with 5 scenes,
            // position 4 moves to 5 and then stays at 5. With no scene list the cap is 0.
            R.id.preview_forward_button ->
                viewModel.selectedPosition.value = min((viewModel.selectedPosition.value ?: 0) + 1, viewModel.scenes.value?.size ?: 0)
            // Jumps to the scene count, the same cap that the forward step uses.
            R.id.preview_forward_end_button -> viewModel.selectedPosition.value = viewModel.scenes.value?.size ?: 0
            // Tapping the footer flips its block view between visible and gone.
            R.id.preview_footer -> footerView.binding.apply {
                blockView.isVisible = !blockView.isVisible
            }
            // Prefills the dialog with the current typing text, or an empty string when there is
            // none. A submitted text is stored in the scene state first and then passed to
            // PreviewCallback with selector 0.
            R.id.typing_text_view -> context?.showEditTextDialog(
                        viewModel.sceneState.text ?: "",
                        hint = getString(R.string.Aa),
                        title = getString(R.string.enter_your_typing_text),
                        onSubmit = { result ->
                            viewModel.sceneState.text = result
                            PreviewCallback(this, 0).invoke(result)
                        }
                    )
            R.id.preview_take_screenshot_fab -> {
                // Hides the controls at once so the tap has a visible effect; the delayed runnable
                // hides them again when it fires.
                hideControls(true)
                // Only one pending delayed run is kept
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android Q and later, a hide that is still pending means a capture is
                    // already queued, so a repeat tap returns here and the first one-second timer
                    // stands.
                    if (handler.hasCallbacks(hideControlsRunnable)) return
                } else {
                    // Before Q, hasCallbacks is unavailable, so both pending runnables are removed
                    // and posted again, which restarts the one-second delay on every tap.
                    handler.removeCallbacks(hideControlsRunnable)
                    handler.removeCallbacks(captureRunnable)
                }
                // Both runnables share the same delay on the same handler, so the hide always runs
                // before the capture.
                handler.postDelayed(hideControlsRunnable, 1000)
                handler.postDelayed(captureRunnable, 1000)
            }
            R.id.preview_play_button -> {
                // Flips playback, treating an unset value as stopped; the isLoading observer then
                // swaps the icon and starts or cancels the run. Event 9 is logged when playback
                // turns on and event 10 when it turns off.
                viewModel.isLoading.value = !(viewModel.isLoading.value ?: false)
                logEvent(if (viewModel.isLoading.value != false) 9 else 10, null)
            }
            R.id.preview_status_bar,
            R.id.preview_header,
            R.id.preview_home_indicator -> {
                // The save button stands in for the whole control set: if it is hidden, everything
                // is shown again, otherwise the controls are hidden and the watermark stays.
                if (takeScreenshotFAB.isInvisible || takeScreenshotFAB.isGone) {
                    showControls()
                } else {
                    hideControls(false)
                }
            }
            // Scrolls to the adapter's last item; without an adapter nothing scrolls.
            R.id.preview_roll_down_button -> recyclerView.adapter?.let { recyclerView.scrollToPosition(it.itemCount - 1) }
            // The positive button opens the subscribe dialog, and cancel just dismisses the
            // dialog.
            R.id.preview_watermark_view -> context?.showMyDialog(message = "", title = "", textPositive = getString(R.string.subscribe), onPositionClickListener = { _, _ -> SubscribeDialog().show(parentFragmentManager, "TAG") }, textNegative = getString(R.string.cancel), onNegativeClickListener =  null)
        }
    }

    /**
     * Views are added in drawing order, with later children drawn over earlier ones: the wallpaper
     * comes before the list so it stays behind it, and the buttons come after the list so they sit
     * on top. Each view gets its id before the ConstraintSet runs, because the constraints are
     * keyed by id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout has no container view.
        parentLayout = view.requireViewById(R.id.container)
        context?.let { context ->
            context.loadApplovinMedia(null)
            // Configures the Giphy SDK with the key provided by Keys.
            Giphy.configure(context, Keys.giphyApiKey())

            // The rabbit style status bar also comes with a home indicator
            statusBar = if (viewModel.isRabbitStatusBar) RabbitStatusBar(context, null) else StatusBarView(context, null)
            statusBar.id = R.id.preview_status_bar
            statusBar.setOnClickListener(this)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the status bar spans the width and
            // takes its own height.
            parentLayout.addView(statusBar, ViewGroup.LayoutParams(-1, -2))

            // Only WhatsApp is built. Any other app throws NotImplementedError here, before the
            // ConstraintSet can reach views that were never created.
            when (viewModel.app) {
                MessageApp.WHATSAPP -> {
                    WhatsAppHeaderView(context, null).also {
                        it.id = R.id.preview_header
                        it.setOnClickListener(this)
                        parentLayout.addView(it, ViewGroup.LayoutParams(-1, -2))
                        headerView = it
                    }

                    WhatsAppFooterView(context).also {
                        it.id = R.id.preview_footer
                        it.listener = this
                        parentLayout.addView(it, ViewGroup.LayoutParams(-1, -2))
                        footerView = it
                    }

                    ImageView(context).also {
                        it.id = R.id.preview_background
                        it.scaleType = ImageView.ScaleType.CENTER_CROP
                        it.visibility = View.INVISIBLE
                        backgroundImageView = it
                        parentLayout.addView(it, ViewGroup.LayoutParams(-1, resources.getDimensionPixelOffset(R.dimen.zero)))
                    }

                    RecyclerView(context, null).also {
                        it.id = R.id.preview_recycler_view
                        it.clipToPadding = false
                        // With clipToPadding off, items scroll into the 40dp bottom padding
                        // instead of being cut at it, and the last item can come to rest 40dp
                        // above the list's bottom edge.
                        it.setPadding(0, 0, 0, context.resources.getDimension(R.dimen.dp40).toInt())
                        recyclerView = it
                        parentLayout.addView(it, ViewGroup.LayoutParams(-1, context.resources.getDimensionPixelOffset(R.dimen.zero)))
                    }

                    WatermarkView(context).also {
                        it.id = R.id.preview_watermark_view
                        it.setOnClickListener(this)
                        // Shown only to non-VIP users; showControls applies the same rule again
                        // later.
                        it.isVisible = !AppPrefs.isVip()
                        watermarkView = it
                        parentLayout.addView(it, ViewGroup.LayoutParams(-2, -2))
                    }

                    ImageButton(context).also {
                        it.id = R.id.preview_roll_down_button
                        it.visibility = View.INVISIBLE
                        it.setOnClickListener(this)
                        rollDownButton = it
                        parentLayout.addView(it, ViewGroup.LayoutParams(-2, -2))
                    }

                    // The home indicator exists only with the rabbit status bar. Otherwise it
                    // stays null, and the constraints below branch on that.
                    if (viewModel.isRabbitStatusBar) {
                        homeIndicator = HomeIndicators(context, null).also { it.id = R.id.preview_home_indicator }
                        homeIndicator?.setOnClickListener(this)
                        parentLayout.addView(homeIndicator, ViewGroup.LayoutParams(-1, -2))
                    }

                    // An AppCompatImageButton serves as the save button, square at the fab height
                    // on both sides.
                    e0_2(context, null).also {
                        takeScreenshotFAB = it
                        it.id = R.id.preview_take_screenshot_fab
                        parentLayout.addView(
                            it,
                            ViewGroup.LayoutParams(
                                it.resources.getDimension(R.dimen.fab_height).toInt(),
                                it.resources.getDimension(R.dimen.fab_height).toInt()
                            )
                        )
                        it.setBackgroundResource(R.drawable.shape_round_corner_16dp)
                        it.backgroundTintList = ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorSecondaryContainer, null))
                        it.setImageResource(R.drawable.ic_save)
                        it.imageTintList = ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorOnSecondaryContainer, null))
                        it.setOnClickListener(this)
                    }

                    Button(context).also {
                        deviceButton = it
                        it.id = R.id.preview_device_button
                        it.text = getString(R.string.use_default)
                        it.isAllCaps = false
                        it.compoundDrawablePadding = it.resources.getDimension(R.dimen.dp8).toInt()
                        it.setPadding(
                            it.resources.getDimension(R.dimen.dp12).toInt(), 0,
                            it.resources.getDimension(R.dimen.dp12).toInt(), 0
                        )
                        it.background = ResourcesCompat.getDrawable(it.resources, R.drawable.shape_round_corner_8dp, null)
                        it.backgroundTintList = ColorStateList.valueOf(it.resources.getColor(R.color.tertiarySystemGroupedBackground, null))
                        // The chevron in the end slot is replaced by the ratio type's drawable
                        // whenever sceneRatioTypeState changes.
                        it.setCompoundDrawablesWithIntrinsicBounds(
                            null, null,
                            ResourcesCompat.getDrawable(it.resources, R.drawable.ic_chevron_up_down, null), null
                        )
                        TextViewCompat.setCompoundDrawableTintList(it, ColorStateList.valueOf(it.resources.getColor(R.color.label, null)))
                        it.setOnClickListener(this)
                    }
                    parentLayout.addView(deviceButton, ViewGroup.LayoutParams(-2, resources.getDimension(R.dimen.dp40).toInt()))

                    playButton = ImageButton(context)
                    playButton.background = null
                    playButton.scaleType = ImageView.ScaleType.FIT_CENTER
                    playButton.setPadding(0, 0, 0, 0)
                    playButton.id = R.id.preview_play_button
                    // The play button is a fixed square, and its icon and click listener are set
                    // only after the constraints are applied.
                    val playButtonSize = context.dpToPx(36f).toInt()
                    parentLayout.addView(playButton, ViewGroup.LayoutParams(playButtonSize, playButtonSize))

                    LinearLayout(context).also {
                        it.id = R.id.preview_control_layout
                        // The side padding narrows the space the four step buttons share. The row
                        // itself spans the full width and lines up with the play button's bottom
                        // edge.
                        it.setPadding(context.dpToPx(72f).toInt(), 0, context.dpToPx(72f).toInt(), 0)
                        it.weightSum = 4f
                        parentLayout.addView(it, ViewGroup.LayoutParams(-1, it.resources.getDimension(R.dimen.dp40).toInt()))
                        addControlButton(context, it, R.drawable.ic_backward_end, R.id.preview_backward_end_button)
                        addControlButton(context, it, R.drawable.ic_backward, R.id.preview_backward_button)
                        addControlButton(context, it, R.drawable.ic_forward, R.id.preview_forward_button)
                        addControlButton(context, it, R.drawable.ic_forward_end, R.id.preview_forward_end_button)
                        controlLayout = it
                    }
                }
                else -> throw NotImplementedError("implement others messages app")
            }
        }

        val root = parentLayout
        // clone copies the layout params of every child added above, so it must come after all the
        // addView calls; applyTo then writes these constraints back.
        ConstraintSet().also {
            it.clone(root)
            val dp16 = resources.getDimension(R.dimen.dp16).toInt()
            val dp0 = 0

            it.connect(statusBar.id, ConstraintSet.TOP, root.id, ConstraintSet.TOP)
            it.connect(statusBar.id, ConstraintSet.LEFT, root.id, ConstraintSet.LEFT)
            it.connect(statusBar.id, ConstraintSet.RIGHT, root.id, ConstraintSet.RIGHT)

            homeIndicator?.let { indicator ->
                it.connect(indicator.id, ConstraintSet.LEFT, root.id, ConstraintSet.LEFT)
                it.connect(indicator.id, ConstraintSet.RIGHT, root.id, ConstraintSet.RIGHT)
                it.connect(indicator.id, ConstraintSet.BOTTOM, root.id, ConstraintSet.BOTTOM)
            }

            it.connect(headerView.id, ConstraintSet.TOP, statusBar.id, ConstraintSet.BOTTOM)
            it.connect(headerView.id, ConstraintSet.LEFT, root.id, ConstraintSet.LEFT)
            it.connect(headerView.id, ConstraintSet.RIGHT, root.id, ConstraintSet.RIGHT)

            // The footer rests on the home indicator when there is one, and on the root's bottom
            // edge otherwise.
            homeIndicator?.let { indicator ->
                it.connect(footerView.id, ConstraintSet.BOTTOM, indicator.id, ConstraintSet.TOP)
            } ?: it.connect(footerView.id, ConstraintSet.BOTTOM, root.id, ConstraintSet.BOTTOM)
            it.connect(footerView.id, ConstraintSet.LEFT, root.id, ConstraintSet.LEFT)
            it.connect(footerView.id, ConstraintSet.RIGHT, root.id, ConstraintSet.RIGHT)

            // The wallpaper and the list share the same four anchors, so the wallpaper fills
            // exactly the area behind the messages.
            it.connect(backgroundImageView.id, ConstraintSet.TOP, headerView.id, ConstraintSet.BOTTOM)
            it.connect(backgroundImageView.id, ConstraintSet.LEFT, root.id, ConstraintSet.LEFT)
            it.connect(backgroundImageView.id, ConstraintSet.RIGHT, root.id, ConstraintSet.RIGHT)
            it.connect(backgroundImageView.id, ConstraintSet.BOTTOM, footerView.id, ConstraintSet.TOP)

            it.connect(recyclerView.id, ConstraintSet.TOP, headerView.id, ConstraintSet.BOTTOM)
            it.connect(recyclerView.id, ConstraintSet.LEFT, root.id, ConstraintSet.LEFT)
            it.connect(recyclerView.id, ConstraintSet.RIGHT, root.id, ConstraintSet.RIGHT)
            it.connect(recyclerView.id, ConstraintSet.BOTTOM, footerView.id, ConstraintSet.TOP)

            // The watermark sits 16dp in from the list's bottom-left corner.
            it.connect(watermarkView.id, ConstraintSet.BOTTOM, recyclerView.id, ConstraintSet.BOTTOM, dp16)
            it.connect(watermarkView.id, ConstraintSet.LEFT, recyclerView.id, ConstraintSet.LEFT, dp16)

            it.connect(rollDownButton.id, ConstraintSet.RIGHT, root.id, ConstraintSet.RIGHT, dp16)
            it.connect(rollDownButton.id, ConstraintSet.BOTTOM, footerView.id, ConstraintSet.TOP, dp16)

            it.connect(takeScreenshotFAB.id, ConstraintSet.LEFT, root.id, ConstraintSet.LEFT, dp16)
            it.connect(takeScreenshotFAB.id, ConstraintSet.BOTTOM, footerView.id, ConstraintSet.TOP, dp16)

            // The device button sits 16dp to the right of the save button, and its top and bottom
            // anchors with no margin centre it on that button vertically.
            it.connect(deviceButton.id, ConstraintSet.LEFT, takeScreenshotFAB.id, ConstraintSet.RIGHT, dp16)
            it.connect(deviceButton.id, ConstraintSet.TOP, takeScreenshotFAB.id, ConstraintSet.TOP, dp0)
            it.connect(deviceButton.id, ConstraintSet.BOTTOM, takeScreenshotFAB.id, ConstraintSet.BOTTOM, dp0)

            it.connect(playButton.id, ConstraintSet.LEFT, root.id, ConstraintSet.LEFT, dp16)
            // The play button stacks 16dp above the save button at the left edge.
            it.connect(playButton.id, ConstraintSet.BOTTOM, takeScreenshotFAB.id, ConstraintSet.TOP, dp16)

            it.connect(controlLayout.id, ConstraintSet.LEFT, root.id, ConstraintSet.LEFT)
            it.connect(controlLayout.id, ConstraintSet.RIGHT, root.id, ConstraintSet.RIGHT)
            // Only the bottom is tied, so the step row lines up with the play button's bottom
            // edge.
            it.connect(controlLayout.id, ConstraintSet.BOTTOM, playButton.id, ConstraintSet.BOTTOM)

            it.applyTo(root)
        }

        context?.let {
            playButton.setImageDrawable(ResourcesCompat.getDrawable(it.resources, R.drawable.ic_play_fill, null))
            playButton.imageTintList = ColorStateList.valueOf(ResourcesCompat.getColor(it.resources, R.color.systemBlue, null))
            playButton.setOnClickListener(this@PreviewFragment)
        }

        // Registered in onViewCreated, before the fragment starts, as the result API requires. A
        // grant saves the pending image through the free-time check, and a denial does nothing.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                saveImage(true)
            }
        }

        viewModel.apply {
            scenesLiveData.observe(viewLifecycleOwner) { items ->
                PreviewCallback(this@PreviewFragment, 2).invoke(items)
                // The header names the other user of a chat, so it is drawn again with the users.
                PreviewCallback(this@PreviewFragment, 6).invoke(true)
            }
            ratiosLiveData.observe(viewLifecycleOwner) { }
            ratiosLiveData.observe(viewLifecycleOwner) { PreviewCallback(this@PreviewFragment, 3).invoke(it) }
            // Each scene change reaches both observers: the adapter gets the items, and so does
            // PreviewCallback with selector 4.
            scenes.observe(viewLifecycleOwner) { items -> messagesAdapter?.setData(items) }
            // The date separators of the messages are loaded for the list as well.
            scenes.observe(viewLifecycleOwner) { items -> PreviewCallback(this@PreviewFragment, 4).invoke(items) }
            // Each position change goes to the adapter together with the view model's block-ad
            // flag.
            selectedPosition.observe(viewLifecycleOwner) { position ->
                messagesAdapter?.onPositionChanged(position, hasBlockAd = hasBlocksAd)
            }
            // An error makes the view model build a new auto-scene engine.
            isError.observe(viewLifecycleOwner) { error ->
                if (error) createAutoSceneEngine()
            }
            // The view model calls this with a position to remove that item from the adapter.
            callback = { position -> messagesAdapter?.deleteItem(position, hasBlockAd = hasBlocksAd) }
            // Playing shows the pause icon, hides the device button and reveals the step row.
            // Stopping restores the play icon, fades the row and cancels the running job.
            isLoading.observe(viewLifecycleOwner) { isPlaying ->
                playButton.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        if (isPlaying) R.drawable.ic_pause_fill else R.drawable.ic_play_fill,
                        null
                    )
                )
                deviceButton.isInvisible = isPlaying
                controlLayout.alpha = if (isPlaying) 1f else 0f
                if (isPlaying) {
                    // Runs in the fragment's lifecycleScope, not the view's, and receives the list
                    // to drive.
                    lifecycleScope.launch { runAutoScene(recyclerView) }
                } else {
                    cancelJob()
                }
            }
            // The text sizes and colours are loaded: the status bar, header, list, wallpaper and footer are set up,
            // and the messages already loaded are shown in the new list.
            isLoaded.observe(viewLifecycleOwner) { loaded ->
                if (loaded) {
                    PreviewCallback(this@PreviewFragment, 7).invoke(Unit)
                    PreviewCallback(this@PreviewFragment, 6).invoke(true)
                    // messagesAdapter is read after the callbacks above, so the data goes to
                    // whichever adapter they left in place.
                    scenes.value?.let {
                        messagesAdapter?.setData(it)
                        PreviewCallback(this@PreviewFragment, 4).invoke(it)
                    }
                }
            }
            // Each ratio type change goes to PreviewCallback with selector 1 and also sets the
            // device button's end drawable.
            sceneRatioTypeState.observe(viewLifecycleOwner) { PreviewCallback(this@PreviewFragment, 1).invoke(it) }
            sceneRatioTypeState.observe(viewLifecycleOwner) { type ->
                deviceButton.setCompoundDrawablesWithIntrinsicBounds(null, null, type.drawable(requireContext()), null)
            }
        }
    }

    /**
     * Saves pendingBitmap. With isFreeTime set, a non-VIP user gets the subscribe dialog instead
     * of a save when ads are initialised, no reward impression is tracked and the activity has
     * made no ad request; if any of these fails, the save goes ahead.
     */
    fun saveImage(isFreeTime: Boolean) {
        if(isFreeTime) {
            if(!AppPrefs.isVip() && AdsInitializer.initialized.get() && !RewardAdManager.impressionTracked && previewActivity.adRequestCount == 0) {
                SubscribeDialog().show(parentFragmentManager, "TAG")
                return
            }

        }

        // Without a context or a pending bitmap nothing is saved, and no event is logged.
        context?.let { context ->
            pendingBitmap?.let { bitmap ->
                try {
                    ScreenshotUtils.saveScreenshot(context, bitmap)
                    Toast.makeText(context, R.string.result_message, Toast.LENGTH_LONG).show()
                } catch (e: IOException) {
                    // An IO failure is printed and shown as a long toast with the exception text.
                    e.printStackTrace()
                    Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show()
                }
                // Cleared after both success and IO failure, so each capture is saved at most
                // once.
                pendingBitmap = null

                // Logs event 6 for VIP users and event 2 for everyone else.
                logEvent(if (AppPrefs.isVip()) 6 else 2, null)
            }
        }
    }

    /**
     * Undoes hideControls, but keeps the device button hidden, and shows the step row only, while
     * playback is on. The watermark again follows VIP status.
     */
    fun showControls() {
        takeScreenshotFAB.isVisible = true
        deviceButton.isInvisible = viewModel.isLoading.value == true
        playButton.alpha = 1f
        if (viewModel.isLoading.value == true) controlLayout.alpha = 1f
        watermarkView.isVisible = !AppPrefs.isVip()
        logEvent(28, null)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
