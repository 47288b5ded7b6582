/*
 * Holds two tag strings, both set to the canonical class name of CallListObserverFunction.
 */
package app.tags

import app.observers.CallListObserverFunction

public object ClassNames {
    public val tag : String = CallListObserverFunction::class.java.canonicalName as String
    public val fallbackTag : String = CallListObserverFunction::class.java.canonicalName as String
}
