/*
 * Continuation frame for the suspending requestReview call. invokeSuspend stores the resumed
 * value, flags label with its sign bit, and re-enters requestReview with this frame.
 */
package app.install;

import com.google.android.play.core.ktx.ReviewManagerKtxKt;
import com.google.android.play.core.review.ReviewManager;

import continuation.ContinuationImpl;

public final class ReviewRequest extends ContinuationImpl {
    public ReviewManager manager;
    public Object result;
    public int label;

    protected ReviewRequest() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ReviewManagerKtxKt.requestReview(null, this);
    }
}
