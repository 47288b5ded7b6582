package dialogs

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.model.User
import com.google.android.material.sidesheet.e_2
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.screens.call.contact.ContactActivity

/**
 * The contact dialog: name, phone number, video call, avatar. Save (e_2 kind 6) updates
 * [contact] when there is one, else adds a new contact; [listener] is the ContactActivity.
 */
class ContactDialog(activity: ContactActivity, @JvmField val listener: Any?, user: User?) : Dialog(activity) {
    class Binding(@JvmField val usernameEditText: EditText, @JvmField val phoneNumberEditText: EditText,
                  @JvmField val checkBox: CheckBox, @JvmField val avatarImageView: ImageView)

    @JvmField var binding: Binding? = null
    @JvmField val contact = MutableLiveData<User?>(user)
    @JvmField var avatar: Bitmap? = user?.avatarBitmap()
    // The contact's colour; null keeps the contact's own or gets a generated one.
    @JvmField var description: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_contact)
        val binding = Binding(findViewById(R.id.username_edit_text), findViewById(R.id.phone_number_edit_text),
            findViewById(R.id.checkbox), findViewById(R.id.avatar_image_view))
        this.binding = binding
        contact.value?.let {
            binding.usernameEditText.setText(it.name)
            binding.phoneNumberEditText.setText(it.phoneNumber)
        }
        avatar?.let { binding.avatarImageView.setImageBitmap(it) }
        binding.avatarImageView.setOnClickListener { (listener as? ContactActivity)?.photoPicker?.launch("image/*") }
        findViewById<android.view.View>(R.id.save_button).setOnClickListener(e_2(this, 6))
        // Only a stored contact can be deleted.
        val deleteButton = findViewById<android.view.View>(R.id.delete_button)
        deleteButton.visibility = if (contact.value == null) android.view.View.GONE else android.view.View.VISIBLE
        deleteButton.setOnClickListener {
            contact.value?.let { user -> (listener as ContactActivity).deleteContact(user) }
            dismiss()
        }
        setOnDismissListener { this.binding = null }
    }

    fun setAvatar(bitmap: Bitmap) {
        avatar = bitmap
        binding?.avatarImageView?.setImageBitmap(bitmap)
    }
}
