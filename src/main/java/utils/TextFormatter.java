package utils;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import kotlin.jvm.functions.Function1;

/**
 * Menu helper of the list screens.
 */
public final class TextFormatter {

    /**
     * Shows menuRes as a popup on anchor. configure gets the inflated Menu before it shows, e.g. to
     * hide an item.
     */
    public static void showMenu(Context context, View anchor, int menuRes, Function1 configure,
                                PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        popupMenu.inflate(menuRes);
        configure.invoke(popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }
}
