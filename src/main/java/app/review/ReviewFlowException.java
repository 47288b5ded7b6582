/*
 * Exception with a fixed message directing callers to requestReviewFlow() for the ReviewInfo,
 * reporting error code -100.
 */
package app.review;

import com.google.android.play.core.tasks.j_2;

public final class ReviewFlowException extends j_2 {
    public ReviewFlowException() {
        super("Please use requestReviewFlow() to get the ReviewInfo.");
    }

    @Override // com.google.android.play.core.tasks.j_2
    public final int getErrorCode() {
        return -100;
    }
}
