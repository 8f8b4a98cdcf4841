/*
 * Shared request pipeline for the certificate builders: each call creates a fresh service proxy
 * from the configured WSDL URL, applies the timeout, serializes a CertRequest to XML, wraps it in
 * Base64 and optionally AES, sends it with the operation name, and undoes the same layers on the
 * reply before parsing it into a CertResponse. The request's enc flag decides encryption in both
 * directions, so the server must answer in the same mode.
 */
package zjca.ws.scxxkj.biz;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

import zjca.ws.scxxkj.face.FaceImpl;
import zjca.ws.scxxkj.face.IFace;
import zjca.ws.scxxkj.util.AESUtil;
import zjca.ws.scxxkj.util.Base64;
import zjca.ws.scxxkj.util.XMLUtil;

public abstract class AbstractCertBiz
{

	private static final Logger logger = Logger.getLogger(AbstractCertBiz.class);

	protected Config config;
	/**
	 * Timeout in seconds, multiplied by 1000 for both the connect and the request timeout.
	 */
	protected int sec;//秒

	
	public AbstractCertBiz(Config config, int sec)
	{
		this.config = config;
		this.sec = sec;
	}
	
	protected CertResponse request(final CertRequest certReq,
						final String operationName,
						final int version,
						final String appKey,
						final String raUserID) throws RAException, VerifyException, MalformedURLException, GeneralSecurityException, UnsupportedEncodingException
	{
		FaceImpl ws = new FaceImpl(new URL(config.getUrl()));
		IFace proxy = ws.getFaceImplPort();
		((BindingProvider)proxy).getRequestContext().put("com.sun.xml.ws.connect.timeout", sec*1000);
		((BindingProvider)proxy).getRequestContext().put("com.sun.xml.ws.request.timeout", sec*1000);
		// Set before formatReq runs so the JVM's file.encoding value is already on the request
		// when it is serialized.
		certReq.setEncoding(System.getProperty("file.encoding"));
		String reqStr = XMLUtil.formatReq(certReq).asXML();
		String base64 = new String(Base64.encode(reqStr.getBytes()));
		// In encrypted mode the Base64 text itself is AES-encrypted and Base64-encoded again, so
		// the payload becomes Base64(AES(Base64(xml))).
		if(certReq.getEnc())
		{
			byte[] encrypted = AESUtil.encrypt(base64, config.getEncKey());
			base64 = new String(Base64.encode(encrypted));
		}
		
		String respStr = proxy.request(version, appKey, operationName, base64, raUserID);
		if(logger.isDebugEnabled())
		{
			logger.debug(respStr);
		}
		CertResponse certResponse = null;
		byte[] responseByte = null;
		if(certReq.getEnc())
		{  
			responseByte = AESUtil.decrypt(Base64.decode(respStr), config.getEncKey());
			certResponse= XMLUtil.parseRes(responseByte);
			if(logger.isDebugEnabled())
			{
				logger.debug(new String(responseByte));
			}
		}
		else
		{
			certResponse = XMLUtil.parseRes(respStr);
			if(logger.isDebugEnabled())
			{
				logger.debug(respStr);
			}
		}
		return certResponse;
	}
	
	protected CertResponse request(final String certId,
			final String operationName,
			final int version,
			final String appKey,
			final String raUserID) throws RAException, VerifyException, MalformedURLException, GeneralSecurityException, UnsupportedEncodingException
	{
		// Convenience overload: the request carries only the certificate id, with every other
		// field left at CertRequest's defaults.
		CertRequest req = new CertRequest();
		req.setCertId(certId);
		return request(req,operationName,version,appKey,raUserID);
	}
}
