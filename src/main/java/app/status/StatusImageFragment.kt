package app.status

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import analytics.EventLogger

import callback.PathResultListener

import color.ColorPicker

import com.bumptech.glide.Glide
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.screens.status.StatusActivity

import config.AppConfig

import contract.ResultContract

import files.MediaFiles

import media.CacheEntry

import options.PickerOptions

import picker.ContactPickerListener

import app.ui2.MultiPurposeHolder

import app.audio.BitmapTarget

import theme.ThemeMode

import app.screenshot.ScreenshotUtils

import java.io.IOException
import java.util.ArrayList

/**
 * Base for status image screens. Subclasses implement onImagePickerReady, which runs once the
 * picker launcher returns a non-null result.
 */
abstract class StatusImageFragment : Fragment(R.layout.fragment_whatsapp_status), View.OnClickListener,
    ContactPickerListener, PathResultListener {

    val viewModel: StatusViewModel by lazy {
        ViewModelProvider(this)[StatusViewModel::class.java]
    }

    var pickerLauncher: ActivityResultLauncher<*>? = null
    @JvmField
    var imagePickerType: Int = IMAGE_PICKER_NONE
    var pendingBitmap: Bitmap? = null

    fun getStatusData() = viewModel.currentStatus

    fun getStatusActivity() = activity as StatusActivity

    abstract fun onImagePickerReady()

    override fun onCancel() {}

    override fun onPathPicked(path: String?) {
        if (path != null) {
            when (imagePickerType) {
                IMAGE_PICKER_CAPTION -> {
                    viewModel.currentStatus.caption = path
                    viewModel.updateStatus(viewModel.currentStatus)
                }

                IMAGE_PICKER_IMAGE -> {
                    viewModel.currentStatus.mediaPath = path
                    viewModel.updateStatus(viewModel.currentStatus)
                }
            }
        }
        // Always reset, even on a null path, so a later callback cannot reuse a stale type.
        imagePickerType = IMAGE_PICKER_NONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here, so the launcher is only usable after onViewCreated.
        pickerLauncher =
            registerForActivityResult(ResultContract(0)) { result ->
                if (result != null) {
                    onImagePickerReady()
                }
            }
    }

    /**
     * Set the type before the selector opens, because onPathPicked reads it when the result comes
     * back.
     */
    fun setImagePickerType(type: Int) {
        this.imagePickerType = type
        val selector = MultiPurposeHolder(this)
        val selectionModel = MultiPurposeHolder(selector)
        AppConfig.themeMode = ThemeMode.DEFAULT
        selectionModel.setOptions(PickerOptions())
        selectionModel.configureGallery()
        selectionModel.configureFilters()
        selectionModel.configurePreview()
        (selectionModel.config as AppConfig).selectionMode = 2
        AppConfig.mediaFiles = MediaFiles()
        when (type) {
            // A picker type must be chosen before the selector opens
            IMAGE_PICKER_NONE -> throw NullPointerException()
            IMAGE_PICKER_CAPTION -> AppConfig.colorPicker = ColorPicker(context, 512)
            IMAGE_PICKER_IMAGE -> {
                val colorPicker = ColorPicker(context)
                colorPicker.maxSize = -1
                AppConfig.colorPicker = colorPicker
            }
        }
        selectionModel.startPictureSelector(this)
    }

    fun saveBitmap() {
        // Nothing to save without a pending bitmap.
        val bitmap = pendingBitmap ?: return
        context?.let {
            try {
                ScreenshotUtils.saveScreenshot(it, bitmap)
                Toast.makeText(it, R.string.result_message, Toast.LENGTH_SHORT).show()
                val activity = getStatusActivity()
                val manager: ReviewManager = ReviewManagerFactory.create(activity)
                val task: Task<ReviewInfo> = manager.requestReviewFlow()
                // The review flow opens only if the request succeeds. A failed request is ignored.
                task.addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        manager.launchReviewFlow(activity, request.result)
                    }
                }
                // The event is logged only after a successful save. An IOException skips the
                // toast, review and event.
                val bundle = Bundle()
                bundle.putString("app", "WHATSAPP")
                EventLogger.logEvent(this, 26, bundle)
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(it, e.toString(), Toast.LENGTH_SHORT).show()
            }
            // Cleared after success or IOException, so the same bitmap is not saved twice. It
            // stays set when there is no context.
            pendingBitmap = null
        }
    }

    override fun loadStatusPreview(data: ArrayList<*>?) {
        if (data == null) return
        // Only the first entry is used. An empty list or a null first entry loads nothing.
        val statusPreviewData = data.firstOrNull() as CacheEntry? ?: return
        context?.let {
            // Glide must not start loading for a destroyed or finishing activity
            val canLoad = if (it is Activity) !(it.isDestroyed || it.isFinishing) else true
            if (canLoad) {
                Glide.with(it)
                    .asBitmap()
                    .load(statusPreviewData.getPath())
                    .into(BitmapTarget(this, 2))
            }
        }
    }

    companion object {
        const val IMAGE_PICKER_NONE = 0
        const val IMAGE_PICKER_CAPTION = 1
        const val IMAGE_PICKER_IMAGE = 2
    }
}
