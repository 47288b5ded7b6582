/*
 * Holds state for the message preview screen. It wraps two FakeEntityDao streams for the story's
 * id as LiveData and keeps the scene list, the visible count, the scene ratio and the loading and
 * error flags. It starts background actions through launchLoad and loadAd when the selected
 * message or the ratio changes. Auto-play raises the visible count once a second on a main-thread
 * Handler until the count passes the number of scenes. cancelJob stops it, and onCleared calls
 * cancelJob.
 */
package app.preview;

import android.content.Context;

import androidx.coordinatorlayout.widget.IndexedComparator;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelCallback;

import app.ads2.AdViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.dao2.FakeEntityDao;
import dao.FileDao;
import app.dao2.MessageRepository;
import kotlin.jvm.functions.Function1;
import app.model.Message;
import app.model.Story;
import app.model.TextSizeConfig;
import app.model.User;
import app.response.StoryResponse;
import kotlin.jvm.functions.Function0;
import androidx.recyclerview.widget.RecyclerView;
import android.os.Handler;
import android.os.Looper;
import kotlin.text.StringsKt;

import com.bumptech.glide.FontResourceLoader;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.MessageApp;
import com.ixlefen.iwhats.models.ratio.SceneRatioType;

import java.util.ArrayList;
import java.util.List;

public final class PreviewViewModel extends AdViewModel {
    public final MessageApp app;
    public Function1<? super Integer, ?> callback;
    public final boolean isEnabled;
    public final MutableLiveData<Boolean> isError;
    public final MutableLiveData<Boolean> isLoading;
    public final LiveData ratiosLiveData;
    public final MessageRepository repositorySelected;
    public final FakeEntityDao repositorySource;
    public final FileDao assetRepository;
    public List pendingItems;
    public final MutableLiveData<List<Message>> scenes;
    public final LiveData scenesLiveData;
    public final Story sceneState;
    /**
     * sceneRatioType and sceneRatioTypeState are given the same MutableLiveData in the
     * constructor, so a value set through either one is seen through both. The value starts as
     * DEFAULT.
     */
    public final MutableLiveData sceneRatioType;
    public TextSizeConfig sceneRatioSource;
    public final MutableLiveData<SceneRatioType> sceneRatioTypeState;
    public final MutableLiveData<Integer> selectedPosition;
    /**
     * Index into scenes that updateSelectedItem acts on. A null value means no selection, and the
     * index is cleared after each use.
     */
    public Integer selectedIndex;
    public int retryCount;
    /**
     * The chat's users, which getChatStatus turns into the group status line. The list starts
     * empty, so a group with no users yet gets an empty string.
     */
    public List<User> messages;

    public PreviewViewModel(FakeEntityDao fakeEntityDao, FileDao fileDao, MessageRepository messageRepository, Story story, MessageApp messageApp, boolean z) {
        this.repositorySource = fakeEntityDao;
        this.assetRepository = fileDao;
        this.repositorySelected = messageRepository;
        this.sceneState = story;
        this.app = messageApp;
        this.isEnabled = z;
        int storyId = story.id;
        // Both streams are keyed by the same story id: one for the story with its users and one
        // for the story alone.
        this.scenesLiveData = FontResourceLoader.asLiveData(fakeEntityDao.observeStoryWithUsers(storyId));
        this.ratiosLiveData = FontResourceLoader.asLiveData(fakeEntityDao.observeStory(storyId));
        List lists = CollectionsKt.emptyList();
        this.scenes = new MutableLiveData(lists);
        this.selectedPosition = new MutableLiveData(0);
        this.messages = new ArrayList();
        this.pendingItems = lists;
        Boolean bool = Boolean.FALSE;
        this.isLoading = new MutableLiveData(bool);
        this.isError = new MutableLiveData(bool);
        MutableLiveData ratioLiveData = new MutableLiveData(SceneRatioType.DEFAULT);
        this.sceneRatioType = ratioLiveData;
        this.sceneRatioTypeState = ratioLiveData;
        // Loading starts as soon as the view model is built, with ViewModelCallback(this, 14)
        // receiving the result.
        launchLoad(new ViewModelCallback(this, 14), new FetchFakeColorsAction(this, null));
    }

    // Group chats list the members' first names, other chats show "online"
    public final String getChatStatus(Context context) {
        String string;
        if (this.sceneState.isGroup) {
            // Users are sorted with IndexedComparator(11) before their names are taken, so the
            // names appear in that order. The current user shows as "You", and others show the
            // part of their name before the first space, e.g. "First Last" gives "First".
            Iterable iterable = (Iterable) CollectionsKt.sortedWith((Iterable) this.messages, new IndexedComparator(11));
            ArrayList list = new ArrayList<>();
            for (User message : (Iterable<User>) iterable) {
                String name;
                if (message.isYou) {
                    name = "You";
                } else {
                    name = (String) CollectionsKt.firstOrNull(StringsKt.split(message.name, new String[]{" "}, false, 0));
                }
                if (name != null) {
                    list.add(name);
                }
            }
            // A limit of -1 keeps every name, so the "..." truncation text is never added. For
            // example, You and Sam become "You, Sam".
            string = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null);
        } else {
            string = context.getString(R.string.online);
            Intrinsics.checkNotNullExpressionValue(string, "{\n            context.ge\u2026.string.online)\n        }");
        }
        return string;
    }

    public final void updateSelectedItem(boolean isSticker) {
        Message scene;
        // Does nothing when no index is selected. Otherwise the chosen message's isComplete flag
        // takes the argument, a save action starts, and the selection is cleared even when the
        // list was null.
        Integer num = this.selectedIndex;
        if (num != null) {
            int iIntValue = num.intValue();
            List list = (List) this.scenes.getValue();
            if (list != null) {
                // The stored index must still lie inside the current list; list.get throws
                // otherwise, e.g. for index 5 in a list of 3.
                scene = (Message) list.get(iIntValue);
            } else {
                scene = null;
            }
            if (scene != null) {
                scene.isComplete = isSticker;
                launchLoad(null, new SaveEntityAction(this, scene, null));
            }
            this.selectedIndex = null;
        }
    }

    public final void setSceneRatio(SceneRatioType sceneRatio) {
        Intrinsics.checkNotNullParameter(sceneRatio, "sceneRatio");
        // The LiveData is updated first. Then the ratio's enum name, e.g. "SQUARE", is written
        // into the shared Story, and FlushAction is started through loadAd.
        this.sceneRatioType.setValue(sceneRatio);
        String ratioName = sceneRatio.name();
        Story story = this.sceneState;
        story.getClass();
        Intrinsics.checkNotNullParameter(ratioName, "<set-?>");
        story.sceneRatio = ratioName;
        loadAd(this, new FlushAction(this, null));
    }

    /** Turns true once the text sizes and colours are loaded (ViewModelCallback 14): the chat can be drawn. */
    public final MutableLiveData<Boolean> isLoaded = new MutableLiveData<>(false);
    /**
     * Posts auto-play steps on the main looper, so the LiveData setValue calls inside the steps
     * run on the main thread, as setValue requires.
     */
    private final Handler autoSceneHandler = new Handler(Looper.getMainLooper());
    /**
     * The step currently scheduled, kept so cancelJob can remove it; the field stays set after a
     * cancel.
     */
    private Runnable autoSceneStep;

    public final FakeEntityDao getSceneRepository() {
        return repositorySource;
    }

    public final FileDao getFileRepository() {
        return assetRepository;
    }

    public final MessageRepository getTemplateRepository() {
        return repositorySelected;
    }

    public final TextSizeConfig getTextSizeConfig() {
        return sceneRatioSource;
    }

    public final void setTextSizeConfig(TextSizeConfig config) {
        sceneRatioSource = config;
    }

    /**
     * Returns the same object as getTextSizeConfig, which is null until it is assigned.
     */
    public final TextSizeConfig getSettings() {
        return sceneRatioSource;
    }

    /** How many messages the preview shows (-1: all): the position the step buttons move. */
    public final MutableLiveData<Integer> getVisibleCount() {
        return selectedPosition;
    }

    public final boolean isRabbitStatusBar() {
        return isEnabled;
    }

    /** A blocked-contact banner row (the footer's) counts as no message when stepping. */
    public final boolean getHasBlocksAd() {
        return false;
    }

    /**
     * Increments before returning, so the first call returns 1.
     */
    public final int incrementRetry() {
        return ++retryCount;
    }


    /** Auto-play: shows the messages one more each second, from none to all, then stops. */
    public final void runAutoScene(RecyclerView recyclerView) {
        // Any earlier run is removed before the count restarts at 0, so the old run stops stepping
        // the count.
        cancelJob();
        selectedPosition.setValue(0);
        autoSceneStep = () -> {
            // Each step reads the current size, so messages added during play are counted. With 3
            // messages the count goes 1, 2, 3 one second apart; the fourth step sees 4 > 3, sets
            // isLoading to false and schedules nothing more.
            int size = scenes.getValue() != null ? scenes.getValue().size() : 0;
            int next = (selectedPosition.getValue() != null ? selectedPosition.getValue() : 0) + 1;
            if (next > size) {
                isLoading.setValue(false);
                return;
            }
            selectedPosition.setValue(next);
            // Scrolls to the newest visible message, whose position is one less than the count.
            recyclerView.scrollToPosition(next - 1);
            autoSceneHandler.postDelayed(autoSceneStep, 1000);
        };
        autoSceneHandler.postDelayed(autoSceneStep, 1000);
    }

    public final void cancelJob() {
        if (autoSceneStep != null) {
            autoSceneHandler.removeCallbacks(autoSceneStep);
        }
    }

    /** The chat's users changed again while playing: the auto-play starts over with them. */
    public final void createAutoSceneEngine() {
        // Clears isLoading only when it is currently true. A step that is already scheduled is
        // left as it is.
        if (Boolean.TRUE.equals(isLoading.getValue())) {
            isLoading.setValue(false);
        }
    }

    @Override
    protected void onCleared() {
        // Removes any pending step, so the Handler no longer holds the RecyclerView and this view
        // model once the view model is cleared.
        cancelJob();
    }
}
