package enums;

/**
 * A call direction is stored 1-based (1 incoming voice, 2 incoming video, 3 outgoing voice,
 * 4 outgoing video; 0 is no direction).
 */
public final class CallTypes {

    /** The 0-based index of a direction: 0 and 1 incoming, 2 and 3 outgoing, even ones voice. */
    public static int callType(int direction) {
        return direction - 1;
    }
}
