/*
 * Forwards user lookups, inserts, deletes and the observed user list to a UserDao, and derives the
 * next user id from the stored maximum.
 */
package app.dao2

import androidx.lifecycle.LiveData
import app.dao.UserDao
import app.model.User

class FakeEntityUserDao(private val database: UserDao) {

    suspend fun nextUserId(): Int {
        // No stored users gives a null maximum, read as 0, so ids start at 1.
        return (database.getCurrentMaxUserId() ?: 0) + 1
    }

    suspend fun getUserById(id: Int): User? {
        return database.getUserById(id)
    }

    suspend fun insertUsers(user: User) {
        database.insert(user)
    }

    suspend fun removeUser(user: User) = database.delete(user)

    fun observeAllUsers(): LiveData<List<User>> {
        return database.observeAllUsers()
    }
}
