package app.messages;

import androidx.lifecycle.k_2;
import androidx.lifecycle.n0_2;

import com.onesignal.t3_2;
import com.ixlefen.iwhats.models.ColorType;
import com.ixlefen.iwhats.models.MessageStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads2.AdViewModel;
import app.model.DateTimeSeparator;
import app.model.Message;
import app.model.Story;
import app.model.TextSizeConfig;
import app.model.User;
import app.dao2.FakeEntityDao;
import app.dao2.FakeEntityUserDao;
import app.dao2.MessageDao;
import app.dao2.MessageRepository;
import app.dao.ColorDao;
import app.dao.ColorQueryCallable;
import app.chat.message.ReplyStoryMessageData;
import app.chat.message.SendContactMessageData;
import app.preview.SwitchingFunction;
import app.gif.holder.DispatcherHolder;
import app.persistence.BoundQuery;
import app.persistence.IndexedCallback;
import app.persistence.TrackedLiveData;
import app.functions.ChannelSender;
import app.checks.NullChecks;
import app.collections.CollectionUtils;

/**
 * View model for one story's chat. Most methods take positions into the in-memory messages and
 * users lists and then start background work through launchLoad or launchShow.
 */
public final class ChatRepository extends AdViewModel {
    public final FakeEntityUserDao storyRepository;
    public final FakeEntityDao userRepository;
    public final MessageDao messageRepository;
    public final MessageRepository entityRepository;

    public Story storyUser;

    public User currentUser;
    public final k_2 storyLiveData;
    public final k_2 userLiveData;
    public TextSizeConfig currentStory;
    public List messages;
    public List users;
    /**
     * Position in messages being edited. When null, send and apply calls create a new entry
     * instead of editing one.
     */
    public Integer selectedIndex;
    /**
     * When null, updateUserColor creates an entry; otherwise it updates one.
     */
    public Integer editIndex;

    public final TrackedLiveData fakeColorsLiveData;
    public final n0_2 selectedStoryState;
    public final n0_2 selectedStoryExposed;
    public final n0_2 viewCountState;
    public final n0_2 viewCountExposed;
    public final n0_2 selectedMessageState;
    public final n0_2 selectedMessageExposed;
    public final n0_2 loadingState;
    public final n0_2 loadingExposed;

    public ChatRepository(FakeEntityUserDao storyRepository, FakeEntityDao userRepository, MessageDao messageRepository,
                          MessageRepository entityRepository, Story storyUser) {
        this.storyRepository = storyRepository;
        this.userRepository = userRepository;
        this.messageRepository = messageRepository;
        this.entityRepository = entityRepository;
        this.storyUser = storyUser;

        // Both observations are keyed by storyUser.id, so storyUser must be non-null at
        // construction.
        this.storyLiveData = com.bumptech.glide.c_2.e(userRepository.observeStoryWithUsers(storyUser.id));
        this.userLiveData = com.bumptech.glide.c_2.e(userRepository.observeStory(this.storyUser.id));
        this.messages = new ArrayList();
        this.users = new ArrayList();

        // Observe the fake entity colors stored for this story
        int storyId = this.storyUser.id;
        ColorDao colorDao = entityRepository.colorDao;
        // The query has one placeholder, so the argument count is 1 and bindLong uses the
        // one-based index 1.
        BoundQuery query = BoundQuery.acquire(1, "SELECT * FROM fake_entity_color WHERE story_id = ?");
        query.bindLong(1, storyId);
        // The result is re-queried whenever the fake_entity_color table is invalidated.
        this.fakeColorsLiveData = colorDao.database.invalidationTracker.createLiveData(
                new String[]{"fake_entity_color"}, true, new ColorQueryCallable(colorDao, query, 1));

        this.selectedStoryState = new n0_2(null);
        this.selectedStoryExposed = selectedStoryState;

        this.viewCountState = new n0_2(0);
        this.viewCountExposed = viewCountState;

        this.selectedMessageState = new n0_2(null);
        this.selectedMessageExposed = selectedMessageState;

        this.loadingState = new n0_2(false);
        this.loadingExposed = loadingState;

        // EnsureChatRecordJob runs once, when the view model is created.
        AdViewModel.loadAd(this, new EnsureChatRecordJob(this, null));
    }

    /**
     * The mask i marks defaulted arguments. Bit 2 forces z to false and bit 8 forces num to null;
     * other bits are ignored. For example, sendText passes 2 and keeps num, while sendMedia passes
     * 8 and keeps z.
     */
    public static void postStory(ChatRepository repo, String content, boolean z, boolean z2,
                                 Integer num, boolean z3, int i) {
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 8) != 0) {
            num = null;
        }
        SaveMessageSuspend saveJob = new SaveMessageSuspend(repo, z, content, z3, z2, num, null);
        repo.launchLoad(new ActionLambda(repo, 0), saveJob);
    }

    /**
     * Each state is set back to null only when it currently reads non-null.
     */
    public final void clearSelection() {
        if (this.selectedStoryState.d() != null) {
            this.selectedStoryState.j(null);
        }
        if (this.selectedMessageState.d() != null) {
            this.selectedMessageState.j(null);
        }
    }

    /**
     * Out-of-range indices are ignored. A message carrying a separator is handed straight to
     * launcher, which must then be an AdapterCallback or the cast fails.
     */
    public final void loadMessageDetails(int index, ChannelSender launcher) {
        if (index >= this.messages.size() || index < 0) {
            return;
        }
        Message message = (Message) this.messages.get(index);
        DateTimeSeparator separator = message.separator;
        if (separator != null) {
            ((AdapterCallback) launcher).invoke(separator);
            return;
        }
        launchShow(new StoreServerIdContinuation(message, this, null), new SwitchingFunction(1, launcher));
    }

    /**
     * With no selection, the item count is worked out asynchronously. An out-of-range selection
     * never calls launcher.
     */
    public final void loadSelectedMessage(ChannelSender launcher) {
        Integer selectedIndex = this.selectedIndex;
        if (selectedIndex == null) {
            launchLoad(null, new CountItemsContinuation(this, launcher, null));
            return;
        }
        int idx = selectedIndex;
        if (idx >= 0 && idx < this.messages.size()) {
            launcher.invoke(Integer.valueOf(((Message) this.messages.get(idx)).messageId));
        }
    }

    /**
     * Both positions must be valid, or List.get throws. The stored index values and the list slots
     * are swapped together, so the list order and each message's index stay in step.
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
     * username and color must be non-null. The tag argument may be null, as ApplyColorAction
     * passes.
     */
    public final void updateUserColor(int selectedIdx, String username, String tag, boolean hasNotes, String color, ChatCallback callback) {
        NullChecks.checkParameter(username, "username");
        NullChecks.checkParameter(color, "color");

        if (this.editIndex == null) {
            launchShow(new CreateItemContinuation(this, selectedIdx, color, username, hasNotes, tag, null), callback);
        } else {
            launchShow(new UpdateItemContinuation(this, color, username, tag, hasNotes, null),
                    new IndexedCallback(6, this, callback));
        }
    }


    /**
     * Only more than two users counts as multiple. Exactly two users makes selectMessage toggle
     * the sender.
     */
    public final boolean hasMultipleUsers() {
        return this.users.size() > 2;
    }


    public final void updateCaption(String proposedCaption) {
        Integer selectedIndex = this.selectedIndex;
        if (selectedIndex != null) {

            Message message = (Message) CollectionUtils.getOrNull(selectedIndex, this.messages);
            if (message == null) {
                return;
            }

            message.caption = proposedCaption;
            launchLoad(null, new SaveMessageJob(message, this, null));
        } else {
            return;
        }
    }

    /**
     * selectedIndex is stored before any check below, so it stays set even when this returns
     * early. With two or fewer users, selectedIdx is ignored.
     */
    public final void selectMessage(int position, Integer selectedIdx) {
        if (position >= this.messages.size() || position < 0) {
            return;
        }

        Message selectedEntity = (Message) this.messages.get(position);
        this.selectedIndex = position;

        ChannelSender blk;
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
            // No user differs from the current sender, for example when the list is empty. Nothing
            // is saved.
            if (user == null) {
                return;
            }
            selectedEntity.direction = user.id;
            blk = new ArchiveMessageJob(selectedEntity, this, null);
        } else {
            // With more than two users, selectedIdx picks the new sender and must be a valid
            // position in users.
            if (selectedIdx == null || selectedIdx < 0 || selectedIdx >= this.users.size()) {
                return;
            }
            selectedEntity.direction = ((User) this.users.get(selectedIdx)).id;
            blk = new RemoveMessageJob(selectedEntity, this, null);
        }

        launchLoad(null, blk);
    }

    /**
     * A null value counts as false. The sync job runs only when loading was true and is being
     * switched off.
     */
    public final void toggleLoading() {
        Boolean value = (Boolean) this.loadingExposed.d();
        boolean loading = value == null ? false : value;

        this.loadingState.j(!loading);

        if (loading) {
            launchLoad(null, new SyncDirtyItemsContinuation(this, null));
        } else {
            return;
        }
    }

    /**
     * If no user matches the message's sender, this returns before filterType is checked. Mode 1
     * works on the message, modes 2 and 3 work on the sender, and mode 2 runs on
     * DispatcherHolder.main. Other nonzero modes do nothing.
     */
    public final void applyColor(ColorType type, int colorHex, int index, int filterType) {
        NullChecks.checkParameter(type, "type");
        t3_2.q(filterType, "applyColor");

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
        if (user == null) {
            return;
        }
        if (filterType == 0) {
            throw new NullPointerException();
        }

        ChannelSender blk;
        switch (filterType) {
            case 2:
                UserColorSuspend runFilter = new UserColorSuspend(this, type, colorHex, user, null);
                launchLoad(DispatcherHolder.main, runFilter);
                return;
            case 3:
                blk = new LogColorSuspend(this, type, colorHex, user, null);
                break;
            case 1:
                blk = new ColorRuleUpsertSuspend(this, selectedEntity, type, colorHex, null);
                break;
            default:
                return;
        }

        launchLoad(null, blk);
    }

    public final void updateMessage(boolean extFlag, int index, String newText, boolean mediaFlag) {
        // Indices at or past the end are ignored.
        if (index >= this.messages.size()) {
            return;
        }

        Message selectedEntity = (Message) this.messages.get(index);
        // With a selected message, only externalDir changes. Otherwise the content fields are
        // replaced.
        if (this.selectedMessageState.d() != null) {
            selectedEntity.externalDir = newText;
        } else {
            selectedEntity.isInternal = extFlag;
            selectedEntity.path = newText;
            selectedEntity.isComplete = mediaFlag;

            Message parentEntity = (Message) this.selectedStoryState.d();
            // A selected story message becomes the quoted message, and the reply counter is
            // incremented. A null counter counts as 0, so it becomes 1.
            if (parentEntity != null) {
                selectedEntity.quotedMessageId = parentEntity.messageId;

                n0_2 repliesState = this.viewCountState;
                Integer total = (Integer) repliesState.d();
                if (total == null) total = 0;
                repliesState.i(total + 1);
            }
        }

        DeleteEntrySuspend blk = new DeleteEntrySuspend(selectedEntity, this, null);
        launchLoad(new ActionLambda(this, 1), blk);
    }

    /**
     * The status is stored by its enum name. A null domain leaves quotedText unchanged.
     */
    public final void setStatus(MessageStatus status, String domain, int selectedIdx) {
        NullChecks.checkParameter(status, "status");
        this.selectedIndex = selectedIdx;
        Message selectedEntity = (Message) this.messages.get(selectedIdx);
        String statusName = status.name();

        NullChecks.checkParameter(statusName, "<set-?>");
        selectedEntity.statusName = statusName;

        if (domain != null) {
            selectedEntity.quotedText = domain;
        }

        launchLoad(null, new RemoveEntrySuspend(selectedEntity, this, null));
    }

    /**
     * Returns the edited position, or null when a new post was started instead.
     */
    public final Integer sendText(String message, boolean shouldDelete, Integer entityId) {
        NullChecks.checkParameter(message, "message");

        Integer selectedIndex = this.selectedIndex;
        if (selectedIndex != null) {
            updateMessage(false, selectedIndex, message, false);
        } else {
            postStory(this, message, false, shouldDelete, entityId, false, 2);
            selectedIndex = null;
        }

        return selectedIndex;
    }

    public final Integer sendMedia(String filePath, boolean extFlag) {
        NullChecks.checkParameter(filePath, "path");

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
            launchLoad(null, new SaveItemSuspend(this, storyMessageData, mediaName, null));
            return;
        }

        if (selectedIndex >= 0 && selectedIndex < this.messages.size()) {
            Message selectedEntity = (Message) this.messages.get(selectedIndex);
            selectedEntity.externalDir = mediaName;

            String replyContent = storyMessageData.replyContent;
            // A null replyContent is stored as an empty string.
            selectedEntity.path = replyContent == null ? "" : replyContent;

            selectedEntity.mediaName = storyMessageData.statusContent;
            selectedEntity.isExternal = true;
            selectedEntity.direction = storyMessageData.sender.id;
            selectedEntity.progress = storyMessageData.receiver.id;

            launchLoad(null, new SendItemRetryContinuation(selectedEntity, this, null));
        }
    }

    public final void applyPreset(String media, SendContactMessageData sendContactMessageData) {
        Integer selectedIndex = this.selectedIndex;
        if (selectedIndex == null) {
            launchLoad(null, new SendMessageJob(this, sendContactMessageData, media, null));
            return;
        }

        // A selected position that no longer exists in messages is ignored.
        Message selectedEntity = (Message) CollectionUtils.getOrNull(selectedIndex, this.messages);
        if (selectedEntity == null) {
            return;
        }

        selectedEntity.direction = sendContactMessageData.sender.id;
        selectedEntity.setPath(sendContactMessageData.contactName);
        selectedEntity.externalDir = media;
        selectedEntity.isVisible = sendContactMessageData.isWhatsAppAccount;
        selectedEntity.hasExternalThumb = true;

        DeleteItemContinuation task = new DeleteItemContinuation(selectedEntity, this, null);
        launchLoad(null, task);
    }

}
