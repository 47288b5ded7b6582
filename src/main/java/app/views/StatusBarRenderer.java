package app.views;

import com.ixlefen.iwhats.models.StatusBarModel;

/**
 * Contract for views that show a StatusBarModel; implementations redraw everything from the model
 * on each call.
 */
public interface StatusBarRenderer {
  void render(StatusBarModel model);

  /** The preview binds its model through this name. */
  default void bind(StatusBarModel model) {
    render(model);
  }
}
