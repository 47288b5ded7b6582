/*
 * Runs one Room query against the DAO's database and turns the resulting cursor rows into model
 * objects. The integer queryType decides the shape of the result. call() handles three kinds of
 * result: type 1 reads a single Story inline, the list types go to loadList, and the count types
 * go to loadCount. The list types that carry related data read the cursor twice. A first pass
 * collects the distinct ids into a LongSparseArray of empty lists, a ChatDao loader receives that
 * map, and a second pass pairs each row with the list stored under its id. The query is released
 * in the finally block of the path that ran it, except for types 0, 3 and 9, whose query finalize
 * releases.
 */
package app.dao;

import android.database.Cursor;

import com.ixlefen.iwhats.models.ReceiverType;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import converters.MediaFiles;
import app.model.DateTimeSeparator;
import app.model.Story;
import app.model.User;
import app.response.PageResponse;
import app.response.StoryDetailResponse;
import app.response.StoryResponse;
import androidx.room.util.CursorUtil;
import androidx.collection.LongSparseArray;
import androidx.room.util.DBUtil;

/**
 * The result type of call() depends on queryType, so a caller must cast to match. Type 1 gives a
 * Story or null. Types 0, 3, 4, 7, 9 and 10 give an ArrayList. Types 2, 5, 6, 8 and any other
 * number give an Integer or null. The element types of the lists differ by type as well, which
 * loadList shows.
 */
public final class StoryQueryTask implements Callable {
    /**
     * call(), loadList, loadCount and finalize each switch on this number independently. A type
     * number must therefore mean the same query shape in all four. A type added in one switch but
     * not the others falls into that switch's default branch.
     */
    public final int queryType;
    /**
     * Supplies the RoomDatabase, the dateConverter and typeConverter objects, and the relation
     * loaders loadMessagesByStory, loadUsersByStory and loadStoriesByUser, which receive the
     * per-id list maps.
     */
    public final ChatDao dao;
    /**
     * This task never binds arguments to the query. It only runs it through DBUtil.query and calls
     * release() on it, either along the loader path or in finalize.
     */
    public final RoomSQLiteQuery query;


    /**
     * Stores the three values without any checks. A null dao or query shows up only later, as a
     * NullPointerException when call() first dereferences it.
     */
    public StoryQueryTask(ChatDao dao, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.query = query;
    }

    // Queries whose loaders do not release them are released here.
    @Override
    public final void finalize() throws Throwable {
        int queryType = this.queryType;
        RoomSQLiteQuery query = this.query;
        // Types 0, 3 and 9 return right after release, so super.finalize() runs only for the other
        // types. Every other type already releases the query in the finally block of the code that
        // ran it, for the normal and the exception path alike.
        switch (queryType) {
            case 0:
                query.release();
                return;

            case 3:
                query.release();
                return;

            case 9:
                query.release();
                return;
            // Covers types 1, 2, 4 to 8, 10 and any unlisted number. Their query was already
            // released at the end of call(), so nothing is released here.
            default:
                super.finalize();
        }
    }

    /**
     * Dispatches on queryType and returns whatever the chosen path builds. Only type 1 is read
     * inline here; every other type is forwarded to loadList or loadCount, each of which switches
     * on queryType a second time.
     */
    @Override
    public final Object call() {
        switch (this.queryType) {
            // Type 0 and the other list types below all go through loadList. Its own switch must
            // map each of these numbers to the intended row mapping, or the default branch there
            // would read the rows as users.
            case 0:
                return loadList();

            // Type 1 yields a single Story built from the first row only. It returns null when the
            // query returns no rows, and it ignores any rows after the first.
            case 1: {
                ChatDao dao = this.dao;
                RoomSQLiteQuery query = this.query;
                RoomDatabase db = dao.database;
                MediaFiles converter = dao.dateConverter;
                Story result = null;
                // The cursor is obtained before the try, so the finally block only ever closes a
                // cursor that exists. If DBUtil.query throws, control leaves call() before the try
                // is entered.
                Cursor cursor = DBUtil.query(db, query, false);


                try {
                    // Each column position is looked up once by name before any row is read.
                    // getColumnIndexOrThrow throws when a name is absent from the result set, so
                    // the query must select all 21 of these columns under exactly these names.
                    int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "story_id");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
                    int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                    int groupAvatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_avatar_path");
                    int isDefaultGroupInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_group_info");
                    int isGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_group");
                    int isUseDefaultWallpaperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_use_default_wallpaper");
                    int wallpaperPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_path");
                    int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                    int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                    int lastMessageStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_status");
                    int isDimModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_dim_mode");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int isDefaultNotedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_noted");
                    int isDefaultSubtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_subtitle");
                    int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int sceneRatioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scene_ratio");
                    int receiverTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiver_type");
                    int actionColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_color");
                    int inputtingTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputting_text");



                    // moveToFirst returns false on an empty result. result then stays null, and
                    // the caller receives null rather than an exception.
                    if (cursor.moveToFirst()) {
                        int _tmpStoryId;
                        _tmpStoryId = cursor.getInt(storyIdIndex);
                        Date _tmpUpdatedAt;
                        Long _tmp;
                        // Nullable columns are tested with isNull first, so that SQL NULL stays a
                        // Java null instead of being read as 0. The possibly null Long is then
                        // passed to MediaFiles.toDate.
                        if (cursor.isNull(updatedAtIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getLong(updatedAtIndex);
                        }
                        // getClass() dereferences the date converter field. A null dateConverter
                        // therefore throws NullPointerException here, even though toDate itself is
                        // called on the class.
                        converter.getClass();
                        _tmpUpdatedAt = MediaFiles.toDate(_tmp);
                        String _tmpAppName;
                        if (cursor.isNull(appNameIndex)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = cursor.getString(appNameIndex);
                        }
                        String _tmpGroupName;
                        if (cursor.isNull(groupNameIndex)) {
                            _tmpGroupName = null;
                        } else {
                            _tmpGroupName = cursor.getString(groupNameIndex);
                        }
                        String _tmpGroupAvatarPath;
                        if (cursor.isNull(groupAvatarPathIndex)) {
                            _tmpGroupAvatarPath = null;
                        } else {
                            _tmpGroupAvatarPath = cursor.getString(groupAvatarPathIndex);
                        }
                        boolean _tmpIsDefaultGroupInfo;
                        int _tmp_1;
                        _tmp_1 = cursor.getInt(isDefaultGroupInfoIndex);
                        // Flag columns are stored as integers and become true for any nonzero
                        // value. For example, 0 gives false, while 1 or 2 gives true.
                        _tmpIsDefaultGroupInfo = _tmp_1 != 0;
                        boolean _tmpIsGroup;
                        int _tmp_2;
                        _tmp_2 = cursor.getInt(isGroupIndex);
                        _tmpIsGroup = _tmp_2 != 0;
                        boolean _tmpIsUseDefaultWallpaper;
                        int _tmp_3;
                        _tmp_3 = cursor.getInt(isUseDefaultWallpaperIndex);
                        _tmpIsUseDefaultWallpaper = _tmp_3 != 0;
                        String _tmpWallpaperPath;
                        if (cursor.isNull(wallpaperPathIndex)) {
                            _tmpWallpaperPath = null;
                        } else {
                            _tmpWallpaperPath = cursor.getString(wallpaperPathIndex);
                        }
                        Date _tmpDateTime;
                        Long _tmp_4;
                        if (cursor.isNull(dateTimeIndex)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = cursor.getLong(dateTimeIndex);
                        }
                        _tmpDateTime = MediaFiles.toDate(_tmp_4);
                        boolean _tmpIsNew;
                        int _tmp_5;
                        _tmp_5 = cursor.getInt(isNewIndex);
                        _tmpIsNew = _tmp_5 != 0;
                        String _tmpLastMessageStatus;
                        if (cursor.isNull(lastMessageStatusIndex)) {
                            _tmpLastMessageStatus = null;
                        } else {
                            _tmpLastMessageStatus = cursor.getString(lastMessageStatusIndex);
                        }
                        boolean _tmpIsDimMode;
                        int _tmp_6;
                        _tmp_6 = cursor.getInt(isDimModeIndex);
                        _tmpIsDimMode = _tmp_6 != 0;
                        String _tmpNote;
                        if (cursor.isNull(noteIndex)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = cursor.getString(noteIndex);
                        }
                        boolean _tmpIsDefaultNoted;
                        int _tmp_7;
                        _tmp_7 = cursor.getInt(isDefaultNotedIndex);
                        _tmpIsDefaultNoted = _tmp_7 != 0;
                        boolean _tmpIsDefaultSubtitle;
                        int _tmp_8;
                        _tmp_8 = cursor.getInt(isDefaultSubtitleIndex);
                        _tmpIsDefaultSubtitle = _tmp_8 != 0;
                        String _tmpSubtitle;
                        if (cursor.isNull(subtitleIndex)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = cursor.getString(subtitleIndex);
                        }
                        String _tmpSceneRatio;
                        if (cursor.isNull(sceneRatioIndex)) {
                            _tmpSceneRatio = null;
                        } else {
                            _tmpSceneRatio = cursor.getString(sceneRatioIndex);
                        }
                        ReceiverType _tmpReceiverType;
                        String _tmp_9;
                        if (cursor.isNull(receiverTypeIndex)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = cursor.getString(receiverTypeIndex);
                        }
                        // The same null dereference is applied to the receiver-type converter
                        // before the static toReceiverType call. The raw string, including null,
                        // is passed through unchanged.
                        dao.typeConverter.getClass();
                        _tmpReceiverType = MediaFiles.toReceiverType(_tmp_9);
                        String _tmpActionColor;
                        if (cursor.isNull(actionColorIndex)) {
                            _tmpActionColor = null;
                        } else {
                            _tmpActionColor = cursor.getString(actionColorIndex);
                        }
                        String _tmpInputtingText;
                        if (cursor.isNull(inputtingTextIndex)) {
                            _tmpInputtingText = null;
                        } else {
                            _tmpInputtingText = cursor.getString(inputtingTextIndex);
                        }
                        // The Story constructor takes the 21 values in the same order as the
                        // column lookups above. Many of them are String or boolean, so a
                        // reordering on either side would swap fields of the same type without a
                        // compile error.
                        result = new Story(_tmpStoryId, _tmpUpdatedAt, _tmpAppName, _tmpGroupName, _tmpGroupAvatarPath, _tmpIsDefaultGroupInfo, _tmpIsGroup, _tmpIsUseDefaultWallpaper, _tmpWallpaperPath, _tmpDateTime, _tmpIsNew, _tmpLastMessageStatus, _tmpIsDimMode, _tmpNote, _tmpIsDefaultNoted, _tmpIsDefaultSubtitle, _tmpSubtitle, _tmpSceneRatio, _tmpReceiverType, _tmpActionColor, _tmpInputtingText);
                    }
                    // Reached with null when the cursor had no rows, or with the Story built from
                    // row one.
                    return result;

                } finally {
                    // The cursor is closed and the query released on both the normal and the
                    // exception path. This is why finalize has no case for type 1.
                    cursor.close();
                    query.release();
                }
            }
            // Types 2, 5, 6 and 8 return a single Integer, or null, from loadCount.
            case 2:
                return loadCount();

            case 3:
                // Type 3 runs its reads inside a database transaction in loadList. Its query is
                // released by finalize, not here.
                return loadList();

            case 4:
                // Type 4 produces the same element type as type 3 but without a transaction.
                return loadList();

            case 5:
                return loadCount();

            case 6:
                return loadCount();

            case 7:
                // Type 7 maps rows to DateTimeSeparator objects rather than stories.
                return loadList();

            case 8:
                return loadCount();

            case 9:
                // Type 9 reaches loadStories through loadList's own case for 9.
                return loadList();

            case 10:
                // Type 10 has no explicit case in loadList and is handled by its default branch,
                // which loads users.
                return loadList();

            // Any number not listed above, negatives included, is treated as a count query and
            // goes to loadCount's default branch.
            default:
                return loadCount();
        }
    }


    /**
     * Builds the list result for the list types. Type 0 gives Story items, types 3 and 4 give
     * StoryResponse, type 7 gives DateTimeSeparator, type 9 gives StoryDetailResponse through
     * loadStories, and every other value gives PageResponse through loadUsers. The method is
     * public, so a direct call with a count type such as 2 falls to the default branch and reads
     * the rows as users.
     */
    public final ArrayList loadList() {
        int queryType = this.queryType;
        RoomSQLiteQuery query = this.query;
        ChatDao dao = this.dao;
        switch (queryType) {
            // Type 0 maps each row to a plain Story, with no related lists attached. The cursor is
            // closed here but the query is not released, which matches finalize releasing it for
            // type 0.
            case 0: {
                RoomDatabase db = dao.database;
                MediaFiles converter = dao.dateConverter;
                // Opened before the try, so the finally block only closes a cursor that exists.
                Cursor cursor = DBUtil.query(db, query, false);
                try {
                    // The column names and their order match the type 1 branch in call(). The
                    // query must select all 21 columns or getColumnIndexOrThrow throws before any
                    // row is read.
                    int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "story_id");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
                    int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                    int groupAvatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_avatar_path");
                    int isDefaultGroupInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_group_info");
                    int isGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_group");
                    int isUseDefaultWallpaperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_use_default_wallpaper");
                    int wallpaperPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_path");
                    int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                    int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                    int lastMessageStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_status");
                    int isDimModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_dim_mode");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int isDefaultNotedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_noted");
                    int isDefaultSubtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_subtitle");
                    int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int sceneRatioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scene_ratio");
                    int receiverTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiver_type");
                    int actionColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_color");
                    int inputtingTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputting_text");
                    ArrayList _result;
                    // Presized to the row count. An empty result yields an empty list, never null.
                    _result = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before its first row, so moveToNext visits every row
                    // exactly once and returns false after the last.
                    while (cursor.moveToNext()) {
                        int _tmpStoryId;
                        _tmpStoryId = cursor.getInt(storyIdIndex);
                        Date _tmpUpdatedAt;
                        Long _tmp;
                        if (cursor.isNull(updatedAtIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getLong(updatedAtIndex);
                        }
                        // Null dereference of the date converter before each static toDate call. A
                        // null dateConverter throws here on the first row.
                        converter.getClass();
                        _tmpUpdatedAt = MediaFiles.toDate(_tmp);
                        String _tmpAppName;
                        if (cursor.isNull(appNameIndex)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = cursor.getString(appNameIndex);
                        }
                        String _tmpGroupName;
                        if (cursor.isNull(groupNameIndex)) {
                            _tmpGroupName = null;
                        } else {
                            _tmpGroupName = cursor.getString(groupNameIndex);
                        }
                        String _tmpGroupAvatarPath;
                        if (cursor.isNull(groupAvatarPathIndex)) {
                            _tmpGroupAvatarPath = null;
                        } else {
                            _tmpGroupAvatarPath = cursor.getString(groupAvatarPathIndex);
                        }
                        boolean _tmpIsDefaultGroupInfo;
                        int _tmp_1;
                        _tmp_1 = cursor.getInt(isDefaultGroupInfoIndex);
                        _tmpIsDefaultGroupInfo = _tmp_1 != 0;
                        boolean _tmpIsGroup;
                        int _tmp_2;
                        _tmp_2 = cursor.getInt(isGroupIndex);
                        _tmpIsGroup = _tmp_2 != 0;
                        boolean _tmpIsUseDefaultWallpaper;
                        int _tmp_3;
                        _tmp_3 = cursor.getInt(isUseDefaultWallpaperIndex);
                        _tmpIsUseDefaultWallpaper = _tmp_3 != 0;
                        String _tmpWallpaperPath;
                        if (cursor.isNull(wallpaperPathIndex)) {
                            _tmpWallpaperPath = null;
                        } else {
                            _tmpWallpaperPath = cursor.getString(wallpaperPathIndex);
                        }
                        Date _tmpDateTime;
                        Long _tmp_4;
                        if (cursor.isNull(dateTimeIndex)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = cursor.getLong(dateTimeIndex);
                        }
                        converter.getClass();
                        _tmpDateTime = MediaFiles.toDate(_tmp_4);
                        boolean _tmpIsNew;
                        int _tmp_5;
                        _tmp_5 = cursor.getInt(isNewIndex);
                        _tmpIsNew = _tmp_5 != 0;
                        String _tmpLastMessageStatus;
                        if (cursor.isNull(lastMessageStatusIndex)) {
                            _tmpLastMessageStatus = null;
                        } else {
                            _tmpLastMessageStatus = cursor.getString(lastMessageStatusIndex);
                        }
                        boolean _tmpIsDimMode;
                        int _tmp_6;
                        _tmp_6 = cursor.getInt(isDimModeIndex);
                        _tmpIsDimMode = _tmp_6 != 0;
                        String _tmpNote;
                        if (cursor.isNull(noteIndex)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = cursor.getString(noteIndex);
                        }
                        boolean _tmpIsDefaultNoted;
                        int _tmp_7;
                        _tmp_7 = cursor.getInt(isDefaultNotedIndex);
                        _tmpIsDefaultNoted = _tmp_7 != 0;
                        boolean _tmpIsDefaultSubtitle;
                        int _tmp_8;
                        _tmp_8 = cursor.getInt(isDefaultSubtitleIndex);
                        _tmpIsDefaultSubtitle = _tmp_8 != 0;
                        String _tmpSubtitle;
                        if (cursor.isNull(subtitleIndex)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = cursor.getString(subtitleIndex);
                        }
                        String _tmpSceneRatio;
                        if (cursor.isNull(sceneRatioIndex)) {
                            _tmpSceneRatio = null;
                        } else {
                            _tmpSceneRatio = cursor.getString(sceneRatioIndex);
                        }
                        ReceiverType _tmpReceiverType;
                        String _tmp_9;
                        if (cursor.isNull(receiverTypeIndex)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = cursor.getString(receiverTypeIndex);
                        }
                        dao.typeConverter.getClass();
                        _tmpReceiverType = MediaFiles.toReceiverType(_tmp_9);
                        String _tmpActionColor;
                        if (cursor.isNull(actionColorIndex)) {
                            _tmpActionColor = null;
                        } else {
                            _tmpActionColor = cursor.getString(actionColorIndex);
                        }
                        String _tmpInputtingText;
                        if (cursor.isNull(inputtingTextIndex)) {
                            _tmpInputtingText = null;
                        } else {
                            _tmpInputtingText = cursor.getString(inputtingTextIndex);
                        }
                        // Each row becomes its own Story. Rows that repeat a story_id produce
                        // separate objects in the list, in cursor order.
                        Story _res = new Story(_tmpStoryId, _tmpUpdatedAt, _tmpAppName, _tmpGroupName, _tmpGroupAvatarPath, _tmpIsDefaultGroupInfo, _tmpIsGroup, _tmpIsUseDefaultWallpaper, _tmpWallpaperPath, _tmpDateTime, _tmpIsNew, _tmpLastMessageStatus, _tmpIsDimMode, _tmpNote, _tmpIsDefaultNoted, _tmpIsDefaultSubtitle, _tmpSubtitle, _tmpSceneRatio, _tmpReceiverType, _tmpActionColor, _tmpInputtingText);
                        _result.add(_res);
                    }
                    return _result;

                } finally {
                    // Only the cursor is closed; the query for type 0 is left to finalize.
                    cursor.close();
                }
            }

            // Type 3 returns StoryResponse items, each pairing a Story with the list that
            // loadMessagesByStory received under its story_id. The main query and the loader call
            // run inside one database transaction.
            case 3: {
                RoomDatabase db = dao.database;
                MediaFiles converter = dao.dateConverter;
                // The transaction is begun before the outer try, so endTransaction in the outer
                // finally always pairs with a begun transaction. The transaction covers both the
                // main query and the loadMessagesByStory call.
                db.beginTransaction();
                try {
                    // The cursor is opened inside the outer try. If the query throws, the inner
                    // finally is never entered, but the outer finally still ends the transaction.
                    Cursor cursor = DBUtil.query(db, query, true);
                    try {
                        int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "story_id");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
                        int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                        int groupAvatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_avatar_path");
                        int isDefaultGroupInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_group_info");
                        int isGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_group");
                        int isUseDefaultWallpaperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_use_default_wallpaper");
                        int wallpaperPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_path");
                        int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                        int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                        int lastMessageStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_status");
                        int isDimModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_dim_mode");
                        int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                        int isDefaultNotedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_noted");
                        int isDefaultSubtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_subtitle");
                        int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                        int sceneRatioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scene_ratio");
                        int receiverTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiver_type");
                        int actionColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_color");
                        int inputtingTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputting_text");
                        // First pass: one empty ArrayList per distinct story_id, keyed as a long.
                        // For example, rows with ids 5, 5 and 8 give keys 5 and 8, each with its
                        // own empty list.
                        LongSparseArray _map = new LongSparseArray();
                        while (cursor.moveToNext()) {
                            long _key = cursor.getLong(storyIdIndex);
                            // get with a null default tells an absent key apart from a present
                            // one. A repeated id therefore keeps the list created for its first
                            // row instead of having it replaced.
                            if (_map.get(_key, null) == null) {
                                _map.put(_key, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row. Without this, the second loop's
                        // moveToNext would find the cursor already past the end, and the result
                        // would be an empty list.
                        cursor.moveToPosition(-1);
                        // Must run after the key pass and before the second pass. The lists read
                        // back from _map below are the ones handed to each StoryResponse, so
                        // whatever this loader places in them becomes that story's message list.
                        dao.loadMessagesByStory(_map);
                        // getCount() still reflects all rows after the rewind, so the result list
                        // is presized to one entry per row, duplicates included.
                        ArrayList _result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int _tmpStoryId = cursor.getInt(storyIdIndex);
                            Long _tmp;
                            if (cursor.isNull(updatedAtIndex)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getLong(updatedAtIndex);
                            }
                            converter.getClass();
                            // Same null-dereference-then-convert order as the Story branches
                            // above; a null updated_at reaches toDate as a null Long.
                            Date _tmpUpdatedAt = MediaFiles.toDate(_tmp);
                            String _tmpAppName;
                            if (cursor.isNull(appNameIndex)) {
                                _tmpAppName = null;
                            } else {
                                _tmpAppName = cursor.getString(appNameIndex);
                            }
                            String _tmpGroupName;
                            if (cursor.isNull(groupNameIndex)) {
                                _tmpGroupName = null;
                            } else {
                                _tmpGroupName = cursor.getString(groupNameIndex);
                            }
                            String _tmpGroupAvatarPath;
                            if (cursor.isNull(groupAvatarPathIndex)) {
                                _tmpGroupAvatarPath = null;
                            } else {
                                _tmpGroupAvatarPath = cursor.getString(groupAvatarPathIndex);
                            }
                            // Flags collapse to true for any nonzero integer, as in type 0.
                            boolean _tmpIsDefaultGroupInfo = cursor.getInt(isDefaultGroupInfoIndex) != 0;
                            boolean _tmpIsGroup = cursor.getInt(isGroupIndex) != 0;
                            boolean _tmpIsUseDefaultWallpaper = cursor.getInt(isUseDefaultWallpaperIndex) != 0;
                            String _tmpWallpaperPath;
                            if (cursor.isNull(wallpaperPathIndex)) {
                                _tmpWallpaperPath = null;
                            } else {
                                _tmpWallpaperPath = cursor.getString(wallpaperPathIndex);
                            }
                            Long _tmp_4;
                            if (cursor.isNull(dateTimeIndex)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getLong(dateTimeIndex);
                            }
                            converter.getClass();
                            Date _tmpDateTime = MediaFiles.toDate(_tmp_4);
                            boolean _tmpIsNew = cursor.getInt(isNewIndex) != 0;
                            String _tmpLastMessageStatus;
                            if (cursor.isNull(lastMessageStatusIndex)) {
                                _tmpLastMessageStatus = null;
                            } else {
                                _tmpLastMessageStatus = cursor.getString(lastMessageStatusIndex);
                            }
                            boolean _tmpIsDimMode = cursor.getInt(isDimModeIndex) != 0;
                            String _tmpNote;
                            if (cursor.isNull(noteIndex)) {
                                _tmpNote = null;
                            } else {
                                _tmpNote = cursor.getString(noteIndex);
                            }
                            boolean _tmpIsDefaultNoted = cursor.getInt(isDefaultNotedIndex) != 0;
                            boolean _tmpIsDefaultSubtitle = cursor.getInt(isDefaultSubtitleIndex) != 0;
                            String _tmpSubtitle;
                            if (cursor.isNull(subtitleIndex)) {
                                _tmpSubtitle = null;
                            } else {
                                _tmpSubtitle = cursor.getString(subtitleIndex);
                            }
                            String _tmpSceneRatio;
                            if (cursor.isNull(sceneRatioIndex)) {
                                _tmpSceneRatio = null;
                            } else {
                                _tmpSceneRatio = cursor.getString(sceneRatioIndex);
                            }
                            String _tmp_9;
                            if (cursor.isNull(receiverTypeIndex)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = cursor.getString(receiverTypeIndex);
                            }
                            dao.typeConverter.getClass();
                            ReceiverType _tmpReceiverType = MediaFiles.toReceiverType(_tmp_9);
                            String _tmpActionColor;
                            if (cursor.isNull(actionColorIndex)) {
                                _tmpActionColor = null;
                            } else {
                                _tmpActionColor = cursor.getString(actionColorIndex);
                            }
                            String _tmpInputtingText;
                            if (cursor.isNull(inputtingTextIndex)) {
                                _tmpInputtingText = null;
                            } else {
                                _tmpInputtingText = cursor.getString(inputtingTextIndex);
                            }
                            // Built with the same 21-argument order as type 0, so the Story part
                            // of each response matches what type 0 would return for the same row.
                            Story _res = new Story(_tmpStoryId, _tmpUpdatedAt, _tmpAppName, _tmpGroupName, _tmpGroupAvatarPath, _tmpIsDefaultGroupInfo, _tmpIsGroup, _tmpIsUseDefaultWallpaper, _tmpWallpaperPath, _tmpDateTime, _tmpIsNew, _tmpLastMessageStatus, _tmpIsDimMode, _tmpNote, _tmpIsDefaultNoted, _tmpIsDefaultSubtitle, _tmpSubtitle, _tmpSceneRatio, _tmpReceiverType, _tmpActionColor, _tmpInputtingText);
                            // The key is read again with getLong to match the long keys from the
                            // first pass. With ids 5, 5 and 8, both rows with id 5 receive the
                            // same list object.
                            ArrayList _tmpMessageList = (ArrayList) _map.get(cursor.getLong(storyIdIndex), null);
                            // Falls back to a fresh empty list when the key is no longer present
                            // in the map, so StoryResponse never receives a null list.
                            if (_tmpMessageList == null) {
                                _tmpMessageList = new ArrayList();
                            }
                            _result.add(new StoryResponse(_res, _tmpMessageList));
                        }
                        // Marked successful only after every row has been built. If any step
                        // throws first, endTransaction runs without it and the transaction is
                        // rolled back.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed while the transaction is still open, before
                        // endTransaction runs in the outer finally.
                        cursor.close();
                    }
                } finally {
                    // Runs on every path out of the branch once beginTransaction has succeeded,
                    // including when a column lookup or the loader throws.
                    db.endTransaction();
                }
            }

            // Type 4 builds the same StoryResponse list as type 3, with the same two passes and
            // loadMessagesByStory call, but with no transaction around them. It releases the query
            // itself when done.
            case 4: {
                RoomDatabase db = dao.database;
                MediaFiles converter = dao.dateConverter;
                // Opened before the try, so a failing query leaves this branch without entering
                // the finally block.
                Cursor cursor = DBUtil.query(db, query, true);
                try {
                    int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "story_id");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
                    int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                    int groupAvatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_avatar_path");
                    int isDefaultGroupInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_group_info");
                    int isGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_group");
                    int isUseDefaultWallpaperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_use_default_wallpaper");
                    int wallpaperPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_path");
                    int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                    int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                    int lastMessageStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_status");
                    int isDimModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_dim_mode");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int isDefaultNotedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_noted");
                    int isDefaultSubtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_subtitle");
                    int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int sceneRatioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scene_ratio");
                    int receiverTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiver_type");
                    int actionColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_color");
                    int inputtingTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputting_text");
                    // Same distinct-key pass as type 3. Repeated story_id values share a single
                    // list.
                    LongSparseArray _map = new LongSparseArray();
                    while (cursor.moveToNext()) {
                        long _key = cursor.getLong(storyIdIndex);
                        if (_map.get(_key, null) == null) {
                            _map.put(_key, new ArrayList());
                        }
                    }
                    // The rewind must come before the loader call and the second pass. Otherwise
                    // the second pass would start past the last row and produce no items.
                    cursor.moveToPosition(-1);
                    // The loader receives the filled key map between the two passes. The lists it
                    // leaves under each key are attached to the stories below.
                    dao.loadMessagesByStory(_map);
                    ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int _tmpStoryId = cursor.getInt(storyIdIndex);
                        Long _tmp;
                        if (cursor.isNull(updatedAtIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getLong(updatedAtIndex);
                        }
                        converter.getClass();
                        Date _tmpUpdatedAt = MediaFiles.toDate(_tmp);
                        String _tmpAppName;
                        if (cursor.isNull(appNameIndex)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = cursor.getString(appNameIndex);
                        }
                        String _tmpGroupName;
                        if (cursor.isNull(groupNameIndex)) {
                            _tmpGroupName = null;
                        } else {
                            _tmpGroupName = cursor.getString(groupNameIndex);
                        }
                        String _tmpGroupAvatarPath;
                        if (cursor.isNull(groupAvatarPathIndex)) {
                            _tmpGroupAvatarPath = null;
                        } else {
                            _tmpGroupAvatarPath = cursor.getString(groupAvatarPathIndex);
                        }
                        boolean _tmpIsDefaultGroupInfo = cursor.getInt(isDefaultGroupInfoIndex) != 0;
                        boolean _tmpIsGroup = cursor.getInt(isGroupIndex) != 0;
                        boolean _tmpIsUseDefaultWallpaper = cursor.getInt(isUseDefaultWallpaperIndex) != 0;
                        String _tmpWallpaperPath;
                        if (cursor.isNull(wallpaperPathIndex)) {
                            _tmpWallpaperPath = null;
                        } else {
                            _tmpWallpaperPath = cursor.getString(wallpaperPathIndex);
                        }
                        Long _tmp_4;
                        if (cursor.isNull(dateTimeIndex)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = cursor.getLong(dateTimeIndex);
                        }
                        converter.getClass();
                        Date _tmpDateTime = MediaFiles.toDate(_tmp_4);
                        boolean _tmpIsNew = cursor.getInt(isNewIndex) != 0;
                        String _tmpLastMessageStatus;
                        if (cursor.isNull(lastMessageStatusIndex)) {
                            _tmpLastMessageStatus = null;
                        } else {
                            _tmpLastMessageStatus = cursor.getString(lastMessageStatusIndex);
                        }
                        boolean _tmpIsDimMode = cursor.getInt(isDimModeIndex) != 0;
                        String _tmpNote;
                        if (cursor.isNull(noteIndex)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = cursor.getString(noteIndex);
                        }
                        boolean _tmpIsDefaultNoted = cursor.getInt(isDefaultNotedIndex) != 0;
                        boolean _tmpIsDefaultSubtitle = cursor.getInt(isDefaultSubtitleIndex) != 0;
                        String _tmpSubtitle;
                        if (cursor.isNull(subtitleIndex)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = cursor.getString(subtitleIndex);
                        }
                        String _tmpSceneRatio;
                        if (cursor.isNull(sceneRatioIndex)) {
                            _tmpSceneRatio = null;
                        } else {
                            _tmpSceneRatio = cursor.getString(sceneRatioIndex);
                        }
                        String _tmp_9;
                        if (cursor.isNull(receiverTypeIndex)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = cursor.getString(receiverTypeIndex);
                        }
                        dao.typeConverter.getClass();
                        ReceiverType _tmpReceiverType = MediaFiles.toReceiverType(_tmp_9);
                        String _tmpActionColor;
                        if (cursor.isNull(actionColorIndex)) {
                            _tmpActionColor = null;
                        } else {
                            _tmpActionColor = cursor.getString(actionColorIndex);
                        }
                        String _tmpInputtingText;
                        if (cursor.isNull(inputtingTextIndex)) {
                            _tmpInputtingText = null;
                        } else {
                            _tmpInputtingText = cursor.getString(inputtingTextIndex);
                        }
                        Story _res = new Story(_tmpStoryId, _tmpUpdatedAt, _tmpAppName, _tmpGroupName, _tmpGroupAvatarPath, _tmpIsDefaultGroupInfo, _tmpIsGroup, _tmpIsUseDefaultWallpaper, _tmpWallpaperPath, _tmpDateTime, _tmpIsNew, _tmpLastMessageStatus, _tmpIsDimMode, _tmpNote, _tmpIsDefaultNoted, _tmpIsDefaultSubtitle, _tmpSubtitle, _tmpSceneRatio, _tmpReceiverType, _tmpActionColor, _tmpInputtingText);
                        // Looked up by the long form of story_id, the same key the first pass
                        // used.
                        ArrayList _tmpMessageList = (ArrayList) _map.get(cursor.getLong(storyIdIndex), null);
                        // Guarantees a non-null message list for every StoryResponse, even when a
                        // key is absent from the map.
                        if (_tmpMessageList == null) {
                            _tmpMessageList = new ArrayList();
                        }
                        _result.add(new StoryResponse(_res, _tmpMessageList));
                    }
                    return _result;
                } finally {
                    // Closes the cursor and releases the query on both paths, so finalize skips
                    // type 4.
                    cursor.close();
                    query.release();
                }
            }

            // Type 7 maps rows to DateTimeSeparator objects. The two ids go to the constructor,
            // and the remaining columns are assigned to the object's fields afterwards.
            case 7: {
                Cursor cursor = DBUtil.query(dao.database, query, false);
                try {
                    // Column names and field names differ here. message_owner_id becomes the
                    // second constructor argument, type becomes typeValue, custom_format becomes
                    // label, and is_twelve_hour becomes visible. The query must select all six
                    // columns.
                    int separatorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time_separator_id");
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_owner_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                    int customFormatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_format");
                    int isTwelveHourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_twelve_hour");
                    // Presized to the row count; an empty result gives an empty list.
                    ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        DateTimeSeparator item;
                        int _tmpSeparatorId;
                        _tmpSeparatorId = cursor.getInt(separatorIdIndex);
                        int _tmpMessageId = cursor.getInt(messageIdIndex);
                        // Built from the two integer ids first, before any nullable column is
                        // read, so a failing read of a later column leaves this item unadded.
                        item = new DateTimeSeparator(_tmpSeparatorId, _tmpMessageId);
                        String _tmpTypeValue;
                        if (cursor.isNull(typeIndex)) {
                            _tmpTypeValue = null;
                        } else {
                            _tmpTypeValue = cursor.getString(typeIndex);
                        }
                        item.typeValue = _tmpTypeValue;
                        Long _tmpDate;
                        if (cursor.isNull(dateTimeIndex)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = cursor.getLong(dateTimeIndex);
                        }
                        dao.dateConverter.getClass();
                        // Uses the same conversion path as the Story branches: a null check on the
                        // converter, then the possibly null Long through MediaFiles.toDate.
                        item.date = MediaFiles.toDate(_tmpDate);
                        String _tmpLabel;
                        if (cursor.isNull(customFormatIndex)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = cursor.getString(customFormatIndex);
                        }
                        item.label = _tmpLabel;
                        // Any nonzero value in is_twelve_hour sets visible to true, and 0 sets it
                        // to false.
                        item.visible = cursor.getInt(isTwelveHourIndex) != 0;
                        _result.add(item);
                    }
                    return _result;

                } finally {
                    cursor.close();
                    // Releases the query on both paths, so finalize has no case for type 7.
                    query.release();
                }
            }


            // Type 9 returns StoryDetailResponse items. loadStories does not release the query,
            // which matches finalize releasing it for type 9.
            case 9:
                return loadStories();

            // Type 10 and any unlisted number fall here, including count types when loadList is
            // called directly, and return PageResponse items.
            default:
                return loadUsers();
        }
    }

    /**
     * Loads users, each paired with the list that loadStoriesByUser received under its user_id,
     * using the same two-pass pattern as the story branches. It opens no transaction, and it
     * releases the query in its finally block.
     */
    private ArrayList loadUsers() {
        ChatDao dao = this.dao;
        RoomDatabase db = dao.database;
        RoomSQLiteQuery query = this.query;
        // Opened before the try, so the finally block only runs for a cursor that exists.
        Cursor cursor = DBUtil.query(db, query, true);
        try {
            // The eight user columns must all be present in the result, or getColumnIndexOrThrow
            // throws before any row is read.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int isYourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_your");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
            int avatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_path");
            int isMaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_male");
            // First pass keyed by user_id. For example, user_id values 1, 2 and 1 give keys 1 and
            // 2, and both rows for user 1 later share one list.
            LongSparseArray _map = new LongSparseArray();
            while (cursor.moveToNext()) {
                final long _key = cursor.getLong(userIdIndex);
                if (_map.get(_key, null) == null) {
                    _map.put(_key, new ArrayList());
                }
            }
            // Rewinds so that the second loop starts from the first row again; without it the
            // result would be empty.
            cursor.moveToPosition(-1);
            // Runs after the key pass and before the second pass. The lists it leaves in the map
            // become the story lists of the PageResponse items.
            dao.loadStoriesByUser(_map);
            final ArrayList _result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final User item;
                final int userId;
                userId = cursor.getInt(userIdIndex);
                final String color;
                if (cursor.isNull(colorIndex)) {
                    color = null;
                } else {
                    color = cursor.getString(colorIndex);
                }
                // Flags become true for any nonzero integer.
                final boolean isYour = cursor.getInt(isYourIndex) != 0;
                final String name;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                final String phoneNumber;
                if (cursor.isNull(phoneNumberIndex)) {
                    phoneNumber = null;
                } else {
                    phoneNumber = cursor.getString(phoneNumberIndex);
                }
                final boolean isVerified = cursor.getInt(isVerifiedIndex) != 0;
                final String avatarPath;
                if (cursor.isNull(avatarPathIndex)) {
                    avatarPath = null;
                } else {
                    avatarPath = cursor.getString(avatarPathIndex);
                }
                final boolean isMale = cursor.getInt(isMaleIndex) != 0;
                // The User constructor takes the eight values in column order. color, name, phone
                // number and avatar path are all String, so swapping them would not be caught by
                // the compiler.
                item = new User(userId, color, isYour, name, phoneNumber, isVerified, avatarPath, isMale);
                // Read again as a long so that it matches the keys from the first pass.
                ArrayList _tmpStoryList = (ArrayList) _map.get(cursor.getLong(userIdIndex), null);
                // Falls back to an empty list, so PageResponse never receives null.
                if (_tmpStoryList == null) {
                    _tmpStoryList = new ArrayList();
                }
                // One PageResponse per cursor row. Repeated user_id rows produce separate items
                // that share one story list.
                _result.add(new PageResponse(item, _tmpStoryList));
            }
            return _result;
        } finally {
            cursor.close();
            // Closes the cursor and releases the query on both paths, which is why finalize leaves
            // type 10 to super.finalize().
            query.release();
        }
    }



    /**
     * Builds StoryDetailResponse items, pairing each Story with the list that loadUsersByStory
     * received under its story_id. The two passes and the loader call run inside one transaction,
     * and the query is not released here, so finalize releases it for type 9.
     */
    private ArrayList loadStories() {
        ChatDao dao = this.dao;
        RoomDatabase db = dao.database;
        MediaFiles converter = dao.dateConverter;
        RoomDatabase _db = dao.database;
        // Begun before the try, so endTransaction in the finally block always pairs with a begun
        // transaction.
        _db.beginTransaction();
        // Starts as null because the query runs inside the try. If DBUtil.query throws, the
        // finally block must skip close but still end the transaction.
        Cursor cursor = null;
        try {
            cursor = DBUtil.query(db, query, true);
            // The same 21 story columns as the other Story branches must all be present.
            int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "story_id");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
            int groupAvatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_avatar_path");
            int isDefaultGroupInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_group_info");
            int isGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_group");
            int isUseDefaultWallpaperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_use_default_wallpaper");
            int wallpaperPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_path");
            int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
            int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
            int lastMessageStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_status");
            int isDimModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_dim_mode");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int isDefaultNotedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_noted");
            int isDefaultSubtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_subtitle");
            int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            int sceneRatioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scene_ratio");
            int receiverTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiver_type");
            int actionColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_color");
            int inputtingTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputting_text");
            // One empty list per distinct story_id. With ids 5, 5 and 8 the map gets keys 5 and 8.
            final LongSparseArray _map = new LongSparseArray();
            while (cursor.moveToNext()) {
                final long _key = cursor.getLong(storyIdIndex);
                if (_map.get(_key, null) == null) {
                    _map.put(_key, new ArrayList());
                }
            }
            // Rewinds so that the second pass sees every row again; without it no
            // StoryDetailResponse would be built.
            cursor.moveToPosition(-1);
            // Called between the two passes with the filled key map, inside the open transaction.
            // The lists it leaves in the map are attached to the stories below.
            dao.loadUsersByStory(_map);
            final ArrayList _result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final Story item;
                final int _tmpStoryId;
                _tmpStoryId = cursor.getInt(storyIdIndex);
                final Date _tmpUpdatedAt;
                final Long _tmp;
                if (cursor.isNull(updatedAtIndex)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getLong(updatedAtIndex);
                }
                converter.getClass();
                // toDate receives null when updated_at is NULL, after the converter has been
                // checked for null.
                _tmpUpdatedAt = MediaFiles.toDate(_tmp);
                final String _tmpAppName;
                if (cursor.isNull(appNameIndex)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = cursor.getString(appNameIndex);
                }
                final String _tmpGroupName;
                if (cursor.isNull(groupNameIndex)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = cursor.getString(groupNameIndex);
                }
                final String _tmpGroupAvatarPath;
                if (cursor.isNull(groupAvatarPathIndex)) {
                    _tmpGroupAvatarPath = null;
                } else {
                    _tmpGroupAvatarPath = cursor.getString(groupAvatarPathIndex);
                }
                final boolean _tmpIsDefaultGroupInfo = cursor.getInt(isDefaultGroupInfoIndex) != 0;
                final boolean _tmpIsGroup = cursor.getInt(isGroupIndex) != 0;
                final boolean _tmpIsUseDefaultWallpaper = cursor.getInt(isUseDefaultWallpaperIndex) != 0;
                final String _tmpWallpaperPath;
                if (cursor.isNull(wallpaperPathIndex)) {
                    _tmpWallpaperPath = null;
                } else {
                    _tmpWallpaperPath = cursor.getString(wallpaperPathIndex);
                }
                final Date _tmpDateTime;
                final Long _tmp_4;
                if (cursor.isNull(dateTimeIndex)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getLong(dateTimeIndex);
                }
                converter.getClass();
                _tmpDateTime = MediaFiles.toDate(_tmp_4);
                // Flags become true for any nonzero integer.
                final boolean _tmpIsNew = cursor.getInt(isNewIndex) != 0;
                final String _tmpLastMessageStatus;
                if (cursor.isNull(lastMessageStatusIndex)) {
                    _tmpLastMessageStatus = null;
                } else {
                    _tmpLastMessageStatus = cursor.getString(lastMessageStatusIndex);
                }
                final boolean _tmpIsDimMode = cursor.getInt(isDimModeIndex) != 0;
                final String _tmpNote;
                if (cursor.isNull(noteIndex)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = cursor.getString(noteIndex);
                }
                final boolean _tmpIsDefaultNoted = cursor.getInt(isDefaultNotedIndex) != 0;
                final boolean _tmpIsDefaultSubtitle = cursor.getInt(isDefaultSubtitleIndex) != 0;
                final String _tmpSubtitle;
                if (cursor.isNull(subtitleIndex)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = cursor.getString(subtitleIndex);
                }
                final String _tmpSceneRatio;
                if (cursor.isNull(sceneRatioIndex)) {
                    _tmpSceneRatio = null;
                } else {
                    _tmpSceneRatio = cursor.getString(sceneRatioIndex);
                }
                final ReceiverType _tmpReceiverType;
                final String _tmp_9;
                if (cursor.isNull(receiverTypeIndex)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = cursor.getString(receiverTypeIndex);
                }
                dao.typeConverter.getClass();
                _tmpReceiverType = MediaFiles.toReceiverType(_tmp_9);
                final String _tmpActionColor;
                if (cursor.isNull(actionColorIndex)) {
                    _tmpActionColor = null;
                } else {
                    _tmpActionColor = cursor.getString(actionColorIndex);
                }
                final String _tmpInputtingText;
                if (cursor.isNull(inputtingTextIndex)) {
                    _tmpInputtingText = null;
                } else {
                    _tmpInputtingText = cursor.getString(inputtingTextIndex);
                }
                // Uses the same 21-argument order as the other Story branches.
                item = new Story(_tmpStoryId, _tmpUpdatedAt, _tmpAppName, _tmpGroupName, _tmpGroupAvatarPath, _tmpIsDefaultGroupInfo, _tmpIsGroup, _tmpIsUseDefaultWallpaper, _tmpWallpaperPath, _tmpDateTime, _tmpIsNew, _tmpLastMessageStatus, _tmpIsDimMode, _tmpNote, _tmpIsDefaultNoted, _tmpIsDefaultSubtitle, _tmpSubtitle, _tmpSceneRatio, _tmpReceiverType, _tmpActionColor, _tmpInputtingText);
                // Looked up by the long form of story_id. Repeated ids share the same user list.
                ArrayList _tmpUserList = (ArrayList) _map.get(cursor.getLong(storyIdIndex), null);
                // Falls back to an empty list, so StoryDetailResponse never receives null.
                if (_tmpUserList == null) {
                    _tmpUserList = new ArrayList();
                }
                _result.add(new StoryDetailResponse(item, _tmpUserList));
            }
            // Reached only after every row has been built. An exception before this point ends the
            // transaction without marking it successful, so it is rolled back.
            _db.setTransactionSuccessful();
            return _result;
        } finally {
            // Skips close when DBUtil.query threw before assigning the cursor.
            if (cursor != null) {
                cursor.close();
            }
            // Runs last, after the cursor is closed, on both the success and the exception path.
            _db.endTransaction();
        }
    }

    /**
     * Returns the first column of the first row as an Integer, or null when there are no rows or
     * that value is NULL. The cases are identical, so the type number only decides that a single
     * value is wanted. For example, one row holding 3 yields Integer 3, and an empty result yields
     * null.
     */
    public final Integer loadCount() {
        int queryType = this.queryType;
        // Never reassigned, so it is the null returned for an empty result or a NULL first column.
        Integer result = null;
        ChatDao dao = this.dao;
        RoomSQLiteQuery query = this.query;
        // Cases 2, 5, 6, 8 and default run the same read and the same cleanup.
        switch (queryType) {
            case 2: {
                // Opened before the try, so the finally block only closes an existing cursor.
                Cursor cursor = DBUtil.query(dao.database, query, false);
                try {
                    // The && short-circuits, so isNull(0) and getInt(0) are reached only after
                    // moveToFirst succeeds, and an empty cursor never has a column read. Extra
                    // rows and columns beyond the first are ignored.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                } finally {
                    // Closes the cursor and releases the query on both paths, so finalize has
                    // nothing to release for the count types.
                    cursor.close();
                    query.release();
                }
            }
            case 5: {
                Cursor cursor = DBUtil.query(dao.database, query, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 6: {
                Cursor cursor = DBUtil.query(dao.database, query, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 8: {
                Cursor cursor = DBUtil.query(dao.database, query, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Reached for any queryType other than 2, 5, 6 and 8, including unlisted numbers from
            // call() and list types if loadCount is called directly.
            default: {
                Cursor cursor = DBUtil.query(dao.database, query, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                } finally {
                    cursor.close();
                    // Same cleanup as the listed cases: the cursor is closed and the query
                    // released, even when reading the value throws.
                    query.release();
                }
            }
        }
    }
}
