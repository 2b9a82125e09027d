/*
 * Pairs a Request with its Response and a tag, so that keys can be matched by request alone.
 */
package com.talletia.iptvclient.android.androidsdk.operation.message;

/**
 * 请求键值
 */

public class RequestKey
{
	
	/**
	 * 请求参数对象
	 */
	private Request source;
	
	/**
	 * 响应对象
	 */
	private Response target;
	
	private String tag = null;
	
	public Request getSource()
	{
		return source;
	}
	
	public void setSource(Request source)
	{
		this.source = source;
	}
	
	public void setTarget(Response target)
	{
		this.target = target;
	}
	
	public void setTag(String tag)
	{
		this.tag = tag;
	}
	
	public Response getTarget()
	{
		return target;
	}
	
	public String getTag()
	{
		return tag;
	}

	/**
     * 判断两个对象是否相等
     *
     * @param obj
     *            对象
     * @return 相等：true，不等： false
     */
    @Override
    public boolean equals(Object obj)
    {
    	if (!(obj instanceof RequestKey))
    	{
    		return false;
    	}
    	
    	RequestKey key = (RequestKey)obj;
    	// Equality and hashCode depend only on source, so two keys with the same Request but
    	// different targets or tags are equal; source must be set before a key is compared or
    	// hashed.
    	return source.equals(key.source);
    }

    @Override
    public int hashCode()
    {
    	return source.hashCode();
    }

}
