/*
 * Static entry point to the certificate web service: it returns enterprise or individual
 * certificate builders bound to a Config and a timeout in seconds, and offers a probe that calls
 * the service's test operation and checks the decrypted echo.
 */
package zjca.ws.scxxkj;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.xml.ws.BindingProvider;

import zjca.ws.scxxkj.biz.Config;
import zjca.ws.scxxkj.biz.EntCertBiz;
import zjca.ws.scxxkj.biz.ICertBuilder;
import zjca.ws.scxxkj.biz.UserCertBiz;
import zjca.ws.scxxkj.face.FaceImpl;
import zjca.ws.scxxkj.face.IFace;
import zjca.ws.scxxkj.util.AESUtil;
import zjca.ws.scxxkj.util.Base64;

public class ZjcaCertificateBuilder {

	public static ICertBuilder getEntCertBuilder(Config config, int sec)
	{
		return new EntCertBiz(config, sec);
	}
	
	public static ICertBuilder getUserCertBuilder(Config config, int sec)
	{
		return new UserCertBiz(config, sec);
	}
	
	/**
	 * 
	 * @param config
	 * @param sec 秒
	 * @return
	 * @throws MalformedURLException
	 * @throws GeneralSecurityException
	 */
	public static boolean canBeConnected(Config config, int sec) throws MalformedURLException, GeneralSecurityException
	{
		FaceImpl ws = new FaceImpl(new URL(config.getUrl()));
		// Timeouts arrive in seconds but the JAX-WS reference implementation reads milliseconds,
		// so sec = 5 sets 5000 for both connect and request.
		IFace proxy = ws.getFaceImplPort();
		((BindingProvider)proxy).getRequestContext().put("com.sun.xml.ws.connect.timeout", sec*1000);
		((BindingProvider)proxy).getRequestContext().put("com.sun.xml.ws.request.timeout", sec*1000);
		String src = " helloworld.";
		String expectStr = "success: helloworld.";
		String resp = proxy.test(src);
		
		// The reply is Base64 of AES ciphertext under the configured key; decode or decrypt
		// failures propagate, and the final match ignores case.
		byte[] deResp = AESUtil.decrypt(Base64.decode(resp), config.getEncKey());
		if(new String(deResp).equalsIgnoreCase(expectStr))
			return true;
		return false;
	}
}
