/*
 * Operation names sent verbatim as the operationName argument of the web service request call; the
 * Ent group covers enterprise certificates and the User group individual ones, each with the same
 * eight actions.
 */
package zjca.ws.scxxkj.biz;

public interface Operations
{

	//企业相关证书服务
	public static final String ENT_SIGN = "EntSign";
	public static final String ENT_UPDATESUBJECT = "EntUpdateSubject";
	public static final String ENT_DELAY = "EntDelay";
	public static final String ENT_FROZEN = "EntFrozen";
	public static final String ENT_UNFROZEN = "EntUnfrozen";
	public static final String ENT_REVOKE = "EntRevoke";
	public static final String ENT_RESIGN = "EntResign";
	public static final String ENT_REISSUE = "EntReissue";
	
	//个人相关证书服务
	public static final String USER_SIGN = "UserSign";
	public static final String USER_UPDATESUBJECT = "UserUpdateSubject";
	public static final String USER_DELAY = "UserDelay";
	public static final String USER_FROZEN = "UserFrozen";
	public static final String USER_UNFROZEN = "UserUnfrozen";
	public static final String USER_REVOKE = "UserRevoke";
	public static final String USER_RESIGN = "UserResign";
	public static final String USER_REISSUE = "UserReissue";
}
