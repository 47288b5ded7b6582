/*
 * Callback with two modes chosen by kind. Kind 0 takes a Story and opens its messages on the UI
 * thread. Any other kind takes a list of stories and refreshes the story screen. An empty list
 * either starts creating a first story or shows an empty-state animation, while a non-empty list
 * hides that animation. In both cases the list is then copied into the recycler view's
 * StoriesAdapter.
 */
package app.stories;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.FragmentCallListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.Story;
import h7.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class StoryListCallback extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke: 0 handles a clicked story, any other value handles a new story
     * list.
     */
    public final int kind;
    public final StoriesFragment fragment;

    public StoryListCallback(StoriesFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object value) {

        switch (kind) {

            case 0:
                Story story = (Story) value;
                Intrinsics.checkNotNullParameter(story, "it");
                // If the fragment is no longer attached to an activity, the click is dropped and
                // nothing opens.
                Activity activity = fragment.getActivity();
                if (activity != null)
                    activity.runOnUiThread(() -> fragment.openMessages(story));
                return Unit.INSTANCE;

            default:
                List list = (List) value;
                // A null list skips all UI work and still returns Unit.
                if (list != null) {
                    if (list.isEmpty()) {
                        SharedPreferences prefs = AppPrefs.prefs;
                        // with no stories yet, a default one is created only once
                        if (prefs == null || !prefs.getBoolean("did_new_first_story", false)) {
                            // The flag is set before the creation job is launched, so a second
                            // empty list arriving before the new story shows up takes the
                            // animation branch instead of creating another story.
                            prefs = AppPrefs.prefs;
                            if (prefs != null) {
                                SharedPreferences.Editor editor = prefs.edit();
                                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                                editor.putBoolean("did_new_first_story", true);
                                editor.apply();
                            }
                            StoriesViewModel viewModel = fragment.getViewModel();
                            viewModel.launchLoad(null, c -> CreateUserStoryJobKt.createUserStory(viewModel, c));
                        } else {
                            // The binding must still exist when this runs; checkNotNull throws if
                            // the fragment's view has been torn down.
                            FragmentCallListBinding binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.animationView.setAnimation("106964-shake-a-empty-box.json");
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.animationView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        FragmentCallListBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.animationView.setVisibility(View.GONE);
                    }
                    // This runs for both empty and non-empty lists, so the adapter always mirrors
                    // the latest list, even when it is empty.
                    FragmentCallListBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerView = binding.recyclerView;
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // If the adapter is missing or of another type, the list is not copied and
                    // only the animation state changes.
                    if (!(adapter instanceof StoriesAdapter)) adapter = null;
                    StoriesAdapter storiesAdapter = (StoriesAdapter) adapter;
                    if (storiesAdapter != null) {
                        ArrayList listStories = storiesAdapter.listStories;
                        listStories.clear();
                        // The adapter's list is refilled in place rather than replaced, so the
                        // adapter keeps the same ArrayList. notifyDataSetChanged then redraws
                        // every row.
                        listStories.addAll(list);
                        storiesAdapter.notifyDataSetChanged();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
