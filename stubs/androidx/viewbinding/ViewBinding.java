// Stand-in for androidx.databinding:viewbinding's ViewBinding interface (not served by the registry): the
// balloon library's generated bindings implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
