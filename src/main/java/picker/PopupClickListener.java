/*
 * Click handler whose action code picks the behavior: 0 closes the folder popup through its
 * animated dismiss, and any other code does nothing.
 */
package picker;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener {

    public final int action;
    public final FolderPopupWindow folderPopup;

    public PopupClickListener(FolderPopupWindow folderPopup, int action) {
        this.action = action;
        this.folderPopup = folderPopup;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // click outside to dismiss
                folderPopup.dismiss();
                break;
            default:
                break;
        }
    }
}
