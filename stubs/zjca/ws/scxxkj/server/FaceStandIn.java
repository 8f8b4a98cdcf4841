/*
 * Stand-in for the certificate authority's RA web service, for local runs and tests only; it never
 * goes into the library's jar. It answers the two operations of IFace in the form that the client
 * reads back, signs and revokes enterprise and user certificates by certId held in memory, and
 * issues no real certificate: Base64 of "CN=" and the name stands for the signed certificate.
 * No other operation, no persistence, no login check.
 */
package zjca.ws.scxxkj.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;
import org.dom4j.tree.DefaultElement;

import zjca.ws.scxxkj.biz.CertRequest;
import zjca.ws.scxxkj.biz.CertResponse;
import zjca.ws.scxxkj.biz.Operations;
import zjca.ws.scxxkj.biz.RAException;
import zjca.ws.scxxkj.face.IFace;
import zjca.ws.scxxkj.util.AESUtil;
import zjca.ws.scxxkj.util.Base64;
import zjca.ws.scxxkj.util.XMLUtil;

@WebService(serviceName = "faceImpl", portName = "FaceImplPort", targetNamespace = "http://server.scxxkj.ws.zjca/",
		endpointInterface = "zjca.ws.scxxkj.face.IFace")
public class FaceStandIn implements IFace {

	private static final String ENCODING = "UTF-8";

	private final String key;
	private final Set<String> entCerts = ConcurrentHashMap.newKeySet();
	private final Set<String> userCerts = ConcurrentHashMap.newKeySet();

	public FaceStandIn(String key) {
		this.key = key;
	}

	/**
	 * Publishes the stand-in at http://localhost:PORT/ws/face; its WSDL is at that address with ?wsdl.
	 */
	public static Endpoint publish(int port, String key) {
		return Endpoint.publish("http://localhost:" + port + "/ws/face", new FaceStandIn(key));
	}

	/**
	 * @param args the port, and the AES key that the caller gives Config as its encKey
	 */
	public static void main(String[] args) {
		publish(Integer.parseInt(args[0]), args[1]);
		System.out.println("RA service stand-in at http://localhost:" + args[0] + "/ws/face?wsdl");
	}

	@Override
	public String test(String text) {
		try {
			return new String(Base64.encode(AESUtil.encrypt("success:" + text, key)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String request(int version, String appKey, String operationName, String payload, String raUserID) {
		try {
			byte[] xmlBytes = Base64.decode(payload);
			// The encrypted form is Base64 of the AES ciphertext of the request's Base64 text.
			boolean enc = xmlBytes[0] != '<';
			if (enc) {
				xmlBytes = Base64.decode(new String(AESUtil.decrypt(xmlBytes, key)));
			}
			// The XML names its own charset in its encoding element; a first read in ISO-8859-1 finds it.
			String encoding = XMLUtil.parseReq(new String(xmlBytes, StandardCharsets.ISO_8859_1)).getEncoding();
			CertRequest req = XMLUtil.parseReq(new String(xmlBytes, encoding));
			String reply = answer(operationName, req, raUserID).asXML();
			return enc ? new String(Base64.encode(AESUtil.encrypt(reply, key))) : reply;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private Element answer(String operationName, CertRequest req, String raUserID) {
		if (StringUtils.isBlank(raUserID)) {
			return failure("bizError", RAException.VERIFY_EMPTY_RA_USERID, "raUserID is empty");
		}
		switch (operationName) {
		case Operations.ENT_SIGN:
			return sign(entCerts, req);
		case Operations.USER_SIGN:
			return sign(userCerts, req);
		case Operations.ENT_REVOKE:
			return revoke(entCerts, req);
		case Operations.USER_REVOKE:
			return revoke(userCerts, req);
		default:
			return failure("bizError", RAException.UNKNOW_CODE, "unsupported operation " + operationName);
		}
	}

	private Element sign(Set<String> certs, CertRequest req) {
		if (StringUtils.isBlank(req.getName())) {
			return failure("error", 0, "name is empty");
		}
		CertResponse res = new CertResponse();
		res.setCertId(UUID.randomUUID().toString());
		res.setSignCert(new String(Base64.encode(("CN=" + req.getName()).getBytes(StandardCharsets.UTF_8))));
		res.setSuccess(true);
		certs.add(res.getCertId());
		return success(res);
	}

	private Element revoke(Set<String> certs, CertRequest req) {
		if (req.getCertId() == null || !certs.remove(req.getCertId())) {
			return failure("bizError", RAException.SEARCH_ERROR, "no certificate " + req.getCertId());
		}
		CertResponse res = new CertResponse();
		res.setSuccess(true);
		return success(res);
	}

	private static Element success(CertResponse res) {
		Element root = new DefaultElement("res");
		root.addElement("isSuccess").setText("true");
		Element data = XMLUtil.formatRes(res);
		data.setName("data");
		root.add(data);
		return root;
	}

	/**
	 * A reply with one error of the given kind, its message Base64 in ENCODING; errorCode goes with bizError only.
	 */
	private static Element failure(String kind, int errorCode, String message) {
		Element root = new DefaultElement("res");
		root.addElement("isSuccess").setText("false");
		Element errors = root.addElement("errors");
		errors.addElement("serverEncoding").addAttribute("encoding", ENCODING);
		String text = new String(Base64.encode(message.getBytes(StandardCharsets.UTF_8)));
		if (kind.equals("bizError")) {
			errors.addElement(kind).addAttribute("errorCode", Integer.toString(errorCode)).addAttribute("errorMsg", text);
		} else {
			errors.addElement(kind).addAttribute("value", text);
		}
		return root;
	}
}
