/*
 * Wraps ChatDao, passing most calls straight through and adding logic only in a few methods, which
 * chain several deletes, stamp a time or compute ids. Despite their names, insertMessage,
 * insertStory and insertStoriesWithUsers remove rows rather than add them. The id helpers turn a
 * table's largest or smallest id into the next id to use. getStoryMessages flattens story query
 * results into one list filtered by direction. The only state held is the ChatDao reference.
 */
package app.dao2

import androidx.lifecycle.LiveData
import java.util.Date
import app.dao.ChatDao
import kotlinx.coroutines.flow.Flow
import app.model.DateTimeSeparator
import app.model.Message
import app.model.Story
import app.model.User
import app.relation.PageRequest
import app.response.PageResponse
import app.response.StoryDetailResponse
import app.response.StoryResponse

class FakeEntityDao(val database: ChatDao) {

    suspend fun insertDetails(dateTimeSeparator: DateTimeSeparator) {
        database.insertDateTimeSeparator(dateTimeSeparator)
    }

    // ==========================================
    // == Insert Methods ==
    // ==========================================

    suspend fun insertMessage(message: Message){
        // The message's separator, if it has one, is deleted before the message itself.
        message.separator?.let{ database.deleteDateTimeSeparator(it) }
        database.deleteMessage(message)
    }

    suspend fun insertMessageDirect(msg: Message) {
        database.insertMessage(msg)
    }

    suspend fun insertStory(story: Story){
        // The story's messages and user cross references are deleted first, and the story row
        // last.
        database.deleteStoryMessages(story.id)
        database.deleteStoryUserCrossRefStory(story.id)
        database.deleteStory(story)
    }


    suspend fun insertStoriesWithUsers(
        singleUser: User,
        story: Story,
        messages: List<Message>
    ) {
        // Only this user's link to the story is removed, while the user and story rows stay. Each
        // given message is deleted along with its separator.
        database.deleteStoryUserCrossRef(PageRequest(story.id, singleUser.id))
        messages.forEach { msg ->
            msg.separator?.let { database.deleteDateTimeSeparator(it) }
            database.deleteMessage(msg)
        }
    }

    suspend fun insertMessageRecord(message: Message) {
        database.updateMessage(message)
    }

    /** Writes the story's fields as they are (a rename keeps its place in the list). */
    suspend fun updateStory(story: Story) {
        database.updateStory(story)
    }

    suspend fun insertStoryWithTimestamp(story: Story) {
        // This sets updatedAt to now on the passed object before writing it, whereas updateStory
        // keeps the stored time as given.
        story.updatedAt = Date()
        database.updateStory(story)
    }

    suspend fun linkStory(storyNew: Story) {
        database.insertStory(storyNew)

        // Cross reference without a user
        database.insertStoryUserCrossRef(PageRequest(storyNew.id, 0))
    }

    suspend fun linkStoryUser(singleUser: User, story: Story){
        // The user row is written before the cross reference that uses its id.
        database.insertUser(singleUser)

        database.insertStoryUserCrossRef(PageRequest(story.id, singleUser.id))
    }


    // ==========================================
    // == Query Methods ==
    // ==========================================

    suspend fun getStoryById(storyId: Int): Story? {
        return database.getStoryById(storyId)
    }

    suspend fun getUserById(userId: Int): List<PageResponse> {
        return database.getUserById(userId)
    }

    fun observeStoryWithUsers(pageId: Int): Flow<List<StoryDetailResponse>> {
        return database.observeStoryWithUsers(pageId)
    }

    suspend fun getNextUserId(): Int {
        val maxId = database.getUserMaxId()
        // A null max, meaning an empty table, gives 0, and a max of 7 gives 8.
        return (maxId ?: -1) + 1
    }

    suspend fun getNextStoryId(): Int {
        val maxId = database.getStoryMaxId()
        return (maxId ?: -1) + 1
    }

    suspend fun getNextMessageId(): Int {
        val maxId = database.getMessageMaxId()
        // If table empty, maxId is null. Start at 0.
        val next = if (maxId != null) maxId + 1 else 0
        // If every message id is negative, a max of -5 gives -4, which is clamped to 0.
        return if (next < 0) 0 else next
    }

    suspend fun getNextDateTimeSeparatorId(): Int {
        val maxId = database.getDateTimeSeparatorMaxId()
        return (maxId ?: -1) + 1
    }

    /**
     * Only the first separator for the owner is returned, or null when there are none.
     */
    suspend fun getDateTimeSeparators(owner: Int) = database.getDateTimeSeparators(owner).firstOrNull()


    suspend fun getStoryMessages(storyId: Int, direction: Int): List<Message> {
        val stories = database.getStoryMessages(storyId)


        val messages: MutableList<Message> = ArrayList()
        // Messages from every returned story are kept in order if their direction equals the
        // argument. No matches give an empty list.
        for (story in stories) {
            messages.addAll(story.messages.filter { it.direction == direction })
        }


        return messages
    }

    suspend fun getMinMessageId(): Int {
        val minId = database.getMinMessageId()
        // Ids below the current minimum, always negative
        val next = if (minId != null) minId - 1 else -1
        // A min of 3 gives 2, which is clamped to -1, a min of -4 gives -5, and an empty table
        // gives -1.
        return if (next >= 0) -1 else next
    }

    fun observeStory(storyId: Int): Flow<List<StoryResponse>> {
        return database.observeStory(storyId)
    }

    /** The chats tab's list: every story, the last changed first. */
    fun getStories(): LiveData<List<Story>> = database.getStories()

    suspend fun updateStoryUser(user: User) {
        database.updateUser(user)
    }

    suspend fun deleteDateTimeSeparator(separator: DateTimeSeparator) {
        database.deleteDateTimeSeparator(separator)
    }

    /** Clears a chat: deletes the messages of the story. */
    suspend fun deleteStoryId(storyId: Int) {
        // Only the messages are removed, while the story row and its cross references stay.
        database.deleteStoryMessages(storyId)
    }

    suspend fun insertPageRequests(pages: List<PageRequest>) {
        // Each request is inserted with its own call, in list order.
        pages.forEach { database.insertStoryUserCrossRef(it) }
    }
}
