// Stand-in for the StartApp ad SDK (an ad service, not rebuilt): the ad that its listeners are
// told about.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
