/*
 * Checked exception for certificate service failures that carries a numeric error code beside the
 * message; codes are grouped by range, with 1 to 4 for workflow stages, 101 for verification, 201
 * and 400 for XML problems, 300 for certificate type, 500 and 501 for missing policy or
 * application, and -1 for unknown.
 */
package zjca.ws.scxxkj.biz;

public class RAException extends Exception
{
	private static final long serialVersionUID = 1L;
	// 错误类型
	
	// 申请错误
	public static final int APPLY_ERROR = 1;
	// 审核错误
	public static final int REVIEW_ERROR = 2;
	// 签发错误
	public static final int SIGN_ERROR = 3;
	// 查询错误
	public static final int SEARCH_ERROR = 4;
	// 验证时，取出的参数为空
	public static final int VERIFY_EMPTY_RA_USERID = 101;
	
	// 解析XML取出的内容有误
	public static final int PARSE_VALIABLE_ERROR = 201;
	
	// 证书类型有误
	public static final int UNSUPPORTED_CERTIFICATE_TYPE = 300;

	// 解析XML出错
	public static final int XML_PARSE_ERROR = 400;
	
	// 证书策略未找到
	public static final int CERT_POLICY_NOTFOUND = 500;
	//应用不存在
	public static final int APP_NOTFOUNT = 501;
	// 未知错误
	public static final int UNKNOW_CODE = -1;
	private int errorCode;

	public RAException(int errorCode, String msg)
	{
		super(msg);
		this.errorCode = errorCode;
	}
	
	/**
	 * Reuses the cause's message, so passing a null cause throws NullPointerException.
	 */
	public RAException(int errorCode, Throwable t) {
		this(errorCode, t.getMessage(), t);
	}

	public RAException(int errorCode, String msg, Throwable t)
	{
		super(msg, t);
		this.errorCode = errorCode;
	}

	public int getErrorCode()
	{
		return this.errorCode;
	}
}
