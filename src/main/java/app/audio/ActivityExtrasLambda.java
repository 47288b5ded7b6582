/*
 * Supplies creation extras for a view model. Invoking it returns the default ViewModel creation
 * extras of the activity that hosts the given fragment, and it does so for every type value.
 * AudioMessageFragment passes it as the extras producer when it builds its StoryViewModel lazily.
 */
package app.audio;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityExtrasLambda extends Lambda implements Function0
{
    /**
     * Every value, whether 0, 1 or any other, takes the same path in both methods.
     */
    public final int type;
    public final Fragment fragment;

    public ActivityExtrasLambda(final Fragment fragment, final int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    public final CreationExtras getCreationExtras() {
        switch (this.type) {
            default: {
                // requireActivity throws IllegalStateException when the fragment has no activity,
                // so this may only run after the fragment is attached.
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 1: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 0: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default: {
                return this.getCreationExtras();
            }
            case 1: {
                return this.getCreationExtras();
            }
            case 0: {
                return this.getCreationExtras();
            }
        }
    }
}
