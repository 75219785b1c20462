// Stand-in for the Titanium SDK (Kroll): a module shown to scripts under its name (Ti.UI, ...),
// and the registry of module infos that require() reads.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.TiContext;

public class KrollModule extends KrollProxy
{
	private static final Map<String, KrollModuleInfo> moduleInfos = new HashMap<>();

	private final String name;

	/** Titanium builds every module with the context it boots in; these keep only their name. */
	public KrollModule(TiContext tiContext, String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public static void addModuleInfo(KrollModuleInfo info)
	{
		moduleInfos.put(info.getId(), info);
	}

	public static KrollModuleInfo getModuleInfo(String id)
	{
		return moduleInfos.get(id);
	}
}
