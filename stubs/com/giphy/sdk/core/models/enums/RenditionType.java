// Stand-in for the Giphy SDK (not served here): the rendition names its callers pass.
package com.giphy.sdk.core.models.enums;

public enum RenditionType {
    fixedWidth, original
}
