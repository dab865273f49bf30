// Stand-in for the App Inventor runtime's EventDispatcher, holding only what the form and the
// components call.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Hands each component's event to the forms that registered it. */
public final class EventDispatcher
{
  /** Each form's registered events, by full event name. */
  private static final Map<HandlesEventDispatching, Set<String>> REGISTERED = new WeakHashMap<>();

  private EventDispatcher()
  {
  }

  public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName)
  {
    REGISTERED.computeIfAbsent(form, f -> new LinkedHashSet<>()).add(makeFullEventName(componentName, eventName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName)
  {
    REGISTERED.getOrDefault(form, new LinkedHashSet<>()).remove(makeFullEventName(componentName, eventName));
  }

  /**
   * Offers the event to each form, under every component name for which it registered it, then to
   * the form's generic dispatch, told whether it was handled. Says whether any form handled it.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (Map.Entry<HandlesEventDispatching, Set<String>> entry : new ArrayList<>(REGISTERED.entrySet()))
    {
      HandlesEventDispatching form = entry.getKey();
      boolean handledHere = false;
      for (String fullName : new ArrayList<>(entry.getValue()))
      {
        if (fullName.endsWith("$" + eventName))
        {
          String componentName = fullName.substring(0, fullName.length() - eventName.length() - 1);
          handledHere |= form.dispatchEvent(component, componentName, eventName, args);
        }
      }
      form.dispatchGenericEvent(component, eventName, !handledHere, args);
      handled |= handledHere;
    }
    return handled;
  }

  public static String makeFullEventName(String componentName, String eventName)
  {
    return componentName + "$" + eventName;
  }
}
