/*
 * Exposes DefaultDispatcher.INSTANCE as a static dispatcher, set once when the class is
 * initialized after a check through AppPrefs.
 */
package app.flow2;

import app.functions.CoroutineDispatcher;
import app.util.AppPrefs;

public abstract class DefaultDispatcherHolder {
   public static final CoroutineDispatcher dispatcher;

   static {
      DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
      AppPrefs.checkFunctionArity(3, defaultDispatcher);
      dispatcher = defaultDispatcher;
   }
}
