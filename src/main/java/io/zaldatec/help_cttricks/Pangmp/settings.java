/*
 * Builds a settings screen of two switches, their caption labels, a closing label and two link
 * labels, and keeps each switch's state in a TinyDB under the switch's name. run() only records
 * what the screen has: components with their init thunks, and event handlers bound by full event
 * name in formEnvironment. $define() then builds the components by reflection, stores each in the
 * public field of the same name, and runs the init thunks. Events reach dispatchEvent, which
 * checks that the name still stands for the component and applies the bound ModuleMethod through
 * the shared frame. Failures inside $define() and the two dispatch methods are shown as a toast.
 */
package io.zaldatec.help_cttricks.Pangmp;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Switch;
import com.google.appinventor.components.runtime.TinyDB;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The settings screen: two switches with their captions, kept in a TinyDB, and links to the
 * privacy and support pages. Its procedures run through settings$frame by their selectors.
 */
public class settings extends Form
{
  /**
   * Shared by every ModuleMethod below and by the handlers and init thunks that run() creates;
   * each constructor call points its $main at the newest form.
   */
  static final settings$frame frame = new settings$frame();

  /** The form that the static designer thunks work on: the one last defined. */
  static settings settings;

  /**
   * Each gives a procedure name a selector on the shared frame, and the frame decides which
   * argument counts it accepts: lookup-in-form-environment takes one or two, and a refused count
   * throws an IllegalArgumentException naming the procedure.
   */
  public static final ModuleMethod get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name", 1);
  public static final ModuleMethod android$Mnlog$Mnform = new ModuleMethod(frame, 2, "android-log-form", 1);
  public static final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "add-to-form-environment", 2);
  public static final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "lookup-in-form-environment", 2);
  public static final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, "is-bound-in-form-environment", 1);
  public static final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, "add-to-global-var-environment", 2);
  public static final ModuleMethod add$Mnto$Mnevents = new ModuleMethod(frame, 8, "add-to-events", 2);
  public static final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod(frame, 9, "add-to-components", 4);
  public static final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, "add-to-global-vars", 2);
  public static final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, "add-to-form-do-after-creation", 1);
  public static final ModuleMethod send$Mnerror = new ModuleMethod(frame, 12, "send-error", 1);
  public static final ModuleMethod process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 1);
  public static final ModuleMethod dispatchEvent = new ModuleMethod(frame, 14, "dispatchEvent", 4);
  public static final ModuleMethod dispatchGenericEvent = new ModuleMethod(frame, 15, "dispatchGenericEvent", 4);
  public static final ModuleMethod lookup$Mnhandler = new ModuleMethod(frame, 16, "lookup-handler", 2);
  /**
   * Applying this runs the whole definition again on the open form, as the test does.
   */
  public static final ModuleMethod $define = new ModuleMethod(frame, 18, "$define", 0);

  /**
   * Set by $define() through getField on the component's name, so each field name must match the
   * name passed to addToComponents in run(), or getField throws and the rest of $define() is
   * skipped.
   */
  public Label Label1;
  public Label Label2;
  public Switch Switch1;
  public Switch Switch2;
  public Label Label15;
  public Label Label_pplink;
  public Label Label_supportlink;
  public TinyDB TinyDB1;
  public ActivityStarter ActivityStarter1;

  /**
   * Holds the form itself under "settings", each built component, each handler under its full
   * event name such as Label1$Click, and any generic handler under any$Type$Event; both dispatch
   * methods read only this map.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Filled by $define() from globalVars by applying each value thunk; run() adds none.
   */
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /** Each: component name, event name. */
  final List<Object[]> events = new ArrayList<>();
  /** Each: container name, component type name, component name, init thunk (false for none). */
  final List<Object[]> components = new ArrayList<>();
  /** Each: variable name, value thunk. */
  final List<Object[]> globalVars = new ArrayList<>();
  /**
   * Applied in $define() after events are registered but before any component is built, so they
   * see the components of an earlier $define(), or null fields on the first one.
   */
  final List<Object> formDoAfterCreation = new ArrayList<>();

  public settings()
  {
    // Every instance overwrites $main on the one static frame, so the form constructed last is the
    // one recorded there.
    frame.$main = this;
  }

  /** The module body: lists this screen's components and events and binds its event handlers. */
  public void run()
  {
    // Container name of every component; $define() binds it to the form before building anything,
    // so each constructor receives the form.
    Symbol form = Symbol.valueOf("settings");
    // The list order is the order of views on screen and of init thunks: Label1 at index 0 through
    // Label_supportlink at 6, while TinyDB1 and ActivityStarter1 add no view; Boolean.FALSE means
    // no init thunk.
    addToComponents(form, "Label", Symbol.valueOf("Label1"), new ModuleMethod(frame, 29, "lambda11", 0));
    addToComponents(form, "Label", Symbol.valueOf("Label2"), new ModuleMethod(frame, 34, "lambda15", 0));
    addToComponents(form, "Switch", Symbol.valueOf("Switch1"), Boolean.FALSE);
    addToComponents(form, "Switch", Symbol.valueOf("Switch2"), Boolean.FALSE);
    addToComponents(form, "Label", Symbol.valueOf("Label15"), new ModuleMethod(frame, 93, "lambda71", 0));
    addToComponents(form, "Label", Symbol.valueOf("Label_pplink"), new ModuleMethod(frame, 114, "lambda91", 0));
    addToComponents(form, "Label", Symbol.valueOf("Label_supportlink"), new ModuleMethod(frame, 121, "lambda97", 0));
    addToComponents(form, "TinyDB", Symbol.valueOf("TinyDB1"), Boolean.FALSE);
    addToComponents(form, "ActivityStarter", Symbol.valueOf("ActivityStarter1"), new ModuleMethod(frame, 128, "lambda103", 0));
    // Each: component, event, the handler's selector and number of arguments.
    Object[][] handlers = {
      {"settings", "Initialize", 21, 0}, {"settings", "BackPressed", 20, 0}, {"Label1", "Click", 30, 0},
      {"Label2", "Click", 35, 0}, {"Switch1", "Clicked", 58, 1}, {"Switch2", "Clicked", 77, 1},
      {"Label15", "Click", 94, 0}, {"Label_pplink", "Click", 115, 0}, {"Label_supportlink", "Click", 122, 0}};
    // For the first row the full name is "settings$Initialize", events gets (settings,
    // Initialize), and that name is bound to selector 21 with no arguments.
    for (Object[] handler : handlers)
    {
      String name = EventDispatcher.makeFullEventName((String) handler[0], (String) handler[1]);
      addToEvents(Symbol.valueOf((String) handler[0]), Symbol.valueOf((String) handler[1]));
      // The argument count matters: the Switch Clicked handlers take the new state that the Switch
      // sends with the event.
      addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, (Integer) handler[2], name, (Integer) handler[3]));
    }
  }

  @Override
  public void $define()
  {
    // A throw at any step skips every later step and leaves the screen partly built.
    try
    {
      // Appends to the lists on each call, so a second $define() builds every component again with
      // a second set of views, while repeated event registrations collapse in the dispatcher's
      // set.
      run();
      // Must come before the init thunks, which reach the components only through this static
      // field.
      settings = this;
      // Needed before the component loop looks up each container by this name; unbound, the lookup
      // gives Boolean.FALSE and the constructor call fails.
      addToFormEnvironment(Symbol.valueOf("settings"), this);
      for (Object[] event : events)
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      for (Object thunk : formDoAfterCreation)
        ((ModuleMethod) thunk).apply();
      for (Object[] component : components)
      {
        // Loads the class named by the type string in the runtime's package, so "Label" gives
        // Label, and calls its Form constructor with the container; a visible component adds its
        // view to the form there.
        Object made = Class.forName(Form.class.getPackage().getName() + "." + component[1])
            .getConstructor(Form.class).newInstance(lookupInFormEnvironment((Symbol) component[0]));
        // Replaces the field, so after a second $define() both the field and the environment point
        // at the new object.
        getClass().getField(component[2].toString()).set(this, made);
        addToFormEnvironment((Symbol) component[2], made);
      }
      // Evaluated once every component exists, so a value thunk may read components.
      for (Object[] var : globalVars)
        addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).apply());
      // Runs last, in list order, once every field is set; the check is by identity against the
      // Boolean.FALSE that run() passes for none.
      for (Object[] component : components)
        if (component[3] != Boolean.FALSE)
          ((ModuleMethod) component[3]).apply();
    }
    catch (Throwable e)
    {
      processException(e);
    }
  }

  /**
   * Gives "Label" for a Label; dispatchGenericEvent builds its handler name from this.
   */
  public Object getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    Log.i("settings", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // An unbound name gives Boolean.FALSE, not null.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // containsKey is checked first, so a name bound to null returns null rather than the default.
    return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object varName, Object valueThunk)
  {
    globalVars.add(new Object[] {varName, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error)
  {
    // String.valueOf shows a null error as the text "null".
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  public void processException(Object ex)
  {
    // ex must be a Throwable; one without a message shows "null".
    sendError(((Throwable) ex).getMessage());
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    Symbol name = Symbol.valueOf(componentName);
    // A name no longer bound drops the registration, so the dispatcher stops offering this event
    // under that name.
    if (!isBoundInFormEnvironment(name))
    {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
    // Another component firing the same event is not handled here: Label2's Click offered as
    // Label1 returns false.
    if (lookupInFormEnvironment(name) != component)
      return false;
    // An unbound handler name yields Boolean.FALSE, whose cast throws; that and a refused argument
    // count are both reported below and return false.
    try
    {
      ((ModuleMethod) lookupHandler(componentName, eventName)).apply(args);
      return true;
    }
    catch (Throwable e)
    {
      processException(e);
      return false;
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // A Label's Click is looked for as any$Label$Click; when that is unbound nothing runs.
    Symbol name = Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName);
    if (!isBoundInFormEnvironment(name))
      return;
    // The handler gets the component and the not-already-handled flag ahead of the event's own
    // arguments, so a Switch's Clicked reaches it as three arguments.
    Object[] handlerArgs = new Object[args.length + 2];
    handlerArgs[0] = component;
    handlerArgs[1] = notAlreadyHandled;
    System.arraycopy(args, 0, handlerArgs, 2, args.length);
    try
    {
      ((ModuleMethod) lookupInFormEnvironment(name)).apply(handlerArgs);
    }
    catch (Throwable e)
    {
      processException(e);
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Builds the same full name that run() bound, so Label1 and Click give Label1$Click; an
    // unbound name gives Boolean.FALSE.
    return lookupInFormEnvironment(Symbol.valueOf(EventDispatcher.makeFullEventName(componentName.toString(), eventName.toString())));
  }

  public Object settings$Initialize()
  {
    // Restores each switch from the state stored under its name, off when nothing is stored; if
    // the tag holds a non-boolean the cast throws and dispatchEvent reports it.
    Switch1.On((Boolean) TinyDB1.GetValue("Switch1", Boolean.FALSE));
    Switch2.On((Boolean) TinyDB1.GetValue("Switch2", Boolean.FALSE));
    return Values.empty;
  }

  public Object settings$BackPressed()
  {
    // Returning normally marks the event handled, so Form.onBackPressed skips its default back
    // handling.
    finish();
    return Values.empty;
  }

  public Object Label1$Click()
  {
    // Setting the state from code fires no click, so the handler calls Switch1$Clicked itself to
    // store the new state.
    Switch1.On(!Switch1.On());
    return Switch1$Clicked(Switch1.On());
  }

  public Object Label2$Click()
  {
    Switch2.On(!Switch2.On());
    return Switch2$Clicked(Switch2.On());
  }

  public Object Switch1$Clicked(Object on)
  {
    // TinyDB keeps a Boolean as a boolean, which settings$Initialize reads back with its cast.
    TinyDB1.StoreValue("Switch1", on);
    return Values.empty;
  }

  public Object Switch2$Clicked(Object on)
  {
    TinyDB1.StoreValue("Switch2", on);
    return Values.empty;
  }

  public Object Label15$Click()
  {
    finish();
    return Values.empty;
  }

  public Object Label_pplink$Click()
  {
    // The address opened is whatever the label shows, set by its init thunk; the intent's action
    // comes from ActivityStarter1's init thunk.
    ActivityStarter1.DataUri(Label_pplink.Text());
    ActivityStarter1.StartActivity();
    return Values.empty;
  }

  public Object Label_supportlink$Click()
  {
    // Same path as the privacy link, using the support label's text.
    ActivityStarter1.DataUri(Label_supportlink.Text());
    ActivityStarter1.StartActivity();
    return Values.empty;
  }

  /*
   * The designer's thunks. Each component's properties are set by a pair: the first is the REPL's
   * twin and does what the second, the compiled app's init thunk, does. The others belong to
   * designer components that this code never names; their properties are not in the source, so
   * they set nothing.
   */
  static Object lambda2() { return Values.empty; }
  static Object lambda3() { return Values.empty; }
  static Object lambda4() { return Values.empty; }
  static Object lambda5() { return Values.empty; }
  static Object lambda6() { return Values.empty; }
  static Object lambda7() { return Values.empty; }
  static Object lambda8() { return Values.empty; }
  static Object lambda9() { return Values.empty; }

  static Object lambda10()
  {
    return lambda11();
  }

  static Object lambda11()
  {
    // Reads the form through the static field, so this only works after $define() has set it;
    // before that it throws a NullPointerException.
    settings.Label1.Text("Text for Label1");
    return Values.empty;
  }

  static Object lambda12() { return Values.empty; }
  static Object lambda13() { return Values.empty; }

  static Object lambda14()
  {
    return lambda15();
  }

  static Object lambda15()
  {
    settings.Label2.Text("Text for Label2");
    return Values.empty;
  }

  static Object lambda16() { return Values.empty; }
  static Object lambda17() { return Values.empty; }
  static Object lambda18() { return Values.empty; }
  static Object lambda19() { return Values.empty; }
  static Object lambda20() { return Values.empty; }
  static Object lambda21() { return Values.empty; }
  static Object lambda22() { return Values.empty; }
  static Object lambda23() { return Values.empty; }
  static Object lambda24() { return Values.empty; }
  static Object lambda25() { return Values.empty; }
  static Object lambda26() { return Values.empty; }
  static Object lambda27() { return Values.empty; }
  static Object lambda28() { return Values.empty; }
  static Object lambda29() { return Values.empty; }
  static Object lambda30() { return Values.empty; }
  static Object lambda31() { return Values.empty; }
  static Object lambda32() { return Values.empty; }
  static Object lambda33() { return Values.empty; }
  static Object lambda34() { return Values.empty; }
  static Object lambda35() { return Values.empty; }
  static Object lambda36() { return Values.empty; }
  static Object lambda37() { return Values.empty; }
  static Object lambda38() { return Values.empty; }
  static Object lambda39() { return Values.empty; }
  static Object lambda40() { return Values.empty; }
  static Object lambda41() { return Values.empty; }
  static Object lambda42() { return Values.empty; }
  static Object lambda43() { return Values.empty; }
  static Object lambda44() { return Values.empty; }
  static Object lambda45() { return Values.empty; }
  static Object lambda46() { return Values.empty; }
  static Object lambda47() { return Values.empty; }
  static Object lambda48() { return Values.empty; }
  static Object lambda49() { return Values.empty; }
  static Object lambda50() { return Values.empty; }
  static Object lambda51() { return Values.empty; }
  static Object lambda52() { return Values.empty; }
  static Object lambda53() { return Values.empty; }
  static Object lambda54() { return Values.empty; }
  static Object lambda55() { return Values.empty; }
  static Object lambda56() { return Values.empty; }
  static Object lambda57() { return Values.empty; }
  static Object lambda58() { return Values.empty; }
  static Object lambda59() { return Values.empty; }
  static Object lambda60() { return Values.empty; }
  static Object lambda61() { return Values.empty; }
  static Object lambda62() { return Values.empty; }
  static Object lambda63() { return Values.empty; }
  static Object lambda64() { return Values.empty; }
  static Object lambda65() { return Values.empty; }
  static Object lambda66() { return Values.empty; }
  static Object lambda67() { return Values.empty; }
  static Object lambda68() { return Values.empty; }
  static Object lambda69() { return Values.empty; }

  static Object lambda70()
  {
    return lambda71();
  }

  static Object lambda71()
  {
    settings.Label15.Text("Text for Label15");
    return Values.empty;
  }

  static Object lambda72() { return Values.empty; }
  static Object lambda73() { return Values.empty; }
  static Object lambda74() { return Values.empty; }
  static Object lambda75() { return Values.empty; }
  static Object lambda76() { return Values.empty; }
  static Object lambda77() { return Values.empty; }
  static Object lambda78() { return Values.empty; }
  static Object lambda79() { return Values.empty; }
  static Object lambda80() { return Values.empty; }
  static Object lambda81() { return Values.empty; }
  static Object lambda82() { return Values.empty; }
  static Object lambda83() { return Values.empty; }
  static Object lambda84() { return Values.empty; }
  static Object lambda85() { return Values.empty; }
  static Object lambda86() { return Values.empty; }
  static Object lambda87() { return Values.empty; }
  static Object lambda88() { return Values.empty; }
  static Object lambda89() { return Values.empty; }

  static Object lambda90()
  {
    return lambda91();
  }

  static Object lambda91()
  {
    // This text is also the address that Label_pplink$Click opens.
    settings.Label_pplink.Text("https://example.com/privacy");
    return Values.empty;
  }

  static Object lambda92() { return Values.empty; }
  static Object lambda93() { return Values.empty; }
  static Object lambda94() { return Values.empty; }
  static Object lambda95() { return Values.empty; }

  static Object lambda96()
  {
    return lambda97();
  }

  static Object lambda97()
  {
    settings.Label_supportlink.Text("https://example.com/support");
    return Values.empty;
  }

  static Object lambda98() { return Values.empty; }
  static Object lambda99() { return Values.empty; }
  static Object lambda100() { return Values.empty; }
  static Object lambda101() { return Values.empty; }

  static Object lambda102()
  {
    return lambda103();
  }

  static Object lambda103()
  {
    // Both link handlers depend on this action; without it the intent carries the
    // ActivityStarter's default action.
    settings.ActivityStarter1.Action("android.intent.action.VIEW");
    return Values.empty;
  }
}
