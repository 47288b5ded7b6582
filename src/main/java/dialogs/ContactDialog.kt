/*
 * Edits one contact in a dialog. onCreate binds the views and fills them from contact; the avatar
 * tap opens the activity's photo picker, whose result comes back through setAvatar. save reads the
 * fields and either changes the existing User and has the activity's view model store it, writing
 * the avatar file first when there is one, or creates a new contact through the view model.
 * binding exists only while the dialog is shown: the dismiss listener clears it, so a later
 * setAvatar only keeps the bitmap.
 */
package dialogs

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.model.User
import android.widget.Toast
import com.vanniktech.emoji.EmojiEditText
import app.cache2.ContactPhotoSaver
import app.cache2.loadIndexStep
import app.cache2.storeEntryStep
import app.cache2.writeFileStep
import vd.BitmapSaveTask
import wb.UploadTask
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.screens.call.contact.ContactActivity

/**
 * The contact dialog: name, phone number, video call, avatar. Save (e_2 kind 6) updates
 * [contact] when there is one, else adds a new contact; [listener] is the ContactActivity.
 */
class ContactDialog(activity: ContactActivity, @JvmField val listener: Any?, user: User?) : Dialog(activity) {
    class Binding(@JvmField val usernameEditText: EditText, @JvmField val phoneNumberEditText: EditText,
                  @JvmField val checkBox: CheckBox, @JvmField val avatarImageView: ImageView)

    /**
     * Null before onCreate and after dismiss; save uses it with !!, so it must run while the
     * dialog is showing.
     */
    @JvmField var binding: Binding? = null
    @JvmField val contact = MutableLiveData<User?>(user)
    /**
     * Starts as the user's stored bitmap; setAvatar replaces it, and save copies it onto the
     * contact or passes it to the new one.
     */
    @JvmField var avatar: Bitmap? = user?.avatarBitmap
    // The contact's colour; null keeps the contact's own or gets a generated one.
    @JvmField var description: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_contact)
        val binding = Binding(findViewById<EditText>(R.id.username_edit_text)!!, findViewById<EditText>(R.id.phone_number_edit_text)!!,
            findViewById<CheckBox>(R.id.checkbox)!!, findViewById<ImageView>(R.id.avatar_image_view)!!)
        this.binding = binding
        contact.value?.let {
            binding.usernameEditText.setText(it.name)
            binding.phoneNumberEditText.setText(it.phoneNumber)
        }
        avatar?.let { binding.avatarImageView.setImageBitmap(it) }
        // The picker is asked for any image MIME type; without a ContactActivity listener or
        // picker the tap does nothing.
        binding.avatarImageView.setOnClickListener { (listener as? ContactActivity)?.photoPicker?.launch("image/*") }
        findViewById<android.view.View>(R.id.save_button)!!.setOnClickListener { save() }
        // Only a stored contact can be deleted.
        val deleteButton = findViewById<android.view.View>(R.id.delete_button)!!
        deleteButton.visibility = if (contact.value == null) android.view.View.GONE else android.view.View.VISIBLE
        deleteButton.setOnClickListener {
            // The delete is handed to the activity; the dialog closes whether or not a contact was
            // set.
            contact.value?.let { user -> (listener as ContactActivity).deleteContact(user) }
            dismiss()
        }
        setOnDismissListener { this.binding = null }
    }

    fun setAvatar(bitmap: Bitmap) {
        avatar = bitmap
        binding?.avatarImageView?.setImageBitmap(bitmap)
    }

    /**
     * The save button's click (R8 merged it into sidesheet.e_2 as kind 6, which calls this).
     */
    fun save() {
        val real_target = this
        // The layout's fields must be EmojiEditText, or these casts throw.
        val name = (real_target.binding!!.usernameEditText as EmojiEditText).text?.toString()
        val phoneNumber = (real_target.binding!!.phoneNumberEditText as EmojiEditText).text?.toString()
        // Missing input keeps the dialog open after the toast, so the user can finish the form.
        if (name.isNullOrEmpty() || phoneNumber.isNullOrEmpty()) {
            real_target.context?.let {
                Toast.makeText(it, R.string.enter_user_info, Toast.LENGTH_SHORT)
                    .show()
            }
            return
        }
        // handled takes the let block's value; with no stored contact it is null and the add path
        // below runs.
        val handled = real_target.contact.value?.let {
            it.name = name
            it.phoneNumber = phoneNumber
            val bitmap = real_target.avatar
            it.avatar = bitmap
            val description = real_target.description
            if (description != null) {
                it.color = description
            }
            real_target.listener?.let { listener ->
                val hasAvatar = bitmap != null
                val activity = listener as ContactActivity
                if (hasAvatar && bitmap != null) {
                    // A contact with id 5 gets the file name "user_5.png".
                    val filename = "user_${it.id}.png"
                    val viewModel = activity.viewModel
                    // The saved file's folder becomes the contact's avatar path.
                    val task = UploadTask({ path -> viewModel.launchLoad(null) { writeFileStep(it, path, viewModel) } }, 1)
                    task.execute(BitmapSaveTask(activity, bitmap, filename))
                } else {
                    val viewModel = activity.viewModel
                    // Without a new avatar the changed contact is stored directly, with no file
                    // written.
                    viewModel.launchLoad(null) { storeEntryStep(viewModel, it) }
                }
            }
        }
        if (handled == null) {
            real_target.listener?.let {
                val description = real_target.description
                // The checkbox is read only for a new contact; editing leaves the stored contact's
                // value as it is.
                val canCopy = (real_target.binding!!.checkBox as CheckBox).isChecked
                val bitmap = real_target.avatar
                val activity = it as ContactActivity
                if (bitmap != null) {
                    val viewModel = activity.viewModel
                    // The next free id names the photo file, then the contact is stored.
                    val job = ContactPhotoSaver(activity, bitmap, name, phoneNumber, description, canCopy)
                    @Suppress("UNCHECKED_CAST")
                    viewModel.launchShow({ loadIndexStep(viewModel) }, job as (Int) -> Unit)
                } else {
                    activity.viewModel
                        .startUpload(null, name, phoneNumber, description, canCopy, null)
                }
            }
        }
        // Dismissing fires the listener that clears binding, so every field is read before this
        // line.
        real_target.dismiss()
    }
}
