/*
 * Declares how to walk a view's children with a StateVisitor and how to report a view's bounds as
 * JSON.
 */
package app.share;

import android.view.View;

import org.json.JSONObject;

public interface ViewTreeVisitor {
    void traverseChildren(View view, JSONObject state, StateVisitor visitor, boolean sorted);
    JSONObject getViewBounds(View view);
}
