/*
 * Click listener that forwards a tap to its owning status fragment: action 0 asks for image picker
 * type 1, and any other action opens the status sheet.
 */
package app.chat;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final StatusFragment owner;

    public ActionClickListener(StatusFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                owner.setImagePickerType(1);
                break;
            default:
                owner.showStatusSheet();
                break;
        }
    }
}
