// Stand-in for the App Inventor runtime's HandlesEventDispatching: the two calls that EventDispatcher
// makes on a form.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching
{
  /** Runs the handler of componentName's event, if that name stands for component; says whether it did. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  /** Runs the form's handler of that event for any component of the component's kind. */
  void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
