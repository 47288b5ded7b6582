/*
 * Lets a status screen pick an image, show it, save it to a file and record the saved path on the
 * shared status. setImagePickerType stores which slot (avatar or background) is being filled, then
 * opens the system picker. The picked Uri goes to loadStatusPreview, which has Glide decode it and
 * passes the bitmap to applyBitmap. applyBitmap stores and shows the bitmap, then starts an
 * UploadTask whose callback calls onPathPicked. imagePickerType must stay unchanged from the
 * launch until that callback, because applyBitmap and onPathPicked both branch on it. saveBitmap
 * separately writes pendingBitmap as a screenshot.
 */
package app.status

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import analytics.EventLogger

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.screens.status.StatusActivity

import app.screenshot.ScreenshotUtils

import vd.BitmapSaveTask
import wb.UploadTask
import xb.ResultCallback

import java.io.IOException
import java.util.ArrayList

/**
 * Base for status image screens. Subclasses implement onImagePickerReady, which draws the
 * progress bars, and showPickedBitmap, which shows a picked avatar or background.
 */
abstract class StatusImageFragment : Fragment(R.layout.fragment_whatsapp_status), View.OnClickListener {

    /** The activity's StatusViewModel (built by Koin), so the screen and this fragment share one. */
    val viewModel: StatusViewModel by lazy {
        getStatusActivity().viewModel
    }

    /** The system image picker; registered with the fragment, so it can launch at any time. */
    var pickerLauncher: ActivityResultLauncher<String>? =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                // A cancelled pick gives a null Uri, so nothing runs and imagePickerType keeps its
                // value until the next launch.
                loadStatusPreview(arrayListOf(uri))
            }
        }
    /**
     * Says which slot the current pick fills: set by setImagePickerType, read by applyBitmap and
     * onPathPicked, and reset only at the end of onPathPicked.
     */
    @JvmField
    var imagePickerType: Int = IMAGE_PICKER_NONE
    /**
     * Bitmap waiting for saveBitmap; it is cleared after any save attempt, but stays set if the
     * fragment has no context.
     */
    var pendingBitmap: Bitmap? = null

    fun getStatusData() = viewModel.currentStatus

    fun getStatusActivity() = activity as StatusActivity

    abstract fun onImagePickerReady()

    fun onCancel() {}

    /**
     * A CAPTION pick stores the path as caption, and an IMAGE pick stores it as mediaPath. Any
     * other type changes nothing, and a null path skips the update but still resets the type.
     */
    fun onPathPicked(path: String?) {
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
        imagePickerType = IMAGE_PICKER_NONE
    }

    /**
     * Setting the type before launching is what lets the asynchronous result be routed; if
     * pickerLauncher is null, the type is set but no picker opens.
     */
    fun setImagePickerType(type: Int) {
        // A picker type must be chosen before the selector opens
        if (type == IMAGE_PICKER_NONE) throw NullPointerException()
        this.imagePickerType = type
        pickerLauncher?.launch("image/*")
    }

    fun saveBitmap() {
        val bitmap = pendingBitmap ?: return
        context?.let {
            try {
                ScreenshotUtils.saveScreenshot(it, bitmap)
                Toast.makeText(it, R.string.result_message, Toast.LENGTH_SHORT).show()
                val activity = getStatusActivity()
                // The review flow is requested only after the screenshot was written; it is
                // launched only if the request succeeded.
                val manager: ReviewManager = ReviewManagerFactory.create(activity)
                val task: Task<ReviewInfo> = manager.requestReviewFlow()
                task.addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        manager.launchReviewFlow(activity, request.result)
                    }
                }
                val bundle = Bundle()
                bundle.putString("app", "WHATSAPP")
                EventLogger.logEvent(this, 26, bundle)
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(it, e.toString(), Toast.LENGTH_SHORT).show()
            }
            pendingBitmap = null
        }
    }

    fun loadStatusPreview(data: ArrayList<*>?) {
        if (data == null) return
        // Only the first element is used; a null or empty list returns, and a first element that
        // is not a Uri makes the cast throw.
        val statusPreviewData = data.firstOrNull() as Uri? ?: return
        context?.let {
            // Glide must not start loading for a destroyed or finishing activity
            val canLoad = if (it is Activity) !(it.isDestroyed || it.isFinishing) else true
            if (canLoad) {
                Glide.with(it)
                    .asBitmap()
                    .load(statusPreviewData)
                    .into(object : CustomTarget<Bitmap>() {
                        // onLoadCleared does nothing, because the bitmap is kept on the status by
                        // applyBitmap rather than by this target.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = applyBitmap(resource)
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    /**
     * Keeps a picked image: shows it, then writes it as the status's avatar or background PNG in
     * the app's files folder (UploadTask), whose folder onPathPicked records on the status.
     */
    fun applyBitmap(bitmap: Bitmap) {
        val status = viewModel.currentStatus
        val context = context ?: return
        // Only a CAPTION pick counts as avatar; every other type, NONE included, fills the
        // background.
        val avatar = imagePickerType == IMAGE_PICKER_CAPTION
        if (avatar) status.avatarBitmap = bitmap else status.backgroundBitmap = bitmap
        showPickedBitmap(avatar, bitmap)
        val fileName = if (avatar) status.avatarFileName else status.backgroundFileName
        // The file name comes from the status, so each new pick overwrites the same avatar or
        // background file.
        UploadTask(ResultCallback { onPathPicked(it) }, 1).execute(BitmapSaveTask(context, bitmap, fileName))
    }

    abstract fun showPickedBitmap(avatar: Boolean, bitmap: Bitmap)

    /**
     * NONE means no pick is in progress, and setImagePickerType refuses it.
     */
    companion object {
        const val IMAGE_PICKER_NONE = 0
        const val IMAGE_PICKER_CAPTION = 1
        const val IMAGE_PICKER_IMAGE = 2
    }
}
