/*
 * Twenty plain constants naming actions that can change a message; the enum has no fields or
 * behaviour of its own.
 */
package com.ixlefen.iwhats.models;

public enum MessageModifier {
    EDIT,
    SWAP,
    COPY,
    REACTION,
    REMOVE_REACTION,
    DELETE,
    MASK_AS_DELETED,
    TIME_SEPARATOR,
    ADD_PHOTO_CAPTION,
    EDIT_PHOTO_CAPTION,
    DELETE_PHOTO_CAPTION,
    MARK_AS_STICKER,
    MARK_AS_PHOTO,
    STATUS,
    REPLY,
    DELETE_REPLY,
    TIME,
    COLOR,
    MOVE_UP,
    MOVE_DOWN
}
