/*
 * Runs each public job of ZjcaCertificateBuilder against FaceStandIn published in-process. It
 * covers enterprise sign-then-revoke and encrypted user sign-then-revoke, the connection probe
 * with the right key and a wrong key, and the exceptions raised by error replies. Every test
 * shares the class-level endpoint and config, which are set up once before any test runs.
 */
package zjca.ws.scxxkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.security.GeneralSecurityException;

import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import zjca.ws.scxxkj.biz.CertRequest;
import zjca.ws.scxxkj.biz.CertResponse;
import zjca.ws.scxxkj.biz.Config;
import zjca.ws.scxxkj.biz.ICertBuilder;
import zjca.ws.scxxkj.biz.RAException;
import zjca.ws.scxxkj.biz.VerifyException;
import zjca.ws.scxxkj.server.FaceStandIn;

/**
 * The library's jobs against the RA service stand-in, published in-process on a free port.
 */
public class ZjcaCertificateBuilderTest {

	private static final String KEY = "test-key";
	private static int port;
	private static Endpoint endpoint;
	private static Config config;

	@BeforeClass
	public static void publish() throws Exception {
		// Binding port 0 lets the system pick a free port; the socket is closed before publishing
		// so the endpoint can bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		endpoint = FaceStandIn.publish(port, KEY);
		config = config(KEY);
	}

	@AfterClass
	public static void stop() {
		endpoint.stop();
	}

	private static Config config(String key) {
		Config c = new Config();
		// Matches the address FaceStandIn.publish uses, plus ?wsdl for the client.
		c.setUrl("http://localhost:" + port + "/ws/face?wsdl");
		c.setEncKey(key);
		return c;
	}

	private static CertRequest request(String name, String certId, boolean enc) {
		CertRequest req = new CertRequest();
		req.setName(name);
		req.setCertId(certId);
		req.setEnc(enc);
		return req;
	}

	private static void signThenRevoke(ICertBuilder builder, boolean enc) throws Exception {
		CertResponse res = builder.sign(request("测试企业", null, enc), "ra-user", "app-key");
		assertTrue(res.isSuccess());
		assertNotNull(res.getCertId());
		assertNotNull(res.getSignCert());
		// Revoke needs only the certId from the sign reply and the same enc flag.
		assertTrue(builder.revoke(request(null, res.getCertId(), enc), "ra-user", "app-key"));
	}

	@Test
	public void enterpriseSignsThenRevokes() throws Exception {
		signThenRevoke(ZjcaCertificateBuilder.getEntCertBuilder(config, 10), false);
	}

	@Test
	public void userSignsThenRevokesEncrypted() throws Exception {
		signThenRevoke(ZjcaCertificateBuilder.getUserCertBuilder(config, 10), true);
	}

	@Test
	public void canBeConnectedOnlyWithTheRightKey() throws Exception {
		assertTrue(ZjcaCertificateBuilder.canBeConnected(config, 10));
		try {
			ZjcaCertificateBuilder.canBeConnected(config("wrong-key"), 10);
			fail();
		} catch (GeneralSecurityException e) {
			// the reply is not readable under another key
		}
	}

	@Test
	public void errorRepliesThrow() throws Exception {
		ICertBuilder builder = ZjcaCertificateBuilder.getEntCertBuilder(config, 10);
		try {
			builder.revoke(request(null, "never-issued", false), "ra-user", "app-key");
			fail();
		} catch (RAException e) {
			assertEquals(RAException.SEARCH_ERROR, e.getErrorCode());
		}
		try {
			builder.sign(request(" ", null, false), "ra-user", "app-key");
			fail();
		} catch (VerifyException e) {
			// a blank name is refused
		}
	}
}
