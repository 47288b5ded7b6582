/*
 * Seven plain call-state constants with no fields or methods.
 */
package com.ixlefen.iwhats.models;

public enum CallState {
    PREPARE,
    HIDE_TUTORIAL,
    CALLING,
    DECLINE,
    ACCEPT,
    ACCEPT_ENDED,
    ENDING
}
