// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData of the Firebase Dynamic
// Links library (the served one needs Google Play services on the device): the deep link that a
// dynamic link carries.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    @Nullable
    public Uri getLink() {
        return link;
    }
}
