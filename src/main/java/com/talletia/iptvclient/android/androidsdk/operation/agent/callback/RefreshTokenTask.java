/*
 * Periodic token refresh. While refreshInterval is positive, each run forces a refresh_token
 * handshake with no callback and reposts itself on the manager's handler that many milliseconds
 * later; otherwise it stops.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

class RefreshTokenTask
  implements Runnable
{
  final AgentManager manager;
  
  RefreshTokenTask(AgentManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    if (this.manager.refreshInterval > 0)
    {
      this.manager.grantType = "refresh_token";
      this.manager.performHandshake(null);
      this.manager.handler.postDelayed(this, this.manager.refreshInterval);
    }
  }
}
