/*
 * Fragment base that demands a BaseAdActivity as its host and keeps it in host from onAttach
 * onward. onAttach is final, so no subclass can skip this check. The preference callback is a
 * no-op default.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public BaseAdActivity host;

    public BaseFragment() {
        super();
    }

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            host = (BaseAdActivity) context;
        }
        catch (ClassCastException e) {
            // With a host class named PlainActivity, the message reads "PlainActivity must be an
            // instance of BaseAdActivity".
            throw new RuntimeException(
                    context.getClass().getSimpleName() + " must be an instance of " + BaseAdActivity.class.getSimpleName()
            );
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }
}
