/*
 * Stand-in for the obfuscated ksoap2 SoapSerializationEnvelope (org.a.a.j): field b is the request body
 * (an org.a.a.h), p the .NET flag, and a() the response that the transport stored.
 */
package org.a.a;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class j {
	public Object b;
	public boolean p;
	Object response;

	/** getResponse. */
	public Object a() {
		return response;
	}

	/** Writes the envelope as SOAP 1.1 XML. */
	public String write() {
		h body = (h) b;
		StringBuilder xml = new StringBuilder();
		xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
				.append(" xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Body>")
				.append("<n0:").append(body.name).append(" xmlns:n0=\"").append(escape(body.namespace)).append("\">");
		for (String[] property : body.properties) {
			if (property[1] == null) {
				xml.append('<').append(property[0]).append(" i:nil=\"true\"/>");
			} else {
				xml.append('<').append(property[0]).append('>').append(escape(property[1]))
						.append("</").append(property[0]).append('>');
			}
		}
		xml.append("</n0:").append(body.name).append("></v:Body></v:Envelope>");
		return xml.toString();
	}

	/** Reads the one result string out of a response envelope; a SOAP fault throws. */
	public void parse(String xml) throws java.io.IOException {
		if (xml.contains("Fault>")) {
			throw new java.io.IOException("SOAP fault: " + xml);
		}
		// Only an element named return is read, while ksoap2's getResponse takes the first child
		// of the response, whatever its name, as a SoapPrimitive rather than a String.
		Matcher result = Pattern.compile("<(\\w+:)?return(\\s[^>]*)?(/>|>([\\s\\S]*?)</(\\w+:)?return>)").matcher(xml);
		response = result.find() && result.group(4) != null ? unescape(result.group(4)) : null;
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String unescape(String s) {
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
				.replace("&amp;", "&");
	}
}
