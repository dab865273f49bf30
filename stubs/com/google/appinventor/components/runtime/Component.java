// Stand-in for the App Inventor runtime's Component, holding only what settings$frame and settings use.
package com.google.appinventor.components.runtime;

/** A part of a screen, visible or not, whose events the screen's form handles. */
public interface Component
{
}
