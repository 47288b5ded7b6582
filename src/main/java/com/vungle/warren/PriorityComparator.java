/*
 * Orders AdPriority entries by ascending integer priority, so an entry with priority 2 sorts
 * before one with priority 5.
 */
package com.vungle.warren;

import com.vungle.warren.model.AdPriority;

import java.util.Comparator;

public final class PriorityComparator implements Comparator<AdPriority> {
    public final AdFilter filter;

    public PriorityComparator(AdFilter adFilter) {
        this.filter = adFilter;
    }

    @Override // java.util.Comparator
    public final int compare(AdPriority adPriority, AdPriority adPriority2) {
        if (this.filter != null) {
            if (adPriority.key.equals(null)) {
                return -1;
            }
            if (adPriority2.key.equals(null)) {
                return 1;
            }
        }
        // Integer.compareTo avoids the overflow that subtracting the two priorities could cause
        // with extreme values.
        return Integer.valueOf(adPriority.priority).compareTo(Integer.valueOf(adPriority2.priority));
    }
}
