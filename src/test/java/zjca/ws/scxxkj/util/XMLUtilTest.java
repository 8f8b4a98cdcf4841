/*
 * Checks XMLUtil without a service. The round-trip test shows that formatReq then parseReq keep a
 * request's fields. The other tests show that parseRes fills a CertResponse from a success reply,
 * or throws one exception type for each error element.
 */
package zjca.ws.scxxkj.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.security.auth.login.LoginException;

import org.junit.Test;

import zjca.ws.scxxkj.biz.CertRequest;
import zjca.ws.scxxkj.biz.CertResponse;
import zjca.ws.scxxkj.biz.RAException;
import zjca.ws.scxxkj.biz.VerifyException;

public class XMLUtilTest {

	/**
	 * Non-ASCII text, so decoding it in the wrong charset would fail the message assertions.
	 */
	private static final String MESSAGE = "证书不存在";

	@Test
	public void formatReqThenParseReqKeepsTheFields() throws Exception {
		CertRequest req = new CertRequest();
		req.setCertId("42");
		req.setName("测试企业");
		req.setEmail("a@example.com");
		req.setPwd("secret");
		req.setEnc(true);
		CertRequest back = XMLUtil.parseReq(XMLUtil.formatReq(req).asXML());
		assertEquals("42", back.getCertId());
		assertEquals("测试企业", back.getName());
		assertEquals("a@example.com", back.getEmail());
		assertEquals("secret", back.getPwd());
		assertTrue(back.getEnc());
	}

	@Test
	public void parseResFillsTheResponseOnSuccess() throws Exception {
		CertResponse res = XMLUtil.parseRes("<res><isSuccess>true</isSuccess><data><certId>7</certId>"
				+ "<signCert>MIIB</signCert><success>true</success></data></res>");
		assertEquals("7", res.getCertId());
		assertEquals("MIIB", res.getSignCert());
		assertTrue(res.isSuccess());
	}

	@Test
	public void parseResMapsEachErrorKind() throws Exception {
		// Encoded in GBK to match the serverEncoding that errorReply declares; parseRes must
		// decode the Base64 in that charset to get MESSAGE back.
		String msg = new String(Base64.encode(MESSAGE.getBytes("GBK")));
		try {
			XMLUtil.parseRes(errorReply("<loginError value=\"" + msg + "\"/>"));
			fail();
		} catch (LoginException e) {
			assertEquals(MESSAGE, e.getMessage());
		}
		try {
			XMLUtil.parseRes(errorReply("<error value=\"" + msg + "\"/>"));
			fail();
		} catch (VerifyException e) {
			assertEquals(MESSAGE, e.getMessage());
		}
		try {
			// A numeric errorCode becomes the RAException code; 4 is asserted to map to
			// SEARCH_ERROR.
			XMLUtil.parseRes(errorReply("<bizError errorCode=\"4\" errorMsg=\"" + msg + "\"/>"));
			fail();
		} catch (RAException e) {
			assertEquals(RAException.SEARCH_ERROR, e.getErrorCode());
			assertEquals(MESSAGE, e.getMessage());
		}
		try {
			// A code that is not a number falls back to UNKNOW_CODE rather than failing the parse.
			XMLUtil.parseRes(errorReply("<bizError errorCode=\"x\" errorMsg=\"" + msg + "\"/>"));
			fail();
		} catch (RAException e) {
			assertEquals(RAException.UNKNOW_CODE, e.getErrorCode());
		}
		try {
			// Here the message is the element's text, not a value attribute.
			XMLUtil.parseRes(errorReply("<runtimeException>" + msg + "</runtimeException>"));
			fail();
		} catch (RuntimeException e) {
			assertEquals(MESSAGE, e.getMessage());
		}
	}

	/**
	 * Wraps one error element in a failed reply whose serverEncoding names GBK.
	 */
	private static String errorReply(String error) {
		return "<res><isSuccess>false</isSuccess><errors><serverEncoding encoding=\"GBK\"/>" + error
				+ "</errors></res>";
	}
}
