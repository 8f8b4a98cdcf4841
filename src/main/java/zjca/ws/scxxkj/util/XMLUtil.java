/*
 * Converts certificate request and response objects to and from XML using dom4j. formatReq and
 * formatRes build flat elements with one child per field. parseReq reads a request back by child
 * name. parseRes reads an isSuccess flag on the root. On success it fills a CertResponse from a
 * data child. On failure it decodes a Base64 error from an errors child and throws it as an
 * exception. Both parse methods share parseDocument, which turns off external entities and DTD
 * loading before reading.
 */
package zjca.ws.scxxkj.util;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import javax.security.auth.login.LoginException;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.tree.DefaultElement;
import org.xml.sax.SAXException;

import zjca.ws.scxxkj.biz.CertRequest;
import zjca.ws.scxxkj.biz.CertResponse;
import zjca.ws.scxxkj.biz.RAException;
import zjca.ws.scxxkj.biz.VerifyException;

public class XMLUtil {
	/**
	 * These are the root tag names for built elements. The parse methods never check the root's
	 * name.
	 */
	private static final String TAG_REQ = "req";
	private static final String TAG_RES = "res";
	
	
	/**
	 * These child names are shared by formatReq and parseReq, so changing one changes both the
	 * written and the read format.
	 */
	private static final String REQ_REQ = "req";
	private static final String REQ_CERT_ID = "certId";
	private static final String REQ_NAME = "name";
	private static final String REQ_HRSS_CODE = "hrssCode";
	private static final String REQ_UNITED_CODE = "unitedCode";
	private static final String REQ_ORG_CODE = "orgCode";
	private static final String REQ_IC_CODE = "icCode";
	private static final String REQ_TAX_CODE = "taxCode";
	private static final String REQ_COUNTRY = "country";
	private static final String REQ_PROVINCE = "province";
	private static final String REQ_CITY = "city";
	private static final String REQ_ZIP_CODE = "zipCode";
	private static final String REQ_FAX = "fax";
	private static final String REQ_ADDRESS = "address";
	private static final String REQ_LINK_MAN = "linkMan";
	private static final String REQ_EMAIL = "email";
	private static final String REQ_LINK_ID_CODE = "linkIdCode";
	private static final String REQ_PHONE = "phone";
	private static final String REQ_LINK_MOBILE = "linkMobile";
	private static final String REQ_INNER_CODE = "innerCode";
	private static final String REQ_ENC = "enc";
	private static final String REQ_CERT_POLICY = "certPolicy";
	private static final String REQ_FEE_SCALE = "feeScale";
	private static final String REQ_ENCODING = "encoding";
	private static final String REQ_KEY_SN = "keySn";
	private static final String REQ_PAPER_TYPE = "paperType";
	private static final String REQ_PAPER_CODE = "paperCode";
	private static final String REQ_PWD = "pwd";
	
	/**
	 * These are child names for responses. formatRes writes them directly under res. parseRes
	 * reads the same names inside a data child and reads isSuccess from the root.
	 */
	private static final String RES_DATA = "data";
	private static final String RES_SIGN_CERT = "signCert";
	private static final String RES_ENC_CERT = "encCert";
	private static final String RES_CERT_ID = "certId";
	private static final String RES_ENCRYPTED_KEYPAIR = "encryptedKeypair";
	private static final String RES_SYMM_CIPHER = "symmCipher";
	private static final String RES_SYMM_ALG = "symmAlg";
	private static final String RES_AUTH_CODE = "authCode";
	private static final String RES_SUCCESS = "success";
	private static final String RES_IS_SUCCESS = "isSuccess";
	
	/**
	 * These are children of errors in a failure response. parseRes checks them in this order:
	 * login, verify (named "error"), business, runtime.
	 */
	private static final String RES_ERRORS = "errors";
	private static final String RES_LOGIN_ERROR = "loginError";
	private static final String RES_BIZ_ERROR = "bizError";
	private static final String RES_VERIFY_ERROR = "error";
	private static final String RES_RUNTIME_ERROR = "runtimeException";
	
	
	/**
	 * 格式化响应信息
	 * 
	 * @param response 证书业务响应数据
	 * @return 响应数据的XML封装
	 */
	public static Element formatRes(CertResponse response) {
		// A null response yields an empty res element. Otherwise every field is written, even when
		// blank, so the output always has eight children. parseRes expects an isSuccess flag and a
		// data wrapper, which this output does not have, so the two formats differ.
		DefaultElement resElement = new DefaultElement(TAG_RES);
		if (response != null) {
			addElement(resElement, RES_SIGN_CERT, response.getSignCert());
			addElement(resElement, RES_ENC_CERT, response.getEncCert());
			addElement(resElement, RES_CERT_ID, response.getCertId());
			addElement(resElement, RES_ENCRYPTED_KEYPAIR, response.getEncryptedKeypair());
			addElement(resElement, RES_SYMM_CIPHER, response.getSymmCipher());
			addElement(resElement, RES_SYMM_ALG, response.getSymmAlg());
			addElement(resElement, RES_AUTH_CODE, response.getAuthCode());
			// The flag is always written as "true" or "false".
			addElement(resElement, RES_SUCCESS, Boolean.toString(response.isSuccess()));
		}
		return resElement;
	}
	
	
	
	/**
	 * 格式化请求信息
	 * 
	 * @param request 证书业务请求实体类
	 * @return 请求数据的XML封装
	 */
	public static Element formatReq(CertRequest request) {
		// A null request yields an empty req element. Otherwise all 28 fields are written, with
		// blank values as empty text.
		DefaultElement reqElement = new DefaultElement(TAG_REQ);
		if (request != null) {
			addElement(reqElement, REQ_REQ, request.getReq());
			addElement(reqElement, REQ_CERT_ID, request.getCertId());
			addElement(reqElement, REQ_NAME, request.getName());
			addElement(reqElement, REQ_HRSS_CODE, request.getHrssCode());
			addElement(reqElement, REQ_UNITED_CODE, request.getUnitedCode());
			addElement(reqElement, REQ_ORG_CODE, request.getOrgCode());
			addElement(reqElement, REQ_IC_CODE, request.getIcCode());
			addElement(reqElement, REQ_TAX_CODE, request.getTaxCode());
			addElement(reqElement, REQ_COUNTRY, request.getCountry());
			addElement(reqElement, REQ_PROVINCE, request.getProvince());
			addElement(reqElement, REQ_CITY, request.getCity());
			addElement(reqElement, REQ_ZIP_CODE, request.getZipCode());
			addElement(reqElement, REQ_FAX, request.getFax());
			addElement(reqElement, REQ_ADDRESS, request.getAddress());
			addElement(reqElement, REQ_LINK_MAN, request.getLinkMan());
			addElement(reqElement, REQ_EMAIL, request.getEmail());
			addElement(reqElement, REQ_LINK_ID_CODE, request.getLinkIdCode());
			addElement(reqElement, REQ_PHONE, request.getPhone());
			addElement(reqElement, REQ_LINK_MOBILE, request.getLinkMobile());
			addElement(reqElement, REQ_INNER_CODE, request.getInnerCode());
			// String concatenation turns the enc value into text, so true becomes "true". parseReq
			// reads this back with Boolean.valueOf.
			addElement(reqElement, REQ_ENC, request.getEnc() + "");
			addElement(reqElement, REQ_CERT_POLICY, request.getCertPolicy());
			addElement(reqElement, REQ_FEE_SCALE, request.getFeeScale());
			addElement(reqElement, REQ_ENCODING, request.getEncoding());
			addElement(reqElement, REQ_KEY_SN, request.getKeySn());
			addElement(reqElement, REQ_PAPER_TYPE, request.getPaperType());
			addElement(reqElement, REQ_PAPER_CODE, request.getPaperCode());
			// parseReq finds children by name, so the order of these calls does not affect
			// reading.
			addElement(reqElement, REQ_PWD, request.getPwd());
		}
		return reqElement;
	}

	/**
	 * 在指定的父元素中添加指定名称的子元素
	 * 
	 * @param parent 所在的父元素
	 * @param name 需要添加子元素的名称
	 * @param text 解析出该元素的字符串值，并将其写入至该元素中
	 * @return 添加后的父元素
	 */
	private static DefaultElement addElement(DefaultElement parent, String name, String text) {
		// null, "" and whitespace-only text such as "  " are all written as "", so the child is
		// always created. The parent is returned for chaining, but the callers here ignore it.
		if (StringUtils.isBlank(text)) {
			text = "";
		}
		DefaultElement element = new DefaultElement(name);
		element.setText(text);
		parent.add(element);
		return parent;
	}

	/**
	 * 解析XML文本，不加载外部实体和外部DTD
	 */
	private static Document parseDocument(String xml) throws DocumentException {
		// A failure to set any feature is rethrown as DocumentException. Callers turn that
		// exception into an RAException with XML_PARSE_ERROR, the same as malformed XML.
		SAXReader reader = new SAXReader();
		try {
			// These three features stop the parser from fetching external general entities,
			// external parameter entities and external DTDs named in the text.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			throw new DocumentException(e.getMessage(), e);
		}
		// The text is read through a StringReader, so the parser reads already-decoded characters
		// and does not decode bytes by the prolog's encoding declaration.
		return reader.read(new StringReader(xml));
	}

	
	/**
	 * 解析响应信息
	 * 
	 * @param xmlBytes 响应数据的XML封装
	 */
	public static CertResponse parseRes(byte[] xmlBytes) throws RAException, LoginException, VerifyException, UnsupportedEncodingException {
		// The bytes are decoded with the platform default charset before parsing.
		return parseRes(new String(xmlBytes));
	}
	
	
	/**
	 * 解析响应信息
	 * 
	 * @param xml 响应数据的XML封装
	 */
	public static CertResponse parseRes(String xml) throws RAException, LoginException, VerifyException, UnsupportedEncodingException  {
		// The outcome is chosen by the isSuccess child of the root. If it is missing or not
		// "true", the failure branch runs.
		CertResponse response = new CertResponse();
		Document document = null;
		
		
		try {
			document = parseDocument(xml);
		} catch (DocumentException e1) {
			// The parser's own message is dropped, and a fixed text is thrown in its place.
			throw new RAException(RAException.XML_PARSE_ERROR, "XML解析失败，请检查XML格式是否正确！");
		}
		
		Element root = document.getRootElement();
		if (root == null) {
			throw new RAException(RAException.XML_PARSE_ERROR, "XML解析失败，XML内容为空！");
		}
		
		// 先判断是操作成功还是操作失败
		Element isSuccessElement = root.element(RES_IS_SUCCESS);
		boolean isSuccess = false;
		if (isSuccessElement != null) {
			String text = isSuccessElement.getText();
			// The match ignores case but not whitespace, so "TRUE" counts as success and " true"
			// does not.
			if (text.equalsIgnoreCase("true")) {
				isSuccess = true;
			}
		}
		
		// 操作成功
		if (isSuccess) {
			// A success response must contain a data child, because it is dereferenced below
			// without a null check.
			Element dataElement = root.element(RES_DATA);
			
			// Each field below is set only when its child exists and has non-blank text. Otherwise
			// the response keeps its default value.
			Element signCert = dataElement.element(RES_SIGN_CERT);
			if (signCert != null) {
				String text = signCert.getText();
				if (StringUtils.isNotBlank(text)) {
					response.setSignCert(text);
				}
			}
			
			Element encCert = dataElement.element(RES_ENC_CERT);
			if (encCert != null) {
				String text = encCert.getText();
				if (StringUtils.isNotBlank(text)) {
					response.setEncCert(text);
				}
			}
			
			Element encryptedKeypair = dataElement.element(RES_ENCRYPTED_KEYPAIR);
			if (encryptedKeypair != null) {
				String text = encryptedKeypair.getText();
				if (StringUtils.isNotBlank(text)) {
					response.setEncryptedKeypair(text);
				}
			}
			
			Element symmCipher = dataElement.element(RES_SYMM_CIPHER);
			if (symmCipher != null) {
				String text = symmCipher.getText();
				if (StringUtils.isNotBlank(text)) {
					response.setSymmCipher(text);
				}
			}
			
			Element symmAlg = dataElement.element(RES_SYMM_ALG);
			if (symmAlg != null) {
				String text = symmAlg.getText();
				if (StringUtils.isNotBlank(text)) {
					response.setSymmAlg(text);
				}
			}
			
			
			Element eCertId = dataElement.element(RES_CERT_ID);
			if (eCertId != null) {
				String text = eCertId.getText();
				if (StringUtils.isNotBlank(text)) {
					response.setCertId(text);
				}
			}
			
			Element authCode = dataElement.element(RES_AUTH_CODE);
			if (authCode != null) {
				String text = authCode.getText();
				if (StringUtils.isNotBlank(text)) {
					response.setAuthCode(text);
				}
			}
			
			Element success = dataElement.element(RES_SUCCESS);
			if (success != null) {
				String text = success.getText();
				if (StringUtils.isNotBlank(text)) {
					// Boolean.valueOf gives true only for "true" in any case. "yes" or "1" give
					// false.
					response.setSuccess(Boolean.valueOf(text));
				}
			}
			
			
		// 操作失败
		} else {
			// A failure response must contain errors and its serverEncoding child. The encoding
			// attribute names the charset used to read every decoded message below. An unknown
			// name makes new String throw UnsupportedEncodingException.
			Element errors = root.element(RES_ERRORS);
			String encoding = errors.element("serverEncoding").attributeValue("encoding");
			// Only the first error kind found is thrown, so a loginError hides any later error
			// kinds.
			Element loginError = errors.element(RES_LOGIN_ERROR);
			if (loginError != null) {
				String rawText = loginError.attributeValue("value");
				// The value attribute holds Base64 text. It is decoded to bytes and read in the
				// server encoding.
				String decodingText = new String(Base64.decode(rawText), encoding);
				throw new LoginException(decodingText);
			}
			
			Element error = errors.element(RES_VERIFY_ERROR);
			if (error != null) {
				String rawText = error.attributeValue("value");
				String decodingText = new String(Base64.decode(rawText), encoding);
				throw new VerifyException(decodingText);
			}
			
			Element bizError = errors.element(RES_BIZ_ERROR);
			if (bizError != null) {
				String errorCode = bizError.attributeValue("errorCode");
				Integer code;
				try {
					// A missing or non-numeric errorCode makes Integer.valueOf throw
					// NumberFormatException, so "12a" becomes UNKNOW_CODE.
					code = Integer.valueOf(errorCode);
				} catch (NumberFormatException e) {
					code = RAException.UNKNOW_CODE;
				}
				// Here the message is in the errorMsg attribute, not the value attribute used by
				// the other error kinds.
				String errorMsgRaw = bizError.attributeValue("errorMsg");
				String errorMsg = new String(Base64.decode(errorMsgRaw), encoding);
				throw new RAException(code.intValue(), errorMsg);
			}
			
			Element runtimeException = errors.element(RES_RUNTIME_ERROR);
			if (runtimeException != null) {
				// The runtime error message is taken from the element text, not from an attribute.
				String rawText = runtimeException.getText();
				String decodingText = new String(Base64.decode(rawText), encoding);
				throw new RuntimeException(decodingText);
			}
		}
		
		
		// This point is reached only on success, or when errors contains none of the four kinds.
		// In that second case the response keeps all its defaults.
		return response;
	}

	
	/**
	 * 解析请求信息
	 * 
	 * @param xml 请求数据的XML封装
	 */
	public static CertRequest parseReq(String xml) throws RAException {
		// The root's direct children are read by name, and the root tag name is not checked. If a
		// name repeats, dom4j's element(name) returns the first match. A field whose child is
		// missing or blank is left unset.
		CertRequest request = new CertRequest();
		Document document = null;
		try {
			document = parseDocument(xml);
		} catch (DocumentException e1) {
			// Malformed XML and a failure to set a parser feature both end up as this
			// XML_PARSE_ERROR.
			throw new RAException(RAException.XML_PARSE_ERROR, "XML解析失败，请检查XML格式是否正确！");
		}
		
		Element root = document.getRootElement();
		if (root == null) {
			throw new RAException(RAException.XML_PARSE_ERROR, "XML解析失败，XML内容为空！");
		}
		
		Element reqE = root.element(REQ_REQ);
		if (reqE != null) {
			String text = reqE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setReq(text);
			}
		}
		
		Element certIdE = root.element(REQ_CERT_ID);
		if (certIdE != null) {
			String text = certIdE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setCertId(text);
			}
		}
		
		Element nameE = root.element(REQ_NAME);
		if (nameE != null) {
			String text = nameE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setName(text);
			}
		}
		
		Element hrssCodeE = root.element(REQ_HRSS_CODE);
		if (hrssCodeE != null) {
			String text = hrssCodeE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setHrssCode(text);
			}
		}
		
		Element unitedCodeE = root.element(REQ_UNITED_CODE);
		if (unitedCodeE != null) {
			String text = unitedCodeE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setUnitedCode(text);
			}
		}
		
		Element orgCodeE = root.element(REQ_ORG_CODE);
		if (orgCodeE != null) {
			String text = orgCodeE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setOrgCode(text);
			}
		}
		
		Element icCodeE = root.element(REQ_IC_CODE);
		if (icCodeE != null) {
			String text = icCodeE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setIcCode(text);
			}
		}
		
		Element taxCodeE = root.element(REQ_TAX_CODE);
		if (taxCodeE != null) {
			String text = taxCodeE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setTaxCode(text);
			}
		}
		
		Element countryE = root.element(REQ_COUNTRY);
		if (countryE != null) {
			String text = countryE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setCountry(text);
			}
		}
		
		Element provinceE = root.element(REQ_PROVINCE);
		if (provinceE != null) {
			String text = provinceE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setProvince(text);
			}
		}
		
		Element cityE = root.element(REQ_CITY);
		if (cityE != null) {
			String text = cityE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setCity(text);
			}
		}
		
		Element zipCodeE = root.element(REQ_ZIP_CODE);
		if (zipCodeE != null) {
			String text = zipCodeE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setZipCode(text);
			}
		}
		
		Element faxE = root.element(REQ_FAX);
		if (faxE != null) {
			String text = faxE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setFax(text);
			}
		}
		
		Element addressE = root.element(REQ_ADDRESS);
		if (addressE != null) {
			String text = addressE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setAddress(text);
			}
		}
		
		Element linkManE = root.element(REQ_LINK_MAN);
		if (linkManE != null) {
			String text = linkManE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setLinkMan(text);
			}
		}
		
		Element emailE = root.element(REQ_EMAIL);
		if (emailE != null) {
			String text = emailE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setEmail(text);
			}
		}
		
		Element linkIdCodeE = root.element(REQ_LINK_ID_CODE);
		if (linkIdCodeE != null) {
			String text = linkIdCodeE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setLinkIdCode(text);
			}
		}
		
		Element phoneE = root.element(REQ_PHONE);
		if (phoneE != null) {
			String text = phoneE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setPhone(text);
			}
		}
		
		Element linkMobileE = root.element(REQ_LINK_MOBILE);
		if (linkMobileE != null) {
			String text = linkMobileE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setLinkMobile(text);
			}
		}
		
		Element innerCodeE = root.element(REQ_INNER_CODE);
		if (innerCodeE != null) {
			String text = innerCodeE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setInnerCode(text);
			}
		}
		
		Element encE = root.element(REQ_ENC);
		if (encE != null) {
			String text = encE.getText();
			if (StringUtils.isNotBlank(text)) {
				// Any text other than "true" in any case sets enc to false. For example, "yes"
				// gives false.
				request.setEnc(Boolean.valueOf(text));
			}
		}
		
		Element certPolicyE = root.element(REQ_CERT_POLICY);
		if (certPolicyE != null) {
			String text = certPolicyE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setCertPolicy(text);
			}
		}
		
		Element feeScaleE = root.element(REQ_FEE_SCALE);
		if (feeScaleE != null) {
			String text = feeScaleE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setFeeScale(text);
			}
		}
		
		Element encodingE = root.element(REQ_ENCODING);
		if (encodingE != null) {
			String text = encodingE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setEncoding(text);
			}
		}
		
		Element keySnE = root.element(REQ_KEY_SN);
		if (keySnE != null) {
			String text = keySnE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setKeySn(text);
			}
		}
		
		Element paperTypeE = root.element(REQ_PAPER_TYPE);
		if (paperTypeE != null) {
			String text = paperTypeE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setPaperType(text);
			}
		}
		
		Element paperCodeE = root.element(REQ_PAPER_CODE);
		if (paperCodeE != null) {
			String text = paperCodeE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setPaperCode(text);
			}
		}
		
		Element pwdE = root.element(REQ_PWD);
		if (pwdE != null) {
			String text = pwdE.getText();
			if (StringUtils.isNotBlank(text)) {
				request.setPwd(text);
			}
		}
		
		// Unlike parseRes, there is no success flag or error section. The returned request may
		// have every field unset.
		return request;
	}
}
