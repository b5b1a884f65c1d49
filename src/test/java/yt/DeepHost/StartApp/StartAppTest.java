/*
 * Checks the StartApp extension's components under Robolectric on a screen that records their
 * events instead of running block handlers. EventsForm.open places the four components and
 * registers their events as a built app would. Each test then sets the ids, loads and shows ads,
 * and reads the events that next() gathers after running the main looper. StartAppAd.closeShownAd
 * and clickShownAd are called where the user would close or click the ad on show. The tests show
 * that a component uses the App_ID set when it loads, not the one set when it shows.
 */
package yt.DeepHost.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.startapp.android.publish.adsCommon.StartAppAd;
import gnu.mapping.Symbol;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
  /** A screen that takes each event of its components as name.event, in the order they come. */
  public static class EventsForm extends Form {
    /**
     * Filled by dispatchEvent in the order events arrive, and emptied by next.
     */
    public final List<String> events = new ArrayList<>();

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName,
        Object[] args) {
      // Only the component bound under componentName counts; returning false tells EventDispatcher
      // that no handler took the event.
      if (get(componentName) != component) {
        return false;
      }
      // No block handler runs; the event is only recorded, e.g. "Interstitial.adDisplayed".
      events.add(componentName + "." + eventName);
      return true;
    }

    public Object get(String name) {
      // An unbound name gives Boolean.FALSE, the Form stub's default, so a wrong name makes the
      // tests' casts fail.
      return lookupInFormEnvironment(Symbol.valueOf(name));
    }

    /** Opens the screen with the StartApp components placed on it as the app builder does. */
    public static EventsForm open() throws Throwable {
      EventsForm form = Robolectric.buildActivity(EventsForm.class).setup().get();
      // The container name is the form's own class name, which $define binds to the form before
      // making any component; Boolean.FALSE means there is no init thunk.
      form.addToComponents("EventsForm", StartApp.class, "StartApp1", Boolean.FALSE);
      form.addToComponents("EventsForm", StartApp_Interstitial.class, "Interstitial", Boolean.FALSE);
      form.addToComponents("EventsForm", StartApp_OfferWall.class, "OfferWall", Boolean.FALSE);
      form.addToComponents("EventsForm", StartApp_RewardedVideo.class, "RewardedVideo", Boolean.FALSE);
      // Only these events are registered, so any other event reaches the form only as a generic
      // event, which EventsForm does not record.
      for (String event : new String[] {"adHidden", "adDisplayed", "adClicked", "adNotDisplayed"}) {
        form.addToEvents("Interstitial", event);
      }
      for (String name : new String[] {"OfferWall", "RewardedVideo"}) {
        for (String event : new String[] {"onReceiveAd", "onFailedToReceiveAd", "onVideoCompleted"}) {
          form.addToEvents(name, event);
        }
      }
      // $define makes the components, registers the events and raises Initialize; no event is
      // registered for EventsForm itself, so nothing is recorded for it.
      form.$define();
      return form;
    }

    /** The events that came since the last call, once the main looper has run. */
    public List<String> next() {
      // Events posted to the main looper are raised before the list is copied, so each call sees
      // everything up to it.
      shadowOf(Looper.getMainLooper()).idle();
      List<String> next = new ArrayList<>(events);
      events.clear();
      return next;
    }
  }

  /**
   * Set by open(String), which each test calls first, because the helpers read it.
   */
  private EventsForm form;

  private EventsForm open(String appId) throws Throwable {
    form = EventsForm.open();
    StartApp ids = (StartApp) form.get("StartApp1");
    // The tests vary only the app id: with "" loads fail and with "205" they succeed, as the
    // recorded events show.
    ids.Account_ID("account");
    ids.App_ID(appId);
    return form;
  }

  private StartApp_Interstitial interstitial() {
    return (StartApp_Interstitial) form.get("Interstitial");
  }

  @Test
  public void idsReachTheSdkOnTheNextLoadOfEachComponent() throws Throwable {
    // The offer wall loads while the app id is still "", the rewarded video and the interstitial
    // after it becomes "205".
    open("");
    ((StartApp_OfferWall) form.get("OfferWall")).Load_OfferWall();
    ((StartApp) form.get("StartApp1")).App_ID("205");
    ((StartApp_RewardedVideo) form.get("RewardedVideo")).Load_RewardedVideo();
    interstitial().Load_Ad();
    // The interstitial's load raises nothing recorded; whether it succeeded shows only when
    // Show_Interstitial_Ads displays it.
    assertEquals(Arrays.asList("OfferWall.onFailedToReceiveAd", "RewardedVideo.onReceiveAd"), form.next());
    interstitial().Show_Interstitial_Ads();
    assertEquals(Arrays.asList("Interstitial.adDisplayed"), form.next());
    // Closes the ad still on show and drains its events without checking them.
    StartAppAd.closeShownAd();
    form.next();
  }

  @Test
  public void interstitialIsDisplayedClickedAndHidden() throws Throwable {
    open("205");
    interstitial().Load_Ad();
    // Drains whatever loading raised, so the next list holds only what showing raises.
    form.next();
    interstitial().Show_Interstitial_Ads();
    assertEquals(Arrays.asList("Interstitial.adDisplayed"), form.next());
    StartAppAd.clickShownAd();
    StartAppAd.closeShownAd();
    // The click is recorded before the hide, in the order the two were done.
    assertEquals(Arrays.asList("Interstitial.adClicked", "Interstitial.adHidden"), form.next());
  }

  @Test
  public void interstitialIsNotDisplayedWithoutAppIdOrLoad() throws Throwable {
    open("");
    // With no app id the load fails, so the show has nothing to display.
    interstitial().Load_Ad();
    interstitial().Show_Interstitial_Ads();
    assertEquals(Arrays.asList("Interstitial.adNotDisplayed"), form.next());
    ((StartApp) form.get("StartApp1")).App_ID("205");
    // Setting the id afterwards is not enough: without a new load the interstitial still has
    // nothing to show.
    interstitial().Show_Interstitial_Ads();
    assertEquals(Arrays.asList("Interstitial.adNotDisplayed"), form.next());
  }

  @Test
  public void backClosesTheShownAdAndPauseKeepsItFromTheUser() throws Throwable {
    open("205");
    interstitial().Load_Ad();
    form.next();
    interstitial().Show_Interstitial_Ads();
    form.next();
    // While the component is paused, the close made next raises nothing, and after resume the ad
    // is still there for back to close with adHidden.
    interstitial().onPause();
    StartAppAd.closeShownAd();
    assertEquals(Arrays.asList(), form.next());
    interstitial().onResume();
    interstitial().onBackPressed();
    assertEquals(Arrays.asList("Interstitial.adHidden"), form.next());
  }

  @Test
  public void personalizedAdsKeepsTheConsentAndReturnsIt() throws Throwable {
    open("205");
    // The consent is read from the preferences file StartAppSDK under the key "pas".
    SharedPreferences consent = form.getSharedPreferences("StartAppSDK", 0);
    assertTrue(((StartApp_Interstitial) form.get("Interstitial")).Personalized_Ads(true));
    // Each default passed to getBoolean is the opposite of the expected value, so a missing key
    // fails the check.
    assertTrue(consent.getBoolean("pas", false));
    // All three ad components write the same key, so each call replaces the value the last one
    // wrote.
    assertFalse(((StartApp_OfferWall) form.get("OfferWall")).Personalized_Ads(false));
    assertFalse(consent.getBoolean("pas", true));
    assertTrue(((StartApp_RewardedVideo) form.get("RewardedVideo")).Personalized_Ads(true));
    assertTrue(consent.getBoolean("pas", false));
  }

  @Test
  public void offerWallLoadsAndCompletesWhenTheUserClosesIt() throws Throwable {
    open("205");
    StartApp_OfferWall offerWall = (StartApp_OfferWall) form.get("OfferWall");
    offerWall.Load_OfferWall();
    assertEquals(Arrays.asList("OfferWall.onReceiveAd"), form.next());
    offerWall.Show_OfferWall();
    // Closing the offer wall raises onVideoCompleted, not an adHidden event.
    StartAppAd.closeShownAd();
    assertEquals(Arrays.asList("OfferWall.onVideoCompleted"), form.next());
  }

  @Test
  public void rewardedVideoLoadsAndCompletesWhenTheUserClosesIt() throws Throwable {
    open("");
    StartApp_RewardedVideo video = (StartApp_RewardedVideo) form.get("RewardedVideo");
    // With "" as the app id the load fails; once the id is set, a second load of the same
    // component succeeds.
    video.Load_RewardedVideo();
    assertEquals(Arrays.asList("RewardedVideo.onFailedToReceiveAd"), form.next());
    ((StartApp) form.get("StartApp1")).App_ID("205");
    video.Load_RewardedVideo();
    assertEquals(Arrays.asList("RewardedVideo.onReceiveAd"), form.next());
    video.Show_RewardedVideo();
    StartAppAd.closeShownAd();
    assertEquals(Arrays.asList("RewardedVideo.onVideoCompleted"), form.next());
  }
}
