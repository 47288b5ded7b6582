/*
 * Seven plain constants naming color slots; only CHECKMARK_RIGHT has no left counterpart.
 */
package com.ixlefen.iwhats.models;

public enum ColorType {

    TEXT_LEFT,
    TEXT_RIGHT,
    BORDER_LEFT,
    BORDER_RIGHT,
    BACKGROUND_LEFT,
    BACKGROUND_RIGHT,
    CHECKMARK_RIGHT
}
