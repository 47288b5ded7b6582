// Stand-in for Google Mobile Ads (play-services-ads, not served by the registry): only the members the app calls. No ad ever fills.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfiguration {
    public final List<String> testDeviceIds;
    public final int tagForChildDirectedTreatment;

    RequestConfiguration(List<String> testDeviceIds, int tag) {
        this.testDeviceIds = testDeviceIds;
        this.tagForChildDirectedTreatment = tag;
    }

    public static final class Builder {
        private List<String> ids = new ArrayList<>();
        private int tag = -1;

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            ids = new ArrayList<>(testDeviceIds);
            return this;
        }

        public Builder setTagForChildDirectedTreatment(int tag) {
            this.tag = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(ids, tag);
        }
    }
}
