/*
 * Holds the fields of one sign or revoke request as plain properties with no checks, so any field
 * may stay null and each call site fills only what its operation uses. In the example and tests, a
 * sign request carries a name and a revoke request carries the certId from the sign reply. Both
 * carry the same enc flag. The XMLUtil round-trip test shows certId, name, email, pwd and enc
 * coming back unchanged after formatReq then parseReq.
 */
package zjca.ws.scxxkj.biz;

/**
 * Certificate request sent to the RA service; XMLUtil.formatReq writes each property as an
 * element of the request XML. enc is false unless the caller asks for AES encryption.
 */
public class CertRequest
{
	private String req;
	private String certId;
	private String name;
	private String hrssCode;
	private String unitedCode;
	private String orgCode;
	private String icCode;
	private String taxCode;
	private String country;
	private String province;
	private String city;
	private String zipCode;
	private String fax;
	private String address;
	private String linkMan;
	private String email;
	private String linkIdCode;
	private String phone;
	private String linkMobile;
	private String innerCode;
	private String certPolicy;
	private String feeScale;
	private String encoding;
	private String keySn;
	private String paperType;
	private String paperCode;
	/**
	 * Round-trips through formatReq and parseReq as given, as XMLUtilTest checks.
	 */
	private String pwd;
	/**
	 * Primitive, so it is false until set; the example copies it from the sign request to the
	 * revoke request so both travel in the same form.
	 */
	private boolean enc;

	public String getReq()
	{
		return req;
	}

	public void setReq(String req)
	{
		this.req = req;
	}

	public String getCertId()
	{
		return certId;
	}

	public void setCertId(String certId)
	{
		this.certId = certId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getHrssCode()
	{
		return hrssCode;
	}

	public void setHrssCode(String hrssCode)
	{
		this.hrssCode = hrssCode;
	}

	public String getUnitedCode()
	{
		return unitedCode;
	}

	public void setUnitedCode(String unitedCode)
	{
		this.unitedCode = unitedCode;
	}

	public String getOrgCode()
	{
		return orgCode;
	}

	public void setOrgCode(String orgCode)
	{
		this.orgCode = orgCode;
	}

	public String getIcCode()
	{
		return icCode;
	}

	public void setIcCode(String icCode)
	{
		this.icCode = icCode;
	}

	public String getTaxCode()
	{
		return taxCode;
	}

	public void setTaxCode(String taxCode)
	{
		this.taxCode = taxCode;
	}

	public String getCountry()
	{
		return country;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public String getProvince()
	{
		return province;
	}

	public void setProvince(String province)
	{
		this.province = province;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getZipCode()
	{
		return zipCode;
	}

	public void setZipCode(String zipCode)
	{
		this.zipCode = zipCode;
	}

	public String getFax()
	{
		return fax;
	}

	public void setFax(String fax)
	{
		this.fax = fax;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public String getLinkMan()
	{
		return linkMan;
	}

	public void setLinkMan(String linkMan)
	{
		this.linkMan = linkMan;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getLinkIdCode()
	{
		return linkIdCode;
	}

	public void setLinkIdCode(String linkIdCode)
	{
		this.linkIdCode = linkIdCode;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public String getLinkMobile()
	{
		return linkMobile;
	}

	public void setLinkMobile(String linkMobile)
	{
		this.linkMobile = linkMobile;
	}

	public String getInnerCode()
	{
		return innerCode;
	}

	public void setInnerCode(String innerCode)
	{
		this.innerCode = innerCode;
	}

	public String getCertPolicy()
	{
		return certPolicy;
	}

	public void setCertPolicy(String certPolicy)
	{
		this.certPolicy = certPolicy;
	}

	public String getFeeScale()
	{
		return feeScale;
	}

	public void setFeeScale(String feeScale)
	{
		this.feeScale = feeScale;
	}

	public String getEncoding()
	{
		return encoding;
	}

	public void setEncoding(String encoding)
	{
		this.encoding = encoding;
	}

	public String getKeySn()
	{
		return keySn;
	}

	public void setKeySn(String keySn)
	{
		this.keySn = keySn;
	}

	public String getPaperType()
	{
		return paperType;
	}

	public void setPaperType(String paperType)
	{
		this.paperType = paperType;
	}

	public String getPaperCode()
	{
		return paperCode;
	}

	public void setPaperCode(String paperCode)
	{
		this.paperCode = paperCode;
	}

	public String getPwd()
	{
		return pwd;
	}

	public void setPwd(String pwd)
	{
		this.pwd = pwd;
	}

	/**
	 * Boolean getter named getEnc, not isEnc; callers must use this name.
	 */
	public boolean getEnc()
	{
		return enc;
	}

	public void setEnc(boolean enc)
	{
		this.enc = enc;
	}
}
