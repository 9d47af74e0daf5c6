/*
 * Stand-in for the obfuscated ksoap2 SoapObject (org.a.a.h) that service/ApiClient builds: a SOAP request
 * with a namespace, a method name and its properties in the order they were added.
 */
package org.a.a;

import java.util.ArrayList;
import java.util.List;

public class h {
	public final String namespace;
	public final String name;
	public final List<String[]> properties = new ArrayList<String[]>();

	public h(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/** addProperty: a null value is sent as an empty, nil element. */
	public h b(String name, Object value) {
		properties.add(new String[] { name, value == null ? null : value.toString() });
		return this;
	}
}
