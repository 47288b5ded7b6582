/*
 * Drives the main screen's chats list end to end in Robolectric. The first launch seeds one chat,
 * and the floating button adds a second chat and opens the creator for it. A row tap opens that
 * row's chat, and the row menu renames one chat and then deletes both. waitFor pumps the main
 * looper while background work finishes, and each started activity is taken off Robolectric's
 * queue in turn, so the next check sees the next start.
 */
package app.stories

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.dao2.FakeEntityUserDao
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.screens.main.MainActivity
import com.vanniktech.emoji.EmojiEditText
import h7.AppPrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The chats tab from the app's start: first-run chat, new chat from the button, rename, delete, empty state. */
@RunWith(RobolectricTestRunner::class)
class ChatsTabTest {

    /**
     * Polls up to 200 times. Each round runs the pending main-looper tasks, checks the condition,
     * then sleeps 20 ms so work on other threads can move on. After about 4 s of sleep in all it
     * fails, naming what it waited for.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun listsMakesOpensRenamesAndDeletesChats() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list: RecyclerView = activity.findViewById<RecyclerView>(R.id.recycler_view)!!

        // First run: the empty list makes the default chat with "you" and "User A".
        waitFor("the first chat") { list.adapter?.itemCount == 1 }
        // The first run leaves this preference set.
        assertTrue(AppPrefs.prefs.getBoolean("did_new_first_story", false))
        val users = GlobalContext.get().get<FakeEntityUserDao>()
        // The user lookup is a suspend call, so it runs to the end under runBlocking; id 1 is the
        // seeded second member.
        runBlocking { assertEquals("User A", users.getUserById(1)!!.name) }

        // The button on the chats tab makes a chat and opens it in the creator.
        activity.findViewById<View>(R.id.fab)!!.performClick()
        waitFor("the new chat") { list.adapter?.itemCount == 2 }
        waitFor("the creator") { shadowOf(activity).peekNextStartedActivity() != null }
        // Taking this start off the queue here means the nextStartedActivity after the row tap
        // sees only that row's start.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity", opened.component!!.className)
        val adapter = list.adapter as StoriesAdapter
        // The creator's STORY_ID_KEY must match the id of a listed chat; getIntExtra returns -1
        // when the extra is missing.
        assertTrue(adapter.listStories.any { it.id == opened.getIntExtra("STORY_ID_KEY", -1) })

        // A row opens its chat.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0) as StoryViewHolder
        row.binding.clickableView.performClick()
        assertEquals(row.story.id, shadowOf(activity).nextStartedActivity.getIntExtra("STORY_ID_KEY", -1))

        // The row menu: note renames the chat, delete_item deletes it.
        androidx.fragment.app.f_2(11, adapter, row).onMenuItemClick(RoboMenuItem(R.id.note))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.findViewById<EmojiEditText>(android.R.id.custom) ?: findEdit(dialog.window!!.decorView))!!.setText("Beach trip")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The note is saved asynchronously, so the test waits until the adapter's list carries it.
        waitFor("the note") { adapter.listStories.any { it.note == "Beach trip" } }

        // toList fixes the pass count at the two chats before deletions shrink the adapter's list.
        // With two chats, the first pass expects 1 row left and the second expects 0.
        adapter.listStories.toList().forEachIndexed { i, _ ->
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // Position 0 each time: after a deletion the remaining row moves up, and the fresh
            // layout on the line above binds it.
            androidx.fragment.app.f_2(11, adapter, list.findViewHolderForAdapterPosition(0)).onMenuItemClick(RoboMenuItem(R.id.delete_item))
            waitFor("deletion ${i + 1}") { adapter.itemCount == 1 - i }
        }
        // With no chats left after the first run, the empty state shows.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.animation_view)!!.visibility)
    }

    /**
     * Depth-first search for the first EmojiEditText in child order; returns null when the tree
     * has none.
     */
    private fun findEdit(view: View): EmojiEditText? = when (view) {
        is EmojiEditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }.also { assertNotNull(view) }
}
