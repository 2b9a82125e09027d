/*
 * Maps an integer agent type to an Agent. Type 1 returns the AgentManager singleton; any other
 * type logs a warning and returns null.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.callback.AgentManager;

public class AgentFactory {

	public static final String TAG = AgentFactory.class.getSimpleName();
	
	public static Agent createAgent(int agentType){
		Agent agent = null;
		switch(agentType){
			case 1 :
				agent = AgentManager.getInstance();
				Logger.debug(TAG, "Use Agent " + agentType);
			break;
			default: 
				Logger.warn(TAG, "Agent type[" + agentType + "] not support.");
			break;
		}
		return agent;
	}
}
