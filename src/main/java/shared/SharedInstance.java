/*
 * Holds a single instance, created when the class is first loaded.
 */
package shared;

public final class SharedInstance extends CallListObserverFunction {
    
    public static final SharedInstance instance = new SharedInstance();
}
