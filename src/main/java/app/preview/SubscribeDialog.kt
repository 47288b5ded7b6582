package app.preview

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ixlefen.iwhats.R
import preview.PreviewHost

/** Offered to a non-VIP user before a save: subscribe, or watch a rewarded ad to save this picture. */
class SubscribeDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val host = requireActivity() as PreviewHost
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.subscribe_to_save)
            .setPositiveButton(R.string.subscribe) { _, _ -> host.showAdOrSubscriptions(false) }
            .setNeutralButton(R.string.watch_ad) { _, _ -> host.showAdOrSubscriptions(true) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
