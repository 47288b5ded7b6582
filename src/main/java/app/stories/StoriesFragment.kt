/*
 * Lists stories and opens the message creator for a chosen story. refresh creates a new story
 * through the view model and starts MessagesCreatorActivity with it. The list is fed by observing
 * the repository's stories LiveData through a StoryListCallback wrapped in ObserverWrapper. The
 * binding is held only between onViewCreated and onDestroyView.
 */
package app.stories

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.BaseFragment
import app.audio.ObserverWrapper
import app.bindings.FragmentCallListBinding
import app.decoration.SpacingItemDecoration
import app.model.Story
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity
import main.MainFragment
import main.Refreshable
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoriesFragment
    : BaseFragment(R.layout.fragment_stories), StoriesListener, Refreshable {

    @JvmField
    var binding: FragmentCallListBinding? = null
    val viewModel: StoriesViewModel by viewModel()

    override fun refresh() {
        // The first lambda creates and links a new story. The second receives the resulting Story
        // and opens it.
        this.viewModel.launchShow({ createStory(viewModel) }) {
            openMessages(it)
        }
    }

    fun openMessages(story: Story) {
        val context = requireContext()

        // The story goes out twice, by id and as a whole object. bundleOf therefore needs Story to
        // be a type a Bundle can hold, such as Parcelable or Serializable.
        val args = bundleOf(
            "STORY_ID_KEY" to story.id,
            "STORY_KEY" to story
        )

        context.startActivity(
            Intent(context, MessagesCreatorActivity::class.java).apply {
                putExtras(args)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no views alive after the view is destroyed, since the
        // fragment itself can outlive its view.
        binding = null
    }

    // On every resume, reports this fragment to its parent at position 0. The cast throws if the
    // parent is not a MainFragment.
    override fun onResume() {
        super.onResume()

        (parentFragment as MainFragment).saveCurrentFragment(
            this,
            DEFAULT_POSITION
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentCallListBinding.bind(view)
        this.binding = binding

        //
        //setupRecyclerView
        //

        val recyclerView = binding.recyclerView
        val adapter = StoriesAdapter().apply {
            this.listener = this@StoriesFragment
        }

        recyclerView.apply {
            setAdapter(adapter)
            setItemAnimator(DefaultItemAnimator())
            addItemDecoration(SpacingItemDecoration(
                0,
                resources.getDimension(R.dimen.dp12).toInt(),
                LinearLayout.VERTICAL
            ))


            layoutManager = LinearLayoutManager(context)
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed and starts
        // them again for a newly created view.
        viewModel.storyRepository
            .getStories()
            .observe(viewLifecycleOwner, ObserverWrapper(0, StoryListCallback(this, 1)))
    }


    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
