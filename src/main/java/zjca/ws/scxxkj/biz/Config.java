package zjca.ws.scxxkj.biz;

/**
 * Connection settings that the caller fills: the service's WSDL address and the AES key seed
 * shared with the service.
 */
public class Config
{
	private String url;
	private String encKey;

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getEncKey()
	{
		return encKey;
	}

	public void setEncKey(String encKey)
	{
		this.encKey = encKey;
	}
}
