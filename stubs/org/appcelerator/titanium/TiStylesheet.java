// Stand-in for the Titanium SDK: the app's compiled stylesheet (no renderer here reads styles).
package org.appcelerator.titanium;

public class TiStylesheet
{
}
