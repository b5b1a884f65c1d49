/*
 * Starts a screen of the app under Robolectric and reports on it, driven by system properties.
 * screen() first stores the -Dstore entries, opens the named screen, and prints its title, its
 * controls with their texts or list elements, and its globals. If -Dtap is set, it clicks that
 * view, waits for idle, and prints the screen it opened, the globals that changed and any toast.
 * ads() loads, shows, clicks and closes each StartApp ad kind, once with app ID "205" and once
 * with an empty one, and prints form.next() after each step.
 */
package io.zaldatec.mszihad14.GT_EARN;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ColinTreeListView;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.startapp.android.publish.adsCommon.StartAppAd;
import gnu.mapping.Symbol;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import yt.DeepHost.StartApp.StartApp;
import yt.DeepHost.StartApp.StartAppTest.EventsForm;
import yt.DeepHost.StartApp.StartApp_Interstitial;
import yt.DeepHost.StartApp.StartApp_OfferWall;
import yt.DeepHost.StartApp.StartApp_RewardedVideo;

/**
 * Starts the app under Robolectric, which surefire runs only when asked: -Dtest=Launch#screen stores
 * -Dstore (tag=value entries split by ';', a value with commas as the list of its parts), opens
 * -Dscreen (Sign_up, Plan or Task), prints what it shows, and taps -Dtap (a component's name, or
 * ColinTreeListView1:N for the button of element N); -Dtest=Launch#ads runs the ad example.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  @SuppressWarnings("unchecked")
  public void screen() throws Exception {
    String name = System.getProperty("screen", "Sign_up");
    for (String entry : System.getProperty("store", "").split(";")) {
      // split with limit 2 keeps any later '=' inside the value. An entry without '=', such as the
      // empty string that an unset -Dstore gives, has length 1 and is skipped.
      String[] tagValue = entry.split("=", 2);
      if (tagValue.length == 2) {
        // For example, "tasks=a,b;plan=Card_View1" stores the list [a, b] under tasks and the
        // string Card_View1 under plan.
        Screens.store(tagValue[0], tagValue[1].contains(",") ? Arrays.asList(tagValue[1].split(",")) : tagValue[1]);
      }
    }
    // The name must be a class in this package, such as Plan; any other name throws
    // ClassNotFoundException.
    Form form = Screens.open((Class<? extends Form>) Class.forName(Launch.class.getPackage().getName() + "." + name));
    System.out.println("Screen " + name + ", title " + form.getTitle());
    for (Map.Entry<Symbol, Object> entry : form.formEnvironment.entrySet()) {
      Object value = entry.getValue();
      // The form itself is bound in its environment, so it is excluded and only its controls are
      // printed.
      if (value instanceof Component && value != form) {
        String text = value instanceof Label ? " \"" + ((Label) value).Text() + "\""
            : value instanceof ColinTreeListView ? " " + ((ColinTreeListView) value).Elements() : "";
        System.out.println("  " + entry.getKey() + " (" + form.getSimpleName(value) + ")" + text);
      }
    }
    System.out.println("Globals: " + form.globalVarEnvironment);
    String tap = System.getProperty("tap");
    if (tap == null) {
      return;
    }
    // A copy taken before the tap, so that only globals that are new or changed afterwards are
    // printed.
    Map<Symbol, Object> before = new HashMap<>(form.globalVarEnvironment);
    String[] target = tap.split(":");
    View view = ((AndroidViewComponent) Screens.component(form, target[0])).getView();
    if (target.length > 1) {
      // For "ColinTreeListView1:2", this takes the list's second row, then that row's child at
      // position 1, and clicks it.
      view = ((ViewGroup) ((ViewGroup) view).getChildAt(Integer.parseInt(target[1]) - 1)).getChildAt(1);
    }
    view.performClick();
    // Lets work posted by the click run before the opened screen and the globals are read.
    Screens.idle();
    String opened = Screens.opened(form);
    System.out.println("Tapped " + tap + ": " + (opened == null ? "no screen opened" : "opened " + opened));
    form.globalVarEnvironment.forEach((key, value) -> {
      if (!value.equals(before.get(key))) {
        System.out.println("  kept " + key + " = " + value);
      }
    });
    if (ShadowToast.getTextOfLatestToast() != null) {
      System.out.println("  error shown: " + ShadowToast.getTextOfLatestToast());
    }
  }

  @Test
  public void ads() throws Throwable {
    // The loop runs the same ad sequence with both app IDs, so the two outputs can be compared
    // side by side.
    for (String appId : new String[] {"205", ""}) {
      EventsForm form = EventsForm.open();
      ((StartApp) form.get("StartApp1")).App_ID(appId);
      System.out.println("App ID \"" + appId + "\":");
      StartApp_Interstitial interstitial = (StartApp_Interstitial) form.get("Interstitial");
      interstitial.Load_Ad();
      // The first next() is consumed without printing; the outputs that follow each step are
      // printed.
      form.next();
      interstitial.Show_Interstitial_Ads();
      System.out.println("  interstitial loaded and shown: " + form.next());
      StartAppAd.clickShownAd();
      StartAppAd.closeShownAd();
      System.out.println("  clicked and closed: " + form.next());
      StartApp_OfferWall offerWall = (StartApp_OfferWall) form.get("OfferWall");
      offerWall.Load_OfferWall();
      System.out.println("  offer wall loaded: " + form.next());
      offerWall.Show_OfferWall();
      StartAppAd.closeShownAd();
      System.out.println("  shown and closed: " + form.next());
      StartApp_RewardedVideo video = (StartApp_RewardedVideo) form.get("RewardedVideo");
      video.Load_RewardedVideo();
      System.out.println("  rewarded video loaded: " + form.next());
      video.Show_RewardedVideo();
      StartAppAd.closeShownAd();
      System.out.println("  shown and closed: " + form.next());
    }
  }
}
