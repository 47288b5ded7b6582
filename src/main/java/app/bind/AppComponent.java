package app.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

/**
 * A view binding of the app's rows: primary is the root and secondary, tertiary and quaternary
 * the bound child views, in the order each bind method names them. The library parts that R8
 * merged into this class (and the GIF grid's row bindings) stand in AppComponentLibraryKinds.
 */
public final class AppComponent {
   public final int kind;
   public final Object primary;
   public Object secondary;
   public Object tertiary;
   public Object quaternary;

   public AppComponent(Object wrappermax, Object srcFile, Object configuration, Object document, int loadLibraryMaxRetries) {
      this.kind = loadLibraryMaxRetries;
      this.primary = wrappermax;
      this.secondary = srcFile;
      this.tertiary = configuration;
      this.quaternary = document;
   }

   /**
    * The first argument goes to quaternary, not primary, unlike the five-argument constructor.
    */
   public AppComponent(Object quaternaryValue, Object primaryValue, Object secondaryValue, Object tertiaryValue, int kind, int overload) {
      this.kind = kind;
      this.quaternary = quaternaryValue;
      this.primary = primaryValue;
      this.secondary = secondaryValue;
      this.tertiary = tertiaryValue;
   }

   public static AppComponent inflateSystemMessage(LayoutInflater inflater, RecyclerView parent) {
      // The row is inflated without attaching it, leaving the RecyclerView to add it.
      View root = inflater.inflate(R.layout.layout_whatsapp_system_message_item, parent, false);
      int id = R.id.clickable_view;
      View clickableView = ViewBindings.findChildViewById(root, R.id.clickable_view);
      if (clickableView != null) {
         id = R.id.text_view;
         DisabledEmojiEditText textView = (DisabledEmojiEditText) ViewBindings.findChildViewById(root, R.id.text_view);
         if (textView != null) {
            id = R.id.text_view_container;
            FrameLayout textViewContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.text_view_container);
            if (textViewContainer != null) {
               return new AppComponent((LinearLayout) root, clickableView, textView, textViewContainer, 18);
            }
         }
      }

      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /** The block-unknown-user banner's views (BlockUnknownUserView: the add and block buttons, their row). */
   public android.view.View getAddToContactsButton() {
      return (android.view.View) secondary;
   }

   public android.view.View getBlockButton() {
      return (android.view.View) tertiary;
   }

   public LinearLayout getButtonLayout() {
      return (LinearLayout) quaternary;
   }
}
