// Stand-in for the StartApp ad SDK (an ad service, not rebuilt): an ad loads only after
// StartAppSDK.init was given an app ID, a new load drops the ad that was ready until it finishes, a
// show displays only a loaded ad, and the user's click and
// close of the shown ad (clickShownAd, closeShownAd) are told to its listeners. Every callback
// comes on the main looper.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
  public enum AdMode {
    OFFERWALL,
    REWARDED_VIDEO
  }

  /** The ad on the screen, if one is. */
  private static StartAppAd shown;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean loaded;
  private boolean paused;
  private AdDisplayListener displayListener;
  private VideoListener videoListener;

  public StartAppAd(Context context) {
  }

  public void loadAd() {
    loadAd(null, null);
  }

  public void loadAd(AdMode mode, AdEventListener listener) {
    boolean received = !StartAppSDK.appId.isEmpty();
    loaded = false;
    handler.post(() -> {
      loaded = received;
      if (listener != null && received) {
        listener.onReceiveAd(this);
      } else if (listener != null) {
        listener.onFailedToReceiveAd(this);
      }
    });
  }

  public boolean isReady() {
    return loaded;
  }

  public void showAd() {
    showAd(null);
  }

  public void showAd(AdDisplayListener listener) {
    boolean displayed = loaded && shown == null;
    if (displayed) {
      loaded = false;
      shown = this;
      displayListener = listener;
    }
    if (listener != null) {
      handler.post(() -> {
        if (displayed) {
          listener.adDisplayed(this);
        } else {
          listener.adNotDisplayed(this);
        }
      });
    }
  }

  public void setVideoListener(VideoListener listener) {
    videoListener = listener;
  }

  public void onPause() {
    paused = shown == this;
  }

  public void onResume() {
    paused = false;
  }

  /** Closes this ad if it is the one shown, as the back key does, with no video completed. */
  public void onBackPressed() {
    if (shown == this) {
      hide(false);
    }
  }

  /** The user taps the shown ad; a paused ad is not on the screen. */
  public static void clickShownAd() {
    if (shown != null && !shown.paused && shown.displayListener != null) {
      StartAppAd ad = shown;
      ad.handler.post(() -> ad.displayListener.adClicked(ad));
    }
  }

  /** The user closes the shown ad, which completes a video. */
  public static void closeShownAd() {
    if (shown != null && !shown.paused) {
      shown.hide(true);
    }
  }

  private void hide(boolean completed) {
    shown = null;
    AdDisplayListener display = displayListener;
    VideoListener video = videoListener;
    handler.post(() -> {
      if (display != null) {
        display.adHidden(this);
      }
      if (completed && video != null) {
        video.onVideoCompleted();
      }
    });
  }
}
