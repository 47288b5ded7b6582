package com.ixlefen.iwhats.creator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;
import java.util.function.BooleanSupplier;

import app.dao2.FakeEntityDao;
import app.model.Story;
import app.testing.Waits;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.koin.java.KoinJavaComponent.get;

/** Opens a chat in the creator as the chats tab does, and waits for the background work. */
final class CreatorTestSupport {
    private CreatorTestSupport() {
    }

    /** A new chat, stored as the chats tab stores it (FakeEntityDao.linkStory). */
    static Story newStory(int id) throws InterruptedException {
        FakeEntityDao dao = get(FakeEntityDao.class);
        Story story = new Story(id, new Date());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.linkStory(story, cont));
        return story;
    }

    static ActivityController<MessagesCreatorActivity> open(Story story) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagesCreatorActivity.class);
        intent.putExtra("STORY_ID_KEY", story.id);
        intent.putExtra("STORY_KEY", story);
        ActivityController<MessagesCreatorActivity> controller = Robolectric.buildActivity(MessagesCreatorActivity.class, intent).setup();
        waitFor(() -> controller.get().getMessagesViewModel().users.size() >= 2);
        return controller;
    }

    /** Runs the main looper until the condition holds (app.testing.Waits), then once more. */
    static void waitFor(BooleanSupplier condition) {
        try {
            Waits.waitFor(condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
