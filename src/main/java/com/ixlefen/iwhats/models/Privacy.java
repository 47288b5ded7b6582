/*
 * Three plain visibility constants with no fields or methods.
 */
package com.ixlefen.iwhats.models;

public enum Privacy {
    HIDE,
    PUBLIC,
    FRIENDS
}
