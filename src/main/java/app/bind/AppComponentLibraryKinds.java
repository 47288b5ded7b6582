/*
 * A single holder type carries many unrelated helpers. Each constructor sets a kind and fills four
 * untyped slots (primary, secondary, tertiary and quaternary) whose meaning depends on that kind,
 * and every method casts the slots back to what its kind stored. The helpers include a serial task
 * queue on one worker thread, an action-mode callback wrapper that caches wrapped modes and menus,
 * an emoji metadata index, a frame cache that hands out free entries, database statements for a
 * progress table, an outcome-repository chooser, and view binders for two layouts. A method works
 * only on an instance built by the constructor whose slots it expects.
 */
package app.bind;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.z_2;
import androidx.appcompat.view.menu.f0_2;
import androidx.appcompat.view.menu.o_2;
import androidx.appcompat.view.menu.w_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.s_2;
import androidx.emoji2.text.x_2;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.giphy.sdk.ui.views.GifView;
import com.google.android.play.core.splitcompat.k_2;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.t_2;
import com.onesignal.a4_2;
import com.onesignal.r3_2;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

import h7.Intrinsics;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import k1.DatabaseConfiguration;
import k1.EntityInsertionAdapter;

import k8.ViewBindings;

import o.SimpleArrayMap;

import q.BubblePositionSwitchMap;

import app.util.ChatViewModel;

// Shared holder whose four slots are interpreted according to kind.
/**
 * The parts of AppComponent that R8 merged in from libraries (WorkManager trackers and
 * WorkProgressDao, appcompat's action-mode wrapper, emoji2's metadata repo, Fresco's frame cache,
 * play-core split install, OneSignal outcomes, a serial executor), moved here unchanged. Nothing in
 * the app uses them; left out of the build because those libraries' internals are not here.
 */
final class AppComponentLibraryKinds {

   public static Boolean debugEnabled;
   /**
    * Process-wide instance of the tracker kind, created lazily by getInstance.
    */
   public static AppComponent instance;
   public static com.google.android.play.core.internal.c_2 splitCompatManager;

   /**
    * Kind 12 builds the serial executor. Every other kind passed here gets three object pools
    * created with 256 and 0, plus a 32-slot BubblePositionSwitchMap array.
    */
   public AppComponent(int kind) {
      this.kind = kind;
      if (kind != 12) {
         this.primary = new q.ObjectPool(256, 0);
         this.secondary = new q.ObjectPool(256, 0);
         this.tertiary = new q.ObjectPool(256, 0);
         this.quaternary = new BubblePositionSwitchMap[32];
         return;
      }
      // Serial task queue running on a single worker thread.
      this.tertiary = new ArrayDeque<>();
      // A null quaternary means no task is running, which lets the first enqueueTask start at
      // once.
      this.quaternary = null;
      LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
      this.primary = queue;
      // Core and maximum pool sizes are both 1, so tasks run one at a time. The keep-alive applies
      // only to threads beyond the core, and there are none.
      this.secondary = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
   }

   /**
    * Looks up each required view in turn and updates id before each lookup, so the exception names
    * the first missing view. For example, if errorMessage is found but loadingAnimation is not,
    * the message names loadingAnimation.
    */
   public static AppComponent bindLoadingError(View view) {
      int id = R.id.errorMessage;
      TextView errorMessage = (TextView) view.findViewById(R.id.errorMessage);
      if (errorMessage != null) {
         id = R.id.loadingAnimation;
         LottieAnimationView loadingAnimation = (LottieAnimationView) view.findViewById(R.id.loadingAnimation);
         if (loadingAnimation != null) {
            id = R.id.retryButton;
            Button retryButton = (Button) view.findViewById(R.id.retryButton);
            if (retryButton != null) {
               return new AppComponent((ConstraintLayout) view, errorMessage, loadingAnimation, retryButton, 7);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Uses the same lookup pattern, and the root view is passed twice because it fills two binding
    * slots.
    */
   public static AppComponent bindGifItem(View view) {
      int id = R.id.gifView;
      GifView gifView = (GifView) view.findViewById(R.id.gifView);
      if (gifView != null) {
         ConstraintLayout rootView = (ConstraintLayout) view;
         id = R.id.soundIcon;
         ImageView soundIcon = (ImageView) view.findViewById(R.id.soundIcon);
         if (soundIcon != null) {
            return new AppComponent(rootView, gifView, rootView, soundIcon, 8);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public AppComponent(Context context, j2.TaskExecutor errorHandler) {
      this.kind = 0;
      // Switches to the application context, so the trackers built from it hold that context
      // rather than the one passed in.
      context = context.getApplicationContext();
      this.primary = new ChargingTracker(context, errorHandler);
      this.secondary = new CallListObserverFunction(context, errorHandler);
      this.tertiary = new NetworkTracker(context, errorHandler);
      this.quaternary = new CallListViewModel(context, errorHandler);
   }

   /**
    * Synchronized so that concurrent first calls create only one instance. Later calls return that
    * instance and ignore their arguments.
    */
   public static synchronized AppComponent getInstance(Context context, j2.TaskExecutor errorHandler) {
      if (instance == null) {
         instance = new AppComponent(context, errorHandler);
      }

      return instance;
   }

   @Override
   public final void a(int loadErrorCode) {
      // Passes the session state in primary and the load error code to t_2.a, with 6 as the third
      // argument.
      t_2.a((t_2) this.quaternary, (SplitInstallSessionState) this.primary, 6, loadErrorCode);
   }

   /**
    * In the frame-cache kind, primary is the image key and secondary the cache. Quaternary is the
    * insertion-ordered set of free keys that takeNextItem drains.
    */
   public AppComponent(e5.ImageKey source, app.util.MemoryCache callback) {
      this.kind = 6;
      this.primary = source;
      this.secondary = callback;
      this.quaternary = new LinkedHashSet<>();
      this.tertiary = new z_2(this, 25);
   }

   public final void enqueueTask(u8.QueuedTask task) {
      // Links the task to this queue before adding it to the tail of the deque.
      task.queue = this;
      ((ArrayDeque) this.tertiary).add(task);
      // Start the next task only when nothing is running.
      if (this.quaternary == null) {
         // When no task is running, a() polls the task just added and starts it. Otherwise the
         // task waits in the deque.
         this.a();
      }

   }

   /**
    * Builds a FrameKey from the source key in primary and the given index. It locks the cache,
    * then its entry map, and checks whether the map contains the key.
    */
   public final boolean isCached(int tmdbId) {
      ChatViewModel cache = (ChatViewModel) this.secondary;
      n5.FrameKey key = new n5.FrameKey((y3.CacheKey) this.primary, tmdbId);
      synchronized(cache) {
         k5.CountingLruMap activeAssets = cache.cachedEntries;
         synchronized(activeAssets) {
            return ((LinkedHashMap) activeAssets.map).containsKey(key);
         }
      }
   }

   @Override
   public final void a() {
      // Kind 10 reports to t_2.a with 5 and no error code. Other kinds advance the serial queue:
      // the next task is polled, recorded in quaternary as the running one, and started on the
      // one-thread executor. An empty deque leaves quaternary null.
      switch (this.kind) {
         case 10:
            t_2.a((t_2) this.quaternary, (SplitInstallSessionState) this.primary, 5, 0);
            break;
         default:
            u8.QueuedTask task = (u8.QueuedTask) ((ArrayDeque) this.tertiary).poll();
            this.quaternary = task;
            if (task != null) {
               task.executeOnExecutor((ThreadPoolExecutor) this.secondary);
            }
      }
   }

   @Override
   public final void b() {
      // The first call sets the flag on the intent and broadcasts it. A later call on the same
      // intent finds the flag set and reports an error instead, so the intent is broadcast at most
      // once.
      if (!((Intent) this.secondary).getBooleanExtra("triggered_from_app_after_verification", false)) {
         ((Intent) this.secondary).putExtra("triggered_from_app_after_verification", true);
         ((Context) this.tertiary).sendBroadcast((Intent) this.secondary);
      } else {
         t_2.a((t_2) this.quaternary).b("Splits copied and verified more than once.");
      }
   }

   @Override
   public final boolean onActionItemClicked2(i.SupportActionMode actionMode, MenuItem item) {
      // Each callback method wraps the support action mode, reusing a cached wrapper, and forwards
      // to the platform ActionMode.Callback in primary. Menu items get a new wrapper on every
      // call, while menus come from the cache.
      return ((ActionMode.Callback) this.primary).onActionItemClicked(this.wrapActionMode(actionMode), new w_2((Context) this.secondary, (e0.SupportMenuItem) item));
   }

   @Override
   public final boolean prepareActionMode(i.SupportActionMode actionMode, o_2 menu) {
      return ((ActionMode.Callback) this.primary).onPrepareActionMode(this.wrapActionMode(actionMode), this.getMenuWrapper(menu));
   }

   @Override
   public final void onCopyFiles(ZipFile zipFile, HashSet names) throws IOException {
      // Hands the split source, the file names and a completion callback to the k_2 helper in
      // quaternary. The zip file itself is not used here.
      k_2.a((k_2) this.quaternary, (s7.SplitSource) this.primary, names, new com.google.android.material.bottomappbar.a_2(this, 1));
   }

   @Override
   public final boolean createActionMode(i.SupportActionMode actionMode, o_2 menu) {
      return ((ActionMode.Callback) this.primary).onCreateActionMode(this.wrapActionMode(actionMode), this.getMenuWrapper(menu));
   }

   @Override
   public final void onDestroyActionMode2(i.SupportActionMode mode) {
      ((ActionMode.Callback) this.primary).onDestroyActionMode(this.wrapActionMode(mode));
   }

   public AppComponent(Typeface typeface, w0.MetadataList metadataList) {
      this.kind = 3;
      this.quaternary = typeface;
      this.primary = metadataList;
      this.tertiary = new x_2(1024);
      // Reserves two chars per entry, because toChars writes a code point as one char or as a
      // surrogate pair. Entry i starts at offset 2*i.
      this.secondary = new char[metadataList.listLength() * 2];
      int count = metadataList.listLength();

      for (int index = 0; index < count; ++index) {
         s_2 metadata = new s_2(this, index);
         Character.toChars(metadata.c(), (char[]) this.secondary, index * 2);
         // A zero length would make the range end below -1, so it is rejected before the entry is
         // added to the lookup structure.
         ViewBindings.checkArgument(metadata.b() > 0, "invalid metadata codepoint length");
         ((x_2) this.tertiary).a(metadata, 0, metadata.b() - 1);
      }

   }

   public AppComponent(Context context, ActionMode.Callback callback) {
      // In the action-mode kind, secondary is the context, tertiary the list of mode wrappers and
      // quaternary the map from support menus to platform menus.
      this.kind = 1;
      this.secondary = context;
      this.primary = callback;
      this.tertiary = new ArrayList<>();
      this.quaternary = new SimpleArrayMap();
   }

   /**
    * Does a linear search by identity over the wrappers made so far. A miss appends a new wrapper,
    * so the list grows by one for each distinct mode.
    */
   public final i.SupportActionModeWrapper wrapActionMode(i.SupportActionMode supportMode) {
      int count = ((ArrayList) this.tertiary).size();

      for (int index = 0; index < count; ++index) {
         i.SupportActionModeWrapper existing = (i.SupportActionModeWrapper) ((ArrayList) this.tertiary).get(index);
         if (existing != null && existing.wrappedMode == supportMode) {
            return existing;
         }
      }

      i.SupportActionModeWrapper wrapper = new i.SupportActionModeWrapper((Context) this.secondary, supportMode);
      ((ArrayList) this.tertiary).add(wrapper);
      return wrapper;
   }

   public final Menu getMenuWrapper(o_2 supportMenu) {
      // On a miss, the menu wrapper is created once and cached under its support menu.
      Menu menu = (Menu) ((SimpleArrayMap) this.quaternary).getOrDefault(supportMenu, null);
      if (menu == null) {
         menu = new f0_2((Context) this.secondary, supportMenu);
         ((SimpleArrayMap) this.quaternary).put(supportMenu, menu);
      }

      return menu;
   }

   public AppComponent(r3_2 logger, r3_2 apiClient, a4_2 databaseProvider, r3_2 preferences) {
      this.kind = 13;
      this.tertiary = logger;
      this.quaternary = apiClient;
      Intrinsics.checkNotNull(databaseProvider);
      Intrinsics.checkNotNull(preferences);
      // Primary holds the settings object that decides which outcomes version is enabled.
      this.primary = new z7.WhatsNewBinding(logger, databaseProvider, preferences);
   }

   public final z9.OutcomeEventsRepository createTracker() {
      // Picks the V2 or the V1 repository from the current setting, and passes the client 1 or 0
      // to match.
      if (((z7.WhatsNewBinding) this.primary).isOutcomesV2Enabled()) {
         return new z9.OutcomeEventsV2Repository((r3_2) this.tertiary, ((z7.WhatsNewBinding) this.primary), new z9.OutcomeEventsClient((r3_2) this.quaternary, 1));
      } else {
         return new z9.OutcomeEventsV1Repository((r3_2) this.tertiary, ((z7.WhatsNewBinding) this.primary), new z9.OutcomeEventsClient((r3_2) this.quaternary, 0));
      }

   }

   // Keeps the current repository only while it matches the enabled service version.
   public final z9.OutcomeEventsRepository resolveTracker() {
      // A repository in secondary is reused while its version still matches the setting. A
      // mismatch or an empty slot builds a new one, which is returned without being stored in
      // secondary.
      z9.OutcomeEventsRepository current = (z9.OutcomeEventsRepository) this.secondary;
      if (current != null) {
         z7.WhatsNewBinding cache = (z7.WhatsNewBinding) this.primary;
         if (!cache.isOutcomesV2Enabled() && current instanceof z9.OutcomeEventsV1Repository
               || cache.isOutcomesV2Enabled() && current instanceof z9.OutcomeEventsV2Repository) {
            Intrinsics.checkNotNull(current);
         } else {
            current = this.createTracker();
         }
      } else {
         current = this.createTracker();
      }

      return current;
   }

   public AppComponent(DatabaseConfiguration database) {
      this.kind = 4;
      this.primary = database;
      // In the progress-table kind, secondary inserts rows, tertiary is a one-argument statement
      // used by upsertKey, and quaternary is a no-argument statement used by clearTable.
      this.secondary = new g2.ProgressInsertionAdapter(this, database, 4);
      this.tertiary = new g2.SharedStatement(database, 0);
      this.quaternary = new g2.SharedStatement(database, 1);
   }

   public final void upsertKey(String key) {
      DatabaseConfiguration database = (DatabaseConfiguration) this.primary;
      // Throws when called on the main thread, so these database methods must run on a background
      // thread.
      database.assertNotMainThread();
      o1.SqlStatement statement = ((androidx.appcompat.view.menu.d_2) this.tertiary).c();
      // A null key is bound as SQL NULL, since bindString does not accept null.
      if (key == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, key);
      }

      database.beginTransaction();

      // Success is marked only after the statement runs, so an exception rolls back in
      // endTransaction. The finally block also returns the shared statement for reuse.
      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         ((androidx.appcompat.view.menu.d_2) this.tertiary).p(statement);
      }
   }

   public final void insertEntry(g2.WorkProgress it) {
      DatabaseConfiguration database = (DatabaseConfiguration) this.primary;
      database.assertNotMainThread();
      database.beginTransaction();

      try {
         ((EntityInsertionAdapter) this.secondary).insert(it);
         // If insert throws, success is never marked and endTransaction rolls the insert back.
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   public final void clearTable() {
      DatabaseConfiguration database = (DatabaseConfiguration) this.primary;
      database.assertNotMainThread();
      // Acquires the shared statement before the transaction and releases it in finally, as
      // upsertKey does.
      o1.SqlStatement statement = ((androidx.appcompat.view.menu.d_2) this.quaternary).c();
      database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         ((androidx.appcompat.view.menu.d_2) this.quaternary).p(statement);
      }
   }

   // Takes free keys in order until one yields a reusable cached value.
   public final h4.ValueReference takeNextItem() {
      h4.ValueReference reference;
      // Each pass removes the first free key while holding this object's lock, then releases it
      // before taking the cache lock, so the two locks are never held together.
      do {
         y3.CacheKey key;
         synchronized (this) {
            Iterator iterator = ((LinkedHashSet) this.quaternary).iterator();
            reference = null;
            if (iterator.hasNext()) {
               key = (y3.CacheKey) iterator.next();
               iterator.remove();
            } else {
               key = null;
            }
         }

         // An empty free set ends the search with null.
         if (key == null) {
            return null;
         }

         ChatViewModel cache = (ChatViewModel) this.secondary;
         app.util.CacheEntry exclusiveEntry;
         boolean removed;
         synchronized (cache) {
            exclusiveEntry = (app.util.CacheEntry) cache.exclusiveEntries.remove(key);
            removed = false;
            // A key is claimed only if it is still among the exclusive entries. It is then removed
            // from both maps and must have no clients. Otherwise reference stays null and the loop
            // tries the next free key.
            if (exclusiveEntry != null) {
               app.util.CacheEntry entry = (app.util.CacheEntry) cache.cachedEntries.remove(key);
               c6.Checks.checkState(entry.clientCount == 0);
               reference = entry.valueRef;
               removed = true;
            }
         }

         // The removal is reported only after the cache lock is released.
         if (removed) {
            ChatViewModel.notifyExclusiveEntryRemoved(exclusiveEntry);
         }
      } while (reference == null);

      return reference;
   }

}
