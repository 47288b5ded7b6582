package app.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dao2.StatusRepository
import app.model.Status
import kotlinx.coroutines.launch

/**
 * Holds the status shown by StatusActivity. The activity builds it through Koin and its
 * fragment reads the same instance, so both see every edit.
 */
class StatusViewModel(@JvmField val repository: StatusRepository, status: Status) : ViewModel() {

    @JvmField
    var currentStatus: Status = status

    /** Keeps the edited status and writes it to fake_entity_status. */
    fun updateStatus(status: Status) {
        currentStatus = status
        viewModelScope.launch { StatusLoadContinuation(this@StatusViewModel, status).invoke() }
    }
}
