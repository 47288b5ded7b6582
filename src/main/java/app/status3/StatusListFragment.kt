/*
 * Shows the status tab's list and opens statuses in StatusActivity. onViewCreated builds the
 * adapter and observes the view model's statuses, toggling the empty text and submitting each
 * posted list. refresh inserts a default status in a coroutine, then opens it. Rows call
 * openStatus through the adapter's fragment field.
 */
package app.status3

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Status
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.screens.status.StatusActivity
import kotlinx.coroutines.launch
import main.MainFragment
import main.Refreshable
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Tab 1 of the main screen: the statuses, a row opens the viewer, the button makes a new one. */
class StatusListFragment : Fragment(R.layout.fragment_list_status), Refreshable {

    val viewModel: StatusListViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = StatusAdapter(this)
        view.findViewById<RecyclerView>(R.id.recycler_view)!!.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        val emptyView = view.findViewById<View>(R.id.empty_text_view)!!
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // captured emptyView and adapter are not touched after that.
        viewModel.statuses.observe(viewLifecycleOwner) { statuses ->
            emptyView.visibility = if (statuses.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(statuses)
        }
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? MainFragment)?.saveCurrentFragment(this, 1)
    }

    fun openStatus(status: Status) {
        startActivity(Intent(context, StatusActivity::class.java).putExtra(StatusActivity.STATUS_KEY, status))
    }

    /** Makes a new status and opens it. */
    override fun refresh() {
        lifecycleScope.launch {
            // The status opens only after createStatus returns, that is, after the insert; if the
            // lifecycle ends first, lifecycleScope cancels the coroutine and nothing opens.
            openStatus(viewModel.createStatus(getString(R.string.status_default_name), getString(R.string.status_default_text)))
        }
    }
}
