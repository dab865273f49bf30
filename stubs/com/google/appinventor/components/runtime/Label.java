// Stand-in for the App Inventor runtime's Label, holding only what the screen calls.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

/** A text on the screen; a tap fires Click. */
public class Label implements Component
{
  private final TextView view;

  public Label(Form container)
  {
    view = new TextView(container);
    view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
    container.$add(view);
  }

  public String Text()
  {
    return view.getText().toString();
  }

  public void Text(String text)
  {
    view.setText(text);
  }
}
