// Stand-in for the Titanium SDK: what the runtime reads of the app's description.
package org.appcelerator.titanium;

public interface ITiAppInfo
{
	String getId();

	String getName();

	String getVersion();
}
