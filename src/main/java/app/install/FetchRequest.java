/*
 * Continuation frame for the suspending requestFetch call. invokeSuspend stores the resumed value
 * in result, marks label with its sign bit, and passes this frame back into requestFetch so it
 * continues where it suspended.
 */
package app.install;

import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.ktx.AssetPackManagerKtxKt;

import continuation.ContinuationImpl;

import java.util.List;

public final class FetchRequest extends ContinuationImpl {
    public AssetPackManager manager;
    public List packNames;
    public Object result;
    public int label;

    protected FetchRequest() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AssetPackManagerKtxKt.requestFetch(null, null, this);
    }
}
