/*
 * Groups seven raw-typed collections and one flag as public state; the class has no methods, so
 * callers read and change these containers directly.
 */
package state;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holder of several maps and sets plus a boolean flag.
 */
public final class CallListObserverFunction {

  public final HashMap items = new HashMap<>();

  public final HashMap itemsByTag = new HashMap<>();

  public final HashMap counts = new HashMap<>();

  public final HashSet selectedIds = new HashSet<>();

  public final HashSet expandedIds = new HashSet<>();

  public final HashSet pendingIds = new HashSet<>();

  public final HashMap listeners = new HashMap<>();

  /**
   * Starts false and is never set within this class.
   */
  public boolean dirty;
}
