/*
 * Checked exception holding only a message, declared alongside RAException by the certificate
 * request methods.
 */
package zjca.ws.scxxkj.biz;

public class VerifyException extends Exception {

	private static final long serialVersionUID = 1L;

	public VerifyException(String message) {
		super(message);
	}
}
