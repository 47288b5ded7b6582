/*
 * An AsyncQueryHandler built with a null content resolver and no added behavior.
 */
package query;

import android.content.AsyncQueryHandler;

public final class QueryHandler extends AsyncQueryHandler {
    protected QueryHandler() {
        super(null);
    }
}
