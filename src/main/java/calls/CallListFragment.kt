/*
 * Shows stored call records as a list, pairing each call with its user, and opens a call screen
 * for a chosen call. Once the view exists, a Room query and a user stream each fill one list in
 * CallViewModel. Both then call submitCalls, which rebuilds the adapter list from the two lists.
 */
package calls

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import androidx.viewbinding.ViewBindings
import app.bindings.FragmentCallListBinding
import app.dao.CallRecordQueryTask
import enums.CallTypes
import main.MainFragment
import main.Refreshable
import app.model.Call
import calls.ui.CallModel
import calls.ui.CallsAdapter
import com.airbnb.lottie.LottieAnimationView
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.screens.call.contact.ContactActivity
import com.ixlefen.iwhats.screens.call.details.CallingActivity
import com.ixlefen.iwhats.screens.call.receivedCall.ReceivedCallActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallListFragment : Fragment(R.layout.fragment_list_call),
    Refreshable {

    /**
     * Set only once both required child views are found and cleared in onDestroyView; submitCalls
     * uses it with !!, so it must run only in between.
     */
    var binding: FragmentCallListBinding? = null
    val viewModel: CallViewModel by viewModel()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as MainFragment).saveCurrentFragment(this, 2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // id tracks the view being looked up, so the exception names the first one missing: if
        // animation_view is found but recycler_view is not, id is recycler_view.
        var id = R.id.animation_view
        val animationView = ViewBindings.findChildViewById<View>(view, R.id.animation_view) as LottieAnimationView?
        if (animationView != null) {
            id = R.id.recycler_view
            val rc = ViewBindings.findChildViewById<View>(view, R.id.recycler_view) as RecyclerView?
            if (rc != null) {
                binding = FragmentCallListBinding(view as FrameLayout, animationView, rc)
                rc.run {
                    layoutManager = LinearLayoutManager(context)
                    adapter = CallsAdapter(CallListHolder(this@CallListFragment, this))
                }
                val dao = viewModel.database.db
                val query = RoomSQLiteQuery.acquire("SELECT * FROM fake_entity_call ORDER BY updated_at DESC", 0)
                // Room re-runs the query each time the fake_entity_call table is invalidated, and
                // the observer then stores the result and rebuilds the list.
                dao.database.invalidationTracker
                    .createLiveData(arrayOf("fake_entity_call"), false, CallRecordQueryTask(dao, query, 0))
                    .observe(viewLifecycleOwner) { calls ->
                        @Suppress("UNCHECKED_CAST")
                        viewModel.calls = calls as List<Call>
                        submitCalls()
                    }
                // Since both observers rebuild, the list follows changes to either calls or users;
                // until one emits, its side keeps the view model's current value.
                viewModel.settings.observeAllUsers().observe(viewLifecycleOwner) { users ->
                    viewModel.filteredCalls = users
                    submitCalls()
                }
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    // Only calls whose user is known are shown; the empty animation appears when none remain.
    fun submitCalls() {
        // For example, calls with userId 5 and 7 and users holding only id 5 yield one CallModel;
        // with duplicate user ids, find keeps the first.
        viewModel.calls.map { call ->
            val user = viewModel.filteredCalls.find { it.id == call.userId }
            user?.let { CallModel(user, call) }
        }.filterNotNull().let {
            if (it.isEmpty()) {
                binding!!.animationView.visibility = View.VISIBLE
                binding!!.animationView.setAnimation("106964-shake-a-empty-box.json")
            } else {
                binding!!.animationView.visibility = View.GONE
            }
            (binding!!.recyclerView.adapter as? CallsAdapter)?.submitList(it)
        }
    }

    fun openCall(call: Call) {
        val user = viewModel.filteredCalls.find { it.id == call.userId } ?: return
        val callModel = CallModel(user, call)

        // Only type codes 0 and 2 open a screen; any other code does nothing.
        when (CallTypes.callType(call.callDirection)) {
            0 -> {
                val intent = Intent(context, ReceivedCallActivity::class.java)
                intent.putExtra("call_model", callModel)
                startActivity(intent)
            }
            2 -> {
                val intent = Intent(context, CallingActivity::class.java)
                intent.putExtra("call_model", callModel)
                startActivity(intent)
            }
        }
    }

    override fun refresh() {
        val intent = Intent(context, ContactActivity::class.java)
        // Started from the hosting activity with request code 1, so the result is delivered to
        // that activity rather than to this fragment.
        activity?.startActivityForResult(intent, 1)
    }


}
