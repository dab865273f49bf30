// Stand-in for the App Inventor runtime's Switch, holding only what the screen calls.
package com.google.appinventor.components.runtime;

/** An on/off switch on the screen; a tap turns it over and fires Clicked with its new state. */
public class Switch implements Component
{
  private final android.widget.Switch view;

  public Switch(Form container)
  {
    view = new android.widget.Switch(container);
    view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Clicked", view.isChecked()));
    container.$add(view);
  }

  public boolean On()
  {
    return view.isChecked();
  }

  public void On(boolean on)
  {
    view.setChecked(on);
  }
}
