package zjca.ws.scxxkj.biz;

/**
 * Reply of the RA service as XMLUtil.parseRes reads it from the data element.
 */
public class CertResponse
{
	private String signCert;
	private String encCert;
	private String certId;
	private String encryptedKeypair;
	private String symmCipher;
	private String symmAlg;
	private String authCode;
	/**
	 * Primitive, so false unless the reply sets it; the tests assert it is true after a sign.
	 */
	private boolean success;

	public String getSignCert()
	{
		return signCert;
	}

	public void setSignCert(String signCert)
	{
		this.signCert = signCert;
	}

	public String getEncCert()
	{
		return encCert;
	}

	public void setEncCert(String encCert)
	{
		this.encCert = encCert;
	}

	public String getCertId()
	{
		return certId;
	}

	public void setCertId(String certId)
	{
		this.certId = certId;
	}

	public String getEncryptedKeypair()
	{
		return encryptedKeypair;
	}

	public void setEncryptedKeypair(String encryptedKeypair)
	{
		this.encryptedKeypair = encryptedKeypair;
	}

	public String getSymmCipher()
	{
		return symmCipher;
	}

	public void setSymmCipher(String symmCipher)
	{
		this.symmCipher = symmCipher;
	}

	public String getSymmAlg()
	{
		return symmAlg;
	}

	public void setSymmAlg(String symmAlg)
	{
		this.symmAlg = symmAlg;
	}

	public String getAuthCode()
	{
		return authCode;
	}

	public void setAuthCode(String authCode)
	{
		this.authCode = authCode;
	}

	public boolean isSuccess()
	{
		return success;
	}

	public void setSuccess(boolean success)
	{
		this.success = success;
	}
}
