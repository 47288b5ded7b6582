/*
 * Exercises the Room DAOs and repositories through the Koin graph the app builds under
 * Robolectric. Each test pulls its objects from GlobalContext and runs suspend calls or Room tasks
 * inside runBlocking. Results are read back either directly or from LiveData, and LiveData reads
 * go through awaitValue because the shadow main looper runs posted work only when told to. After
 * every test the database is closed and Koin is stopped.
 */
package app.dao

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao2.CallIdRepository
import app.dao2.ColorRepository
import app.dao2.FakeEntityDao
import app.dao2.FakeEntityUserDao
import app.dao2.MessageRepository
import app.dao2.StatusRepository
import app.model.Call
import app.model.ColorOption
import app.model.DateTimeSeparator
import app.model.Message
import app.model.Status
import app.model.Story
import app.model.TextSizeConfig
import app.model.User
import com.ixlefen.iwhats.db.database.IWDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.ArrayList
import java.util.Date

/** The data jobs through the DAOs and repositories as MyApplication's Koin modules build them. */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {

    @After
    fun stop() {
        // The database is closed while Koin can still hand it out; after stopKoin,
        // GlobalContext.get() has no graph left to query.
        GlobalContext.get().get<IWDatabase>().close()
        stopKoin()
    }

    /**
     * Resolves T by its reified type from the global Koin graph and throws if the graph has no
     * definition for it.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Runs the main looper until the live query has delivered a value that passes [done]. */
    private fun <T> awaitValue(live: LiveData<T>, done: (T?) -> Boolean): T? {
        // Polls for up to five seconds of wall time and checks done before each round, so a value
        // that is already present returns at once. On timeout it returns whatever value is held,
        // and the caller's assertion fails.
        val deadline = System.currentTimeMillis() + 5000
        while (!done(live.value) && System.currentTimeMillis() < deadline) {
            // Posted main-thread work is where the LiveData delivers, and the short sleep leaves
            // time for Room's background query.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return live.value
    }

    @Test
    fun usersAreSavedReadAndListedLive() = runBlocking {
        val users = koin<FakeEntityUserDao>()
        // A Room LiveData runs its query only while it has an active observer, and the empty
        // observer keeps it active.
        val all = users.observeAllUsers().also { it.observeForever { } }
        // Waits for the first load so that the insert below arrives as a change.
        awaitValue(all) { it != null }
        users.insertUsers(User(users.nextUserId(), "#FF0000", false, "User Two", null, false, null, false))
        // Reading the user back by id 1 shows that nextUserId returned 1 on this fresh table.
        assertEquals("User Two", users.getUserById(1)!!.name)
        assertEquals(listOf("User Two"), awaitValue(all) { !it.isNullOrEmpty() }!!.map { it.name })
    }

    @Test
    fun chatsAndMessagesStayAfterReopeningAndTheListRefreshes() = runBlocking {
        val chats = koin<FakeEntityDao>()
        val stories = chats.getStories().also { it.observeForever { } }
        awaitValue(stories) { it != null }
        // The story id from getNextStoryId is reused below as the message's mediaType.
        val story = Story(chats.getNextStoryId(), Date())
        chats.linkStory(story)
        chats.linkStoryUser(User(1, "#00FF00", false, "User A", null, false, null, false), story)
        val message = Message(chats.getNextMessageId(), 0)
        message.direction = 1
        message.mediaType = story.id
        message.path = "Hello"
        chats.insertMessageDirect(message)
        // The story list has to grow to exactly one entry.
        assertEquals(1, awaitValue(stories) { it?.size == 1 }!!.size)
        // first() takes the Flow's current emission: one story whose linked users are just User A.
        assertEquals(listOf("User A"), chats.observeStoryWithUsers(story.id).first().single().users.map { it.name })

        // The app starts again on the same database file.
        GlobalContext.get().get<IWDatabase>().close()
        RuntimeEnvironment.getApplication().onCreate()
        // The DAO is fetched again after onCreate rather than reused from before the close.
        val reopened = koin<FakeEntityDao>()
        val saved = reopened.getStoryMessages(story.id, 1)
        assertEquals(listOf("Hello"), saved.map { it.path })
        // Passing the fetched story to insertStory makes getStoryById return null afterwards, so
        // in this DAO that call removes the row, and the assertion pins that behaviour.
        reopened.insertStory(reopened.getStoryById(story.id)!!)
        assertNull(reopened.getStoryById(story.id))
    }

    @Test
    fun separatorsAreAddedAndDeleted() = runBlocking {
        val chats = koin<FakeEntityDao>()
        // getDateTimeSeparators(7) finds the separator built with 7 and returns one row or null.
        val separator = DateTimeSeparator(chats.getNextDateTimeSeparatorId(), 7)
        separator.typeValue = "YESTERDAY"
        chats.insertDetails(separator)
        assertEquals("YESTERDAY", chats.getDateTimeSeparators(7)!!.typeValue)
        // After the delete, the same lookup returns null rather than an empty result.
        chats.deleteDateTimeSeparator(separator)
        assertNull(chats.getDateTimeSeparators(7))
    }

    @Test
    fun messageColoursAreSavedAndRemoved() = runBlocking {
        val chats = koin<FakeEntityDao>()
        // Message 3 is inserted before the colour row that refers to id 3.
        chats.insertMessageDirect(Message(3, 0).also { it.mediaType = 0 })
        val colours = koin<MessageRepository>()
        colours.insertMessage(ColorOption(0, "BORDER_LEFT", "#112233", true, 3, 0, null))
        val saved = colours.getMessagesById(3)
        assertEquals(listOf("#112233"), saved.map { it.hexCode })
        assertEquals(listOf("#112233"), colours.fetchPayloads(0).map { it.hexCode })
        // Passing the saved rows to insertMessages leaves getMessagesById(3) empty, so this call
        // removes them.
        colours.insertMessages(saved)
        assertTrue(colours.getMessagesById(3).isEmpty())
    }

    @Test
    fun textSizeSettingsAreSavedAndChanged() = runBlocking {
        val settings = koin<ColorRepository>()
        // A fresh database holds no text-size row.
        assertNull(settings.getTextSizeConfig())
        val config = TextSizeConfig(0)
        config.textSize = 2
        // The same object with id 0 is inserted twice, and the read-back shows textSize 3 and the
        // status-bar flag, so the second insert replaced the first row.
        settings.insertTextSizeConfig(config)
        config.textSize = 3
        config.isRabbitStatusBar = true
        settings.insertTextSizeConfig(config)
        val saved = settings.getTextSizeConfig()!!
        assertEquals(3, saved.textSize)
        assertTrue(saved.isRabbitStatusBar)
    }

    @Test
    fun callsAreSavedListedLiveAndDeleted() = runBlocking {
        val dao = koin<CallRecordDao>()
        // Builds the call-list LiveData by hand: the invalidation tracker re-runs the query task
        // whenever fake_entity_call changes, newest updated_at first, and false means the query
        // does not run in a transaction.
        val list = dao.database.invalidationTracker.createLiveData(arrayOf("fake_entity_call"), false,
            CallRecordQueryTask(dao, RoomSQLiteQuery.acquire("SELECT * FROM fake_entity_call ORDER BY updated_at DESC", 0), 0))
            .also { it.observeForever { } }
        val call = Call(koin<CallIdRepository>().nextCallId(), Date(), 3, 1, null)
        // Kind 1 of CallRecordWriteTask stores the call, and kind 0 below removes it: nextCallId
        // goes to 1 after the write and back to 0 after the removal.
        CoroutinesRoom.execute(dao.database, true, CallRecordWriteTask(dao, call, 1))
        assertEquals(listOf(call), awaitValue(list) { it != null && (it as List<*>).isNotEmpty() })
        assertEquals(1, koin<CallIdRepository>().nextCallId())
        CoroutinesRoom.execute(dao.database, true, CallRecordWriteTask(dao, call, 0))
        assertEquals(0, koin<CallIdRepository>().nextCallId())
    }

    @Test
    fun statusesAreSavedAndListed() = runBlocking {
        val dao = koin<StatusDao>()
        val id = koin<StatusRepository>().nextStatusId()
        val status = Status(id, Date(), null, "WHATSAPP", null, "Me", null, null, "At the beach", "25", 1, 0, 5000L, null, "FIT", false, false, true, ArrayList<String>(), false, null, "ALL", false, "")
        // StatusWriteTask kind 0 stores the status, and StatusQuery kind 1 returns the selected
        // rows as a list.
        CoroutinesRoom.execute(dao.database, true, StatusWriteTask(dao, status, 0))
        val listed = CoroutinesRoom.execute(dao.database, false, null, StatusQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM fake_entity_status", 0), 1)) as List<*>
        val saved = listed.single() as Status
        assertEquals("At the beach", saved.status)
        assertEquals("25", saved.views)
        // With one stored status, nextStatusId returns 1.
        assertEquals(1, koin<StatusRepository>().nextStatusId())
        assertNotNull(saved.updatedDate)
    }
}
