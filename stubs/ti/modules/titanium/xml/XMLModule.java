// Stand-in for the Titanium SDK: Ti.XML.parseString, a DOM document read through documentElement,
// getElementsByTagName, length, item(i) and text.
package ti.modules.titanium.xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntime;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLModule extends KrollModule
{
	public XMLModule(TiContext tiContext)
	{
		super(tiContext, "XML");
		method("parseString", (cx, scope, args) -> parse(ScriptRuntime.toString(args[0])));
	}

	public static KrollProxy parse(String text)
	{
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text))).getDocumentElement();
			KrollProxy document = new KrollProxy();
			document.put("documentElement", document, element(root));
			return document;
		} catch (Exception e) {
			throw Context.reportRuntimeError("Ti.XML.parseString: " + e.getMessage());
		}
	}

	/**
	 * Each element proxy offers only text and getElementsByTagName, with text read once when the
	 * proxy is made, unlike Titanium's XML element, which has the full DOM node API.
	 */
	private static KrollProxy element(Element element)
	{
		KrollProxy proxy = new KrollProxy();
		proxy.put("text", proxy, element.getTextContent());
		proxy.method("getElementsByTagName", (cx, scope, args) -> {
			NodeList nodes = element.getElementsByTagName(ScriptRuntime.toString(args[0]));
			KrollProxy list = new KrollProxy();
			list.put("length", list, nodes.getLength());
			list.method("item", (c, s, a) -> {
				Element item = (Element) nodes.item(ScriptRuntime.toInt32(a[0]));
				return item == null ? null : element(item);
			});
			return list;
		});
		return proxy;
	}
}
