// Stand-in for the App Inventor runtime's TinyDB, holding only what the screen calls.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept under tags in the form's shared preferences, so that they outlast the screen. */
public class TinyDB implements Component
{
  private final SharedPreferences preferences;

  public TinyDB(Form container)
  {
    preferences = container.getSharedPreferences("TinyDB", Context.MODE_PRIVATE);
  }

  /** Keeps a boolean as a boolean, anything else as its text. */
  public void StoreValue(String tag, Object value)
  {
    SharedPreferences.Editor editor = preferences.edit();
    if (value instanceof Boolean)
      editor.putBoolean(tag, (Boolean) value);
    else
      editor.putString(tag, String.valueOf(value));
    editor.apply();
  }

  public Object GetValue(String tag, Object valueIfTagNotThere)
  {
    Object value = preferences.getAll().get(tag);
    return value == null ? valueIfTagNotThere : value;
  }
}
