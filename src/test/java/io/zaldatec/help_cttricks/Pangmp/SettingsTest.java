/*
 * Drives the settings screen under Robolectric: each test opens a fresh form, then taps its views
 * or applies its procedures and checks switch states, stored values, started intents, toasts and
 * the form environment. Stored switch states live in shared preferences that outlast one form
 * within a test, which the restore checks rely on. procedure() builds ModuleMethods for bare
 * selectors to inject handlers, thunks and values.
 */
package io.zaldatec.help_cttricks.Pangmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
  /**
   * setup() runs onCreate, so the form is defined and Initialize has run by the time this returns.
   */
  private static settings open()
  {
    return Robolectric.buildActivity(settings.class).setup().get();
  }

  /** The view of the index-th visible component, in the order that run() lists them. */
  private static View view(settings form, int index)
  {
    // Child 0 of the content frame is the form's vertical layout: 0 is Label1, 1 Label2, 2
    // Switch1, 3 Switch2, 4 Label15, 5 and 6 the two link labels.
    ViewGroup content = form.findViewById(android.R.id.content);
    return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
  }

  private static ModuleMethod procedure(int selector)
  {
    // Declared with no arguments; 30 is Label1's Click handler, which flips Switch1, and 28 sets
    // Label1's designer text again.
    return new ModuleMethod(settings.frame, selector, "selector " + selector, 0);
  }

  @Test
  public void opensWithItsComponentsAndRestoresTheSwitches()
  {
    // The first form stores the value; the second reads the same preferences, so Initialize turns
    // Switch2 on while Switch1 stays off by default.
    open().TinyDB1.StoreValue("Switch2", true);
    settings form = open();
    assertSame(form, form.lookupInFormEnvironment(Symbol.valueOf("settings")));
    assertSame(form.Label1, form.lookupInFormEnvironment(Symbol.valueOf("Label1")));
    assertSame(form.ActivityStarter1, form.lookupInFormEnvironment(Symbol.valueOf("ActivityStarter1")));
    assertEquals("Text for Label1", form.Label1.Text());
    assertEquals("Text for Label15", form.Label15.Text());
    assertFalse(form.Switch1.On());
    assertTrue(form.Switch2.On());
  }

  @Test
  public void aSwitchTapIsStoredAndRestored()
  {
    settings form = open();
    // Tapping the Switch view turns it on and fires Clicked with true, which is stored and
    // restored by a new form.
    view(form, 2).performClick();
    assertTrue(form.Switch1.On());
    assertEquals(true, form.TinyDB1.GetValue("Switch1", false));
    assertTrue(open().Switch1.On());
  }

  @Test
  public void aCaptionTapFlipsItsSwitch()
  {
    settings form = open();
    view(form, 1).performClick();
    assertTrue(form.Switch2.On());
    assertEquals(true, form.TinyDB1.GetValue("Switch2", false));
    view(form, 1).performClick();
    assertFalse(form.Switch2.On());
    // A true default makes a missing value fail this check.
    assertEquals(false, form.TinyDB1.GetValue("Switch2", true));
  }

  @Test
  public void backAndLabel15CloseTheScreen()
  {
    settings form = open();
    form.onBackPressed();
    assertTrue(form.isFinishing());
    settings other = open();
    // Index 4 is Label15.
    view(other, 4).performClick();
    assertTrue(other.isFinishing());
  }

  @Test
  public void eachLinkOpensItsAddress()
  {
    settings form = open();
    view(form, 5).performClick();
    Intent intent = shadowOf(form).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://example.com/privacy", intent.getDataString());
    view(form, 6).performClick();
    assertEquals("https://example.com/support", shadowOf(form).getNextStartedActivity().getDataString());
  }

  @Test
  public void theFormEnvironment() throws Throwable
  {
    open();
    Symbol bound = Symbol.valueOf("bound");
    Symbol unbound = Symbol.valueOf("unbound");
    settings.add$Mnto$Mnform$Mnenvironment.apply(bound, 5);
    assertEquals(5, settings.lookup$Mnin$Mnform$Mnenvironment.apply(bound, "default"));
    assertEquals(true, settings.is$Mnbound$Mnin$Mnform$Mnenvironment.apply(bound));
    assertEquals("default", settings.lookup$Mnin$Mnform$Mnenvironment.apply(unbound, "default"));
    assertEquals(false, settings.lookup$Mnin$Mnform$Mnenvironment.apply(unbound));
    assertEquals(false, settings.is$Mnbound$Mnin$Mnform$Mnenvironment.apply(unbound));
  }

  @Test
  public void defineActsOnTheRegistrationLists() throws Throwable
  {
    settings form = open();
    Label label15 = form.Label15;
    // Thunk 30 runs before the components are rebuilt, so Switch1 ends up on and stored; the
    // global's thunk yields Values.empty, and Label15 becomes a new object.
    settings.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.apply(procedure(30));
    settings.add$Mnto$Mnglobal$Mnvars.apply(Symbol.valueOf("greeting"), procedure(17));
    settings.$define.apply();
    assertEquals(true, form.TinyDB1.GetValue("Switch1", false));
    assertSame(Values.empty, form.globalVarEnvironment.get(Symbol.valueOf("greeting")));
    assertNotSame(label15, form.Label15);
    assertSame(form.Label15, form.lookupInFormEnvironment(Symbol.valueOf("Label15")));
  }

  @Test
  public void dispatch()
  {
    settings form = open();
    assertTrue(form.dispatchEvent(form.Label1, "Label1", "Click", new Object[0]));
    assertTrue(form.Switch1.On());
    assertFalse(form.dispatchEvent(form.Label2, "Label1", "Click", new Object[0]));
    assertTrue(form.Switch1.On());

    EventDispatcher.registerEventForDelegation(form, "Ghost", "Click");
    form.addToFormEnvironment(Symbol.valueOf("Ghost$Click"), procedure(30));
    // Ghost's name is unbound, so the call returns false and drops its registration; binding it
    // afterwards does not restore it, so tapping Label2 leaves Switch1 on.
    assertFalse(form.dispatchEvent(form.Label2, "Ghost", "Click", new Object[0]));
    form.addToFormEnvironment(Symbol.valueOf("Ghost"), form.Label2);
    view(form, 1).performClick();
    assertTrue("Ghost$Click no longer runs", form.Switch1.On());

    // A handler that refuses zero arguments makes dispatch return false and show the message as a
    // toast.
    form.addToFormEnvironment(Symbol.valueOf("Label1$Click"), settings.lookup$Mnin$Mnform$Mnenvironment);
    assertFalse(form.dispatchEvent(form.Label1, "Label1", "Click", new Object[0]));
    assertEquals("wrong number of arguments (0) to 'lookup-in-form-environment'", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aGenericHandlerGetsTheComponentAndWhetherItWasHandled()
  {
    settings form = open();
    // add-to-events records its two arguments: tapping Label1 appends the component and false,
    // since Label1$Click already handled it.
    form.addToFormEnvironment(Symbol.valueOf("any$Label$Click"), settings.add$Mnto$Mnevents);
    view(form, 0).performClick();
    Object[] last = form.events.get(form.events.size() - 1);
    assertSame(form.Label1, last[0]);
    assertEquals(false, last[1]);
  }

  @Test
  public void errorReporting() throws Throwable
  {
    settings form = open();
    settings.send$Mnerror.apply("No network");
    assertEquals("No network", ShadowToast.getTextOfLatestToast());
    form.processException(new IllegalStateException("bad state"));
    assertEquals("bad state", ShadowToast.getTextOfLatestToast());
    settings.android$Mnlog$Mnform.apply("logged");
    assertEquals("logged", ShadowLog.getLogsForTag("settings").get(0).msg);
    assertEquals("settings", settings.get$Mnsimple$Mnname.apply(form));
  }

  @Test
  public void aDesignerThunkRunsThroughTheFrame() throws Throwable
  {
    settings form = open();
    form.Label1.Text("changed");
    assertSame(Values.empty, procedure(28).apply());
    assertEquals("Text for Label1", form.Label1.Text());
  }

  @Test
  public void badArgumentsAreRefused()
  {
    open();
    // A string where a Symbol is expected fails the type check; zero arguments fail the count
    // check instead.
    WrongType wrongType = assertThrows(WrongType.class, () -> settings.lookup$Mnin$Mnform$Mnenvironment.apply("Label1"));
    assertTrue(wrongType.getMessage().startsWith("argument 1 to 'lookup-in-form-environment'"));
    IllegalArgumentException count = assertThrows(IllegalArgumentException.class, () -> settings.is$Mnbound$Mnin$Mnform$Mnenvironment.apply());
    assertEquals("wrong number of arguments (0) to 'is-bound-in-form-environment'", count.getMessage());
  }
}
