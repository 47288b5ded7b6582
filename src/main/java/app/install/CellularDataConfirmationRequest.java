/*
 * Continuation frame for the suspending requestCellularDataConfirmation call. invokeSuspend saves
 * the resumed value in result, sets the sign bit of label, and calls that function again with this
 * frame so it continues from its saved state.
 */
package app.install;

import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.ktx.AssetPackManagerKtxKt;

import continuation.ContinuationImpl;

public final class CellularDataConfirmationRequest extends ContinuationImpl {
    public AssetPackManager manager;
    public Object result;
    public int label;

    protected CellularDataConfirmationRequest() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AssetPackManagerKtxKt.requestCellularDataConfirmation(null, null, this);
    }
}
