/*
 * Handles the server reply to a delete-favorite request for one channel. Three return codes count
 * as success. On success the channel and every entry in allChannels with the same user id get
 * appVersion "0", and the list is refiltered when the current position is 1. Any other code shows
 * the failure text followed by the server's errormsg.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONObject;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;

class DeleteFavoriteCallback2 implements ReturnListener {
 final TvChannelsFragment fragment;
  final ProgramInfo channel;
  
  DeleteFavoriteCallback2(TvChannelsFragment f, ProgramInfo info)
  {
      fragment = f;
      channel = info;
  }
  
      public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("TvChannelsFragment", "sdkDelFavorite onFailReturn,arg0= " + errorMsg + " ,arg1="
            + errorCode);
        ToastNotifier.getInstance().showMessage(R.string.message_delete_favorite_fail);
      }

      public void onDataReturn(String data) {
        Logger.debug("TvChannelsFragment", "sdkDelFavorite:  onDataReturn,arg0= " + data);
        try {
          JSONObject jobj = new JSONObject(data);
          // A missing or non-numeric returncode throws and ends in the catch's failure toast.
          int errorcode = jobj.getInt("returncode");
          // optString gives an empty string when errormsg is absent, so the toast text then ends
          // with a bare space.
          String errorMsg = jobj.optString("errormsg");
          switch (errorcode) {
          case 0:
          case 70116906:
          case 80118904:
            Logger.debug("TvChannelsFragment", "delete favorite successfully");
            channel.setAppVersion("0");
            ToastNotifier.getInstance().showMessage(R.string.message_delete_favorite_success);
            if ((fragment.allChannels != null) && (fragment.allChannels.size() > 0)) {
              for (int i = 0; i < fragment.allChannels.size(); i++) {
                if (channel.getUserId().equals(fragment.allChannels.get(i).getUserId())) {
                  fragment.allChannels.get(i).setAppVersion("0");
                }
              }
            }
            // Only position 1 is refiltered here, so removing a favourite shows up at once in that
            // view. Other positions just redraw.
            if (fragment.currentPosition == 1) {
              fragment.filterChannels(1);
            }
            fragment.adapter.notifyDataSetChanged();
            break;
  
          default:
            ToastNotifier.getInstance().showMessage(
                fragment.getResources().getString(R.string.message_delete_favorite_fail) + " "
                    + errorMsg);
          }
        } catch (Exception e) {
          // Unparseable responses are logged and reported as a failed request.
          Logger.debug("TvChannelsFragment", "sdkDelFavorite:" + e.getMessage());
          ToastNotifier.getInstance().showMessage(R.string.message_delete_favorite_fail);
        }
      }
    }
