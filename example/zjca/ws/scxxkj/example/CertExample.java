package zjca.ws.scxxkj.example;

import zjca.ws.scxxkj.ZjcaCertificateBuilder;
import zjca.ws.scxxkj.biz.CertRequest;
import zjca.ws.scxxkj.biz.CertResponse;
import zjca.ws.scxxkj.biz.Config;
import zjca.ws.scxxkj.biz.ICertBuilder;

/**
 * Example of the library in use: probes the service, signs a certificate and revokes it.
 * Arguments: the WSDL URL, the AES key, ent or user, a name, and optionally enc.
 */
public class CertExample {

	public static void main(String[] args) throws Exception {
		Config config = new Config();
		config.setUrl(args[0]);
		config.setEncKey(args[1]);
		System.out.println("canBeConnected: " + ZjcaCertificateBuilder.canBeConnected(config, 30));

		ICertBuilder builder = "user".equals(args[2]) ? ZjcaCertificateBuilder.getUserCertBuilder(config, 30)
				: ZjcaCertificateBuilder.getEntCertBuilder(config, 30);
		CertRequest req = new CertRequest();
		req.setName(args[3]);
		req.setEnc(args.length > 4 && "enc".equals(args[4]));
		CertResponse res = builder.sign(req, "ra-user-1", "app-key-1");
		System.out.println("certId: " + res.getCertId());
		System.out.println("signCert: " + res.getSignCert());

		CertRequest revokeReq = new CertRequest();
		revokeReq.setCertId(res.getCertId());
		revokeReq.setEnc(req.getEnc());
		System.out.println("revoked: " + builder.revoke(revokeReq, "ra-user-1", "app-key-1"));
	}
}
