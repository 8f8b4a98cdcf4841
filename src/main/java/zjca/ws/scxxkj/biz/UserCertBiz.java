/*
 * Individual certificate builder, identical to the enterprise one except that it sends the user
 * operation names, still at protocol version 1.
 */
package zjca.ws.scxxkj.biz;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.security.GeneralSecurityException;

public class UserCertBiz extends AbstractCertBiz implements ICertBuilder
{
	private static final int VERSION_ONE = 1;

	public UserCertBiz(Config config, int sec)
	{
		super(config, sec);
	}

	@Override
	public CertResponse sign(CertRequest certReq, String raUserID, String appKey) throws RAException, VerifyException, MalformedURLException, GeneralSecurityException,
			UnsupportedEncodingException
	{
		return request(certReq, Operations.USER_SIGN, VERSION_ONE, appKey, raUserID);
	}

	@Override
	public boolean revoke(CertRequest certReq, String raUserID, String appKey) throws MalformedURLException, RAException, VerifyException, GeneralSecurityException,
			UnsupportedEncodingException
	{
		// The response body is discarded; callers learn only whether isSuccess reported true.
		return request(certReq, Operations.USER_REVOKE, VERSION_ONE, appKey, raUserID).isSuccess();
	}
}
