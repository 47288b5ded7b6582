/*
 * Keeps the editing state of one story chat and turns each edit into a background job. The
 * constructor starts observing the story, its users and its stored colors, keyed by the story id.
 * The in-memory messages and users lists are changed in place, and selectedIndex decides whether a
 * send edits an existing message or starts a new one. Each change then goes to a job started
 * through launchLoad or launchShow, some with a callback. The LiveData pairs let screens watch
 * selection, reply count and loading.
 */
package app.messages;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import com.ixlefen.iwhats.models.ColorType;
import com.ixlefen.iwhats.models.MessageStatus;
import com.ixlefen.iwhats.models.Separator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads2.AdViewModel;
import app.model.ColorOption;
import app.model.DateTimeSeparator;
import app.model.Message;
import app.model.Story;
import app.model.TextSizeConfig;
import app.model.User;
import app.dao2.ColorRepository;
import app.dao2.FakeEntityDao;
import app.dao2.FakeEntityUserDao;
import app.dao2.MessageRepository;
import app.dao.ColorDao;
import app.dao.ColorQueryCallable;
import app.chat.message.ReplyStoryMessageData;
import app.chat.message.SendContactMessageData;
import com.giphy.sdk.core.models.Media;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StoryViewModel extends AdViewModel {
    public final FakeEntityUserDao storyRepository;
    public final FakeEntityDao userRepository;
    public final ColorRepository messageRepository;
    public final MessageRepository entityRepository;

    /**
     * The story whose id keys every query the constructor starts.
     */
    public Story storyUser;

    public User currentUser;
    public final LiveData storyLiveData;
    public final LiveData userLiveData;
    public TextSizeConfig currentStory;
    /**
     * Positions in this list are what selectedIndex, the index arguments and swapMessages refer
     * to. Messages are edited in place here before their job saves them.
     */
    public List<Message> messages;
    public List<User> users;
    /**
     * Null makes sendText, sendMedia and addSticker start a new message, and makes applyTemplate
     * and applyPreset run their separate jobs. Otherwise it is the position those calls edit.
     */
    public Integer selectedIndex;
    /**
     * Only tested for null here: null makes updateUserColor run createItem, any value makes it run
     * updateItem.
     */
    public Integer editIndex;

    public final LiveData<List<ColorOption>> fakeColorsLiveData;
    public final MutableLiveData<Message> selectedStoryState;
    /**
     * Same instance as selectedStoryState, as is each Exposed field with its State field, so a
     * write through either name reaches the same observers.
     */
    public final MutableLiveData<Message> selectedStoryExposed;
    /**
     * Starts at 0 and grows by one each time updateMessage sets a quote from the selected story.
     */
    public final MutableLiveData<Integer> viewCountState;
    public final MutableLiveData<Integer> viewCountExposed;
    /**
     * While this is non-null, updateMessage changes only the edited message's externalDir.
     */
    public final MutableLiveData<Message> selectedMessageState;
    public final MutableLiveData<Message> selectedMessageExposed;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> loadingExposed;

    public StoryViewModel(FakeEntityUserDao storyRepository, FakeEntityDao userRepository, ColorRepository messageRepository,
                          MessageRepository entityRepository, Story storyUser) {
        this.storyRepository = storyRepository;
        this.userRepository = userRepository;
        this.messageRepository = messageRepository;
        this.entityRepository = entityRepository;
        this.storyUser = storyUser;

        this.storyLiveData = FlowLiveDataConversions.asLiveData(userRepository.observeStoryWithUsers(storyUser.id));
        this.userLiveData = FlowLiveDataConversions.asLiveData(userRepository.observeStory(this.storyUser.id));
        this.messages = new ArrayList();
        this.users = new ArrayList();

        // Observe the fake entity colors stored for this story
        int storyId = this.storyUser.id;
        ColorDao colorDao = entityRepository.getDb();
        // There is one bind argument; bindLong uses the 1-based position of the single ?, so the
        // story id fills the WHERE clause.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM fake_entity_color WHERE story_id = ?", 1);
        query.bindLong(1, storyId);
        // Room reruns the query whenever fake_entity_color changes, inside a transaction because
        // the flag is true, and only while the LiveData has active observers.
        this.fakeColorsLiveData = colorDao.database.getInvalidationTracker().createLiveData(
                new String[]{"fake_entity_color"}, true, new ColorQueryCallable(colorDao, query, 1));

        this.selectedStoryState = new MutableLiveData<>(null);
        this.selectedStoryExposed = selectedStoryState;

        this.viewCountState = new MutableLiveData<>(0);
        this.viewCountExposed = viewCountState;

        this.selectedMessageState = new MutableLiveData<>(null);
        this.selectedMessageExposed = selectedMessageState;

        this.loadingState = new MutableLiveData<>(false);
        this.loadingExposed = loadingState;

        AdViewModel.loadAd(this, c -> EnsureChatRecordJobKt.EnsureChatRecordJob(this, c));
    }

    /**
     * The last argument is a bit mask of defaulted parameters: bit 2 forces z to false and bit 8
     * forces num to null, whatever the caller passed. For example, sendMedia passes 8, so its user
     * index is always null, while sendText passes 2 and keeps its entityId. z3 is handed to the
     * job before z2.
     */
    public static void postStory(StoryViewModel repo, String content, boolean z, boolean z2,
                                 Integer num, boolean z3, int i) {
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 8) != 0) {
            num = null;
        }
        final boolean photo = z;
        final Integer userIndex = num;
        repo.launchLoad(new ActionLambda(repo, 0),
                c -> SaveMessageSuspendKt.SaveMessageSuspend(repo, photo, content, z3, z2, userIndex, c));
    }

    /**
     * Each value is cleared only when set, so observers get no extra null emission when it is
     * already null.
     */
    public final void clearSelection() {
        if (this.selectedStoryState.getValue() != null) {
            this.selectedStoryState.setValue(null);
        }
        if (this.selectedMessageState.getValue() != null) {
            this.selectedMessageState.setValue(null);
        }
    }

    /**
     * An out-of-range index does nothing. A message with a date separator sends the separator
     * straight to the launcher, which must then be an AdapterCallback. Any other message goes
     * through storeServerId, with the launcher as the job's callback.
     */
    public final void loadMessageDetails(int index, Function1 launcher) {
        if (index >= this.messages.size() || index < 0) {
            return;
        }
        Message message = (Message) this.messages.get(index);
        DateTimeSeparator separator = message.separator;
        if (separator != null) {
            ((AdapterCallback) launcher).invoke(separator);
            return;
        }
        launchShow(c -> StoreServerIdContinuationKt.storeServerId(this, message, c), launcher);
    }

    /**
     * With a selection, the launcher gets that message's messageId directly and nothing is
     * launched; an out-of-range selection calls nothing. Without a selection, countItems receives
     * the launcher.
     */
    public final void loadSelectedMessage(Function1 launcher) {
        Integer selectedIndex = this.selectedIndex;
        if (selectedIndex == null) {
            launchLoad(null, c -> CountItemsContinuationKt.countItems(this, launcher, c));
            return;
        }
        int idx = selectedIndex;
        if (idx >= 0 && idx < this.messages.size()) {
            launcher.invoke(Integer.valueOf(((Message) this.messages.get(idx)).messageId));
        }
    }

    /**
     * Both positions must be valid, or List.get throws. Swapping the index fields along with the
     * positions keeps each slot's index: with A at 2 (index 10) and B at 5 (index 13), afterwards
     * B sits at 2 with index 10 and A at 5 with index 13. Both are flagged selected.
     */
    public final void swapMessages(int firstIndex, int secondIndex) {
        Message first = (Message) this.messages.get(firstIndex);
        Message second = (Message) this.messages.get(secondIndex);

        // Swap the display sorting indices of the two messages
        int tempIndex = first.index;
        first.index = second.index;
        second.index = tempIndex;

        first.selected = true;
        second.selected = true;

        // Swap their positions in the list
        this.messages.set(firstIndex, second);
        this.messages.set(secondIndex, first);
    }

    /**
     * tag carries the color value: null from ApplyColorAction, the picked hex from
     * ColorPickCallback. selectedIdx is used only by createItem.
     */
    public final void updateUserColor(int selectedIdx, String username, String tag, boolean hasNotes, String color, ChatCallback callback) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(color, "color");

        if (this.editIndex == null) {
            launchShow(c -> CreateItemContinuationKt.createItem(this, selectedIdx, color, username, hasNotes, tag, c), callback);
        } else {
            launchShow(c -> UpdateItemContinuationKt.updateItem(this, color, username, tag, hasNotes, c), callback);
        }
    }


    /**
     * True only for three or more users; two participants, or fewer, do not count as multiple.
     */
    public final boolean hasMultipleUsers() {
        return this.users.size() > 2;
    }


    public final void updateCaption(String proposedCaption) {
        Integer selectedIndex = this.selectedIndex;
        if (selectedIndex != null) {

            // getOrNull returns null for an out-of-range selection, so a stale index leaves
            // everything untouched.
            Message message = (Message) CollectionsKt.getOrNull(this.messages, selectedIndex);
            if (message == null) {
                return;
            }

            message.caption = proposedCaption;
            launchLoad(null, c -> SaveMessageJobKt.SaveMessageJob(message, this, c));
        } else {
            return;
        }
    }

    public final void selectMessage(int position, Integer selectedIdx) {
        if (position >= this.messages.size() || position < 0) {
            return;
        }

        Message selectedEntity = (Message) this.messages.get(position);
        // The selection is stored before the user checks, so it changes even when the method
        // returns early.
        this.selectedIndex = position;

        Function1 blk;
        // With at most two users, the new sender is picked here and selectedIdx is ignored. For
        // example, with users 1 and 2, direction 1 becomes 2. If no user differs from the current
        // sender, nothing is saved.
        if (!hasMultipleUsers()) {
            // With two participants, hand the message to the first user that is not its current sender
            Iterator iterator = this.users.iterator();
            User user = null;
            while (iterator.hasNext()) {
                User candidate = (User) iterator.next();
                if (candidate.id != selectedEntity.direction) {
                    user = candidate;
                    break;
                }
            }
            if (user == null) {
                return;
            }
            selectedEntity.direction = user.id;
            blk = c -> ArchiveMessageJobKt.ArchiveMessageJob(selectedEntity, this, (kotlin.coroutines.Continuation) c);
        } else {
            // With three or more users, the caller's user index must be in range; otherwise
            // nothing is saved.
            if (selectedIdx == null || selectedIdx < 0 || selectedIdx >= this.users.size()) {
                return;
            }
            selectedEntity.direction = ((User) this.users.get(selectedIdx)).id;
            blk = c -> RemoveMessageJobKt.RemoveMessageJob(selectedEntity, this, (kotlin.coroutines.Continuation) c);
        }

        launchLoad(null, blk);
    }

    public final void toggleLoading() {
        Boolean value = (Boolean) this.loadingExposed.getValue();
        boolean loading = value == null ? false : value;

        this.loadingState.setValue(!loading);

        // The sync job runs only when loading was on and has just been turned off; a null value
        // counts as off.
        if (loading) {
            launchLoad(null, c -> SyncDirtyItemsContinuationKt.syncDirtyItems(this, c));
        } else {
            return;
        }
    }

    public final void applyColor(ColorType type, int colorHex, int index, int filterType) {
        Intrinsics.checkNotNullParameter(type, "type");

        // index must be a valid position, or List.get throws.
        Message selectedEntity = (Message) this.messages.get(index);

        // Find the sender of the message
        Iterator iterator = this.users.iterator();
        User user = null;
        while (iterator.hasNext()) {
            User candidate = (User) iterator.next();
            if (candidate.id == selectedEntity.direction) {
                user = candidate;
                break;
            }
        }
        // A message whose sender is not in users is left alone. This check comes first, so
        // filterType 0 throws only when a sender was found.
        if (user == null) {
            return;
        }
        if (filterType == 0) {
            throw new NullPointerException();
        }

        Function1 blk;
        final User sender = user;
        // 1 hands the message itself to its job, while 2 and 3 hand over the sender; any other
        // value launches nothing.
        switch (filterType) {
            case 2:
                blk = c -> FilterColorSuspendKt.FilterColorSuspend(this, type, colorHex, sender, (kotlin.coroutines.Continuation) c);
                break;
            case 3:
                blk = c -> LogColorSuspendKt.LogColorSuspend(this, type, colorHex, sender, (kotlin.coroutines.Continuation) c);
                break;
            case 1:
                blk = c -> ColorRuleUpsertSuspendKt.ColorRuleUpsertSuspend(this, selectedEntity, type, colorHex, (kotlin.coroutines.Continuation) c);
                break;
            default:
                return;
        }

        launchLoad(null, blk);
    }

    public final void updateMessage(boolean extFlag, int index, String newText, boolean mediaFlag) {
        if (index >= this.messages.size()) {
            return;
        }

        Message selectedEntity = (Message) this.messages.get(index);
        // While a message is selected in selectedMessageState, only externalDir is written.
        // Otherwise the text, the internal flag and isComplete are replaced.
        if (this.selectedMessageState.getValue() != null) {
            selectedEntity.externalDir = newText;
        } else {
            selectedEntity.isInternal = extFlag;
            selectedEntity.path = newText;
            selectedEntity.isComplete = mediaFlag;

            Message parentEntity = (Message) this.selectedStoryState.getValue();
            // A selected story becomes the quoted message. The reply count rises by one through
            // postValue, so observers see it on the main thread later.
            if (parentEntity != null) {
                selectedEntity.quotedMessageId = parentEntity.messageId;

                MutableLiveData<Integer> repliesState = this.viewCountState;
                Integer total = (Integer) repliesState.getValue();
                if (total == null) total = 0;
                repliesState.postValue(total + 1);
            }
        }

        launchLoad(new ActionLambda(this, 1), c -> DeleteEntrySuspendKt.DeleteEntrySuspend(selectedEntity, this, c));
    }

    public final void setStatus(MessageStatus status, String domain, int selectedIdx) {
        Intrinsics.checkNotNullParameter(status, "status");
        // The status becomes the selection and its enum name is what the message stores; a null
        // domain keeps the existing quotedText.
        this.selectedIndex = selectedIdx;
        Message selectedEntity = (Message) this.messages.get(selectedIdx);
        String statusName = status.name();

        Intrinsics.checkNotNullParameter(statusName, "<set-?>");
        selectedEntity.statusName = statusName;

        if (domain != null) {
            selectedEntity.quotedText = domain;
        }

        launchLoad(null, c -> RemoveEntrySuspendKt.RemoveEntrySuspend(selectedEntity, this, c));
    }

    /**
     * Returns the edited position, or null when postStory started a new message; entityId still
     * reaches the job as the user index.
     */
    public final Integer sendText(String message, boolean shouldDelete, Integer entityId) {
        Intrinsics.checkNotNullParameter(message, "message");

        Integer selectedIndex = this.selectedIndex;
        if (selectedIndex != null) {
            updateMessage(false, selectedIndex, message, false);
        } else {
            postStory(this, message, false, shouldDelete, entityId, false, 2);
            selectedIndex = null;
        }

        return selectedIndex;
    }

    /**
     * When editing, the message is marked internal and extFlag is stored as isComplete. A new
     * media message gets no user index because of mask 8.
     */
    public final Integer sendMedia(String filePath, boolean extFlag) {
        Intrinsics.checkNotNullParameter(filePath, "path");

        Integer selectedIndex = this.selectedIndex;
        if (selectedIndex != null) {
            updateMessage(true, selectedIndex, filePath, extFlag);
        } else {
            postStory(this, filePath, true, false, null, extFlag, 8);
            selectedIndex = null;
        }

        return selectedIndex;
    }

    public final void applyTemplate(String mediaName, ReplyStoryMessageData storyMessageData) {
        Integer selectedIndex = this.selectedIndex;
        if (selectedIndex == null) {
            launchLoad(null, c -> SaveItemSuspendKt.SaveItemSuspend(this, storyMessageData, mediaName, c));
            return;
        }

        // An out-of-range selection launches nothing; a null replyContent is stored as an empty
        // path.
        if (selectedIndex >= 0 && selectedIndex < this.messages.size()) {
            Message selectedEntity = (Message) this.messages.get(selectedIndex);
            selectedEntity.externalDir = mediaName;

            String replyContent = storyMessageData.replyContent;
            selectedEntity.path = replyContent == null ? "" : replyContent;

            selectedEntity.mediaName = storyMessageData.statusContent;
            selectedEntity.isExternal = true;
            selectedEntity.direction = storyMessageData.sender.id;
            selectedEntity.progress = storyMessageData.receiver.id;

            launchLoad(null, c -> SendItemRetryContinuationKt.sendItemRetry(this, selectedEntity, c));
        }
    }

    public final void applyPreset(String media, SendContactMessageData sendContactMessageData) {
        Integer selectedIndex = this.selectedIndex;
        if (selectedIndex == null) {
            launchLoad(null, c -> SendMessageJobKt.SendMessageJob(this, sendContactMessageData, media, c));
            return;
        }

        Message selectedEntity = (Message) CollectionsKt.getOrNull(this.messages, selectedIndex);
        if (selectedEntity == null) {
            return;
        }

        selectedEntity.direction = sendContactMessageData.sender.id;
        selectedEntity.setPath(sendContactMessageData.contactName);
        selectedEntity.externalDir = media;
        selectedEntity.isVisible = sendContactMessageData.isWhatsAppAccount;
        selectedEntity.hasExternalThumb = true;

        launchLoad(null, c -> DeleteItemContinuationKt.deleteItem(this, selectedEntity, c));
    }

    /** The editor pages' name for loadSelectedMessage: the file name's message id goes to the callback. */
    public final void execute(Function1 launcher) {
        loadSelectedMessage(launcher);
    }

    /** The contact page's name for applyPreset. */
    public final void sendContact(String media, SendContactMessageData sendContactMessageData) {
        applyPreset(media, sendContactMessageData);
    }

    /** The reply page's name for applyTemplate. */
    public final void addReplyStory(String mediaName, ReplyStoryMessageData storyMessageData) {
        applyTemplate(mediaName, storyMessageData);
    }

    /** Removes the message at position from the list and from the chat. */
    public final void deleteMessage(int position) {
        if (position < 0 || position >= this.messages.size()) {
            return;
        }
        Message message = this.messages.remove(position);
        Integer selected = this.selectedIndex;
        if (selected != null) {
            // Keeps selectedIndex on the same message: with selection 4, deleting 2 makes it 3,
            // deleting 4 clears it, and deleting 6 leaves it at 4.
            if (selected == position) {
                this.selectedIndex = null;
            } else if (selected > position) {
                this.selectedIndex = selected - 1;
            }
        }
        // deleteFiles runs on the already removed message before its job is launched.
        message.deleteFiles();
        launchLoad(null, c -> SendItemAckContinuationKt.sendItemAck(this, message, c));
    }

    /** Saves the message at position after its fields were changed in place. */
    public final void updateMessageAt(int position) {
        Message message = (Message) CollectionsKt.getOrNull(this.messages, position);
        if (message != null) {
            launchLoad(null, c -> MarkItemSentContinuationKt.markItemSent(this, message, c));
        }
    }

    /** A picture message is shown as a sticker (no bubble) or as a photo. */
    public final void setSticker(int position, boolean sticker) {
        Message message = (Message) CollectionsKt.getOrNull(this.messages, position);
        if (message != null) {
            message.isComplete = sticker;
            launchLoad(null, c -> MarkMessageReadJobKt.MarkMessageReadJob(message, this, c));
        }
    }

    /**
     * Sends the chosen sticker as the current user, or puts it into the selected message. Returns
     * the edited position, or null when a new message was started.
     */
    public final Integer addSticker(Media media) {
        Integer selectedIndex = this.selectedIndex;
        // A selection that is out of range counts as none, so a new sticker message is started
        // instead of an edit.
        Message selected = selectedIndex == null ? null : (Message) CollectionsKt.getOrNull(this.messages, selectedIndex);
        if (selected == null) {
            launchLoad(new ActionLambda(this, 0), c -> SaveMediaSuspendKt.SaveMediaSuspend(this, media, c));
            return null;
        }
        selected.isInternal = true;
        selected.isComplete = true;
        selected.mediaUrl = media.getId();
        launchLoad(new ActionLambda(this, 1), c -> DeleteItemSuspendKt.DeleteItemSuspend(selected, this, c));
        return selectedIndex;
    }

    /** Reloads the story and its settings (after the style screen), then runs onDone. */
    public final void reload(Function0<Unit> onDone) {
        // onDone goes to launchLoad as its first argument, the slot other methods fill with an
        // ActionLambda or null; the three separator methods below pass it the same way.
        launchLoad(onDone, c -> LoadConfigJobKt.LoadConfigJob(this, c));
    }

    public final void insertSeparator(Message message, Separator separator, Function0<Unit> onDone) {
        launchLoad(onDone, c -> SaveSeparatorJobKt.SaveSeparatorJob(this, message, separator, c));
    }

    public final void saveSeparator(DateTimeSeparator separator, Function0<Unit> onDone) {
        launchLoad(onDone, c -> DeleteSeparatorsJobKt.DeleteSeparatorsJob(this, separator, c));
    }

    public final void deleteSeparator(DateTimeSeparator separator, Function0<Unit> onDone) {
        launchLoad(onDone, c -> ClearSeparatorsJobKt.ClearSeparatorsJob(this, separator, c));
    }
}
