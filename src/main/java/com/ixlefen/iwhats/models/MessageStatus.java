/*
 * Six plain constants with no fields or methods, from SENDING to CUSTOM.
 */
package com.ixlefen.iwhats.models;

public enum MessageStatus {
    SENDING,
    SENT,
    DELIVERY,
    SEEN,
    FAILED,
    CUSTOM
}
