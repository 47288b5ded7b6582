/*
 * Holds the call screen's state as LiveData, starting in PREPARE, together with a main-looper
 * Handler that the call tasks use for delayed transitions.
 */
package app.call;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.ads2.AdViewModel;
import calls.ui.CallModel;
import com.ixlefen.iwhats.models.CallState;

public final class CallViewModel extends AdViewModel {
    public final MutableLiveData<CallState> state;
    public final MutableLiveData<CallState> stateOut;
    public final Handler handler;
    public final CallModel model;

    public CallViewModel(final CallModel model) {
        super();
        this.model = model;
        this.state = new MutableLiveData<>();
        // stateOut is the same object as state, not a separate read-only copy, so a write through
        // either one reaches every observer.
        this.stateOut = this.state;
        this.handler = new Handler(Looper.getMainLooper());
        // setValue must run on the main thread, so the view model has to be built there.
        this.stateOut.setValue(CallState.PREPARE);
    }
}
