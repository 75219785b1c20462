// Stand-in for the Titanium SDK: a view proxy with no renderer. It keeps its options, its
// children and its listeners; a click bubbles from a view to its parents, and a table adds the
// index of the row it came through.
package ti.modules.titanium.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollProxy;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class ViewProxy extends KrollProxy
{
	private final String type;
	private final List<ViewProxy> children = new ArrayList<>();
	private final Map<String, List<Callable>> listeners = new HashMap<>();
	private ViewProxy parent;

	public ViewProxy(String type, Scriptable scope, Object options)
	{
		this.type = type;
		setParentScope(ScriptableObject.getTopLevelScope(scope));
		putAll(options);
		method("add", (cx, s, args) -> {
			add((ViewProxy) args[0]);
			return Undefined.instance;
		});
		method("remove", (cx, s, args) -> {
			children.remove(args[0]);
			return Undefined.instance;
		});
		method("addEventListener", (cx, s, args) -> {
			listeners.computeIfAbsent(ScriptRuntime.toString(args[0]), name -> new ArrayList<>()).add((Callable) args[1]);
			return Undefined.instance;
		});
		method("show", (cx, s, args) -> {
			put("visible", this, Boolean.TRUE);
			return Undefined.instance;
		});
		method("hide", (cx, s, args) -> {
			put("visible", this, Boolean.FALSE);
			return Undefined.instance;
		});
		Object rows = get("data", this);
		if (rows instanceof Scriptable) {
			for (Object row : ((Scriptable) rows).getIds()) {
				add((ViewProxy) ((Scriptable) rows).get((Integer) row, (Scriptable) rows));
			}
		}
	}

	public String getType()
	{
		return type;
	}

	public List<ViewProxy> getChildren()
	{
		return children;
	}

	public boolean isVisible()
	{
		return !Boolean.FALSE.equals(get("visible", this));
	}

	private void add(ViewProxy child)
	{
		child.parent = this;
		children.add(child);
	}

	/** Fires an event at this view and then at each of its parents. */
	public void fireEvent(String name)
	{
		Context cx = Context.enter();
		try {
			Scriptable event = cx.newObject(getParentScope());
			event.put("type", event, name);
			ViewProxy from = null;
			for (ViewProxy view = this; view != null; from = view, view = view.parent) {
				if (from != null && "TableView".equals(view.type)) {
					event.put("index", event, view.children.indexOf(from));
				}
				for (Callable listener : new ArrayList<>(view.listeners.getOrDefault(name, List.of()))) {
					call(listener, view, event);
				}
			}
		} finally {
			Context.exit();
		}
	}
}
