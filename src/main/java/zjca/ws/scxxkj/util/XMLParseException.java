/*
 * A checked exception that carries only a text message.
 */
package zjca.ws.scxxkj.util;

public class XMLParseException extends Exception {
	private static final long serialVersionUID = 6406387654693797704L;
	public XMLParseException(String msg) {
		super(msg);
	}
}
