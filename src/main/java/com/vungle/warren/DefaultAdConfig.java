/*
 * Concrete AdConfigBase built by copying the size and settings of a BaseAdConfig.
 */
package com.vungle.warren;

public final class DefaultAdConfig extends AdConfigBase {
    public DefaultAdConfig(BaseAdConfig baseAdConfig) {
        super(baseAdConfig);
    }
}
