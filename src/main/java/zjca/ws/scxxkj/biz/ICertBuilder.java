/*
 * Common contract for the enterprise and individual certificate builders handed out by
 * ZjcaCertificateBuilder.
 */
package zjca.ws.scxxkj.biz;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.security.GeneralSecurityException;

public interface ICertBuilder
{
	public CertResponse sign(	final CertRequest certReq,
									final String raUserID,
									final String appKey) 
												throws MalformedURLException, RAException, VerifyException, GeneralSecurityException, UnsupportedEncodingException;
	
	/**
	 * Unlike sign, revoke reduces the server reply to a single success flag.
	 */
	public boolean revoke(	final CertRequest certReq,
							final String raUserID,
							final String appKey) 
										throws MalformedURLException, RAException, VerifyException, GeneralSecurityException, UnsupportedEncodingException;


}
