/*
 * Base fragment for the creator screens that gives subclasses their host activity, already cast to
 * MessagesCreatorActivity.
 */
package app.audio

import android.view.View
import app.ads2.BaseBannerFragment
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity

abstract class MessagesCreatorFragment(layoutId: Int) : BaseBannerFragment(layoutId), View.OnClickListener {
    fun getCreatorActivity(): MessagesCreatorActivity {
        // The cast throws when the fragment is detached or hosted by any other activity.
        return activity as MessagesCreatorActivity
    }
}
