/*
 * Stand-in for the drama SDK's player widget (the SDK is not served by any registry): a fragment
 * the app places, moved to an episode by setCurrentDramaIndex and ended by destroy.
 */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void setCurrentDramaIndex(int index);

    void destroy();
}
