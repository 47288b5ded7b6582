package app.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.giphy.sdk.ui.views.GifView;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

/**
 * A view binding of the app's rows: primary is the root and secondary, tertiary and quaternary
 * the bound child views, in the order each bind method names them. The library parts that R8
 * merged into this class stand in AppComponentLibraryKinds.
 */
public final class AppComponent {
   public final int kind;
   public final Object primary;
   public Object secondary;
   public Object tertiary;
   public Object quaternary;

   /**
    * The id variable tracks the view being looked up, so the exception names the first required
    * child that is missing.
    */
   public static AppComponent bindLoadingError(View view) {
      int id = R.id.errorMessage;
      TextView errorMessage = (TextView) view.findViewById(R.id.errorMessage);
      if (errorMessage != null) {
         id = R.id.loadingAnimation;
         LottieAnimationView loadingAnimation = (LottieAnimationView) view.findViewById(R.id.loadingAnimation);
         if (loadingAnimation != null) {
            id = R.id.retryButton;
            Button retryButton = (Button) view.findViewById(R.id.retryButton);
            if (retryButton != null) {
               return new AppComponent((ConstraintLayout) view, errorMessage, loadingAnimation, retryButton, 7);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static AppComponent bindGifItem(View view) {
      int id = R.id.gifView;
      GifView gifView = (GifView) view.findViewById(R.id.gifView);
      if (gifView != null) {
         ConstraintLayout rootView = (ConstraintLayout) view;
         id = R.id.soundIcon;
         ImageView soundIcon = (ImageView) view.findViewById(R.id.soundIcon);
         if (soundIcon != null) {
            // The root layout is stored twice, in primary and tertiary.
            return new AppComponent(rootView, gifView, rootView, soundIcon, 8);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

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
}
