// Stand-in for the App Inventor runtime's ActivityStarter, holding only what the screen calls.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;

/** Starts another activity from the form with an intent made of its Action and DataUri. */
public class ActivityStarter implements Component
{
  private final Form container;
  private String action = Intent.ACTION_MAIN;
  private String dataUri = "";

  public ActivityStarter(Form container)
  {
    this.container = container;
  }

  public void Action(String action)
  {
    this.action = action;
  }

  public void DataUri(String dataUri)
  {
    this.dataUri = dataUri;
  }

  public void StartActivity()
  {
    Intent intent = new Intent(action);
    if (!dataUri.isEmpty())
      intent.setData(Uri.parse(dataUri));
    container.startActivity(intent);
  }
}
