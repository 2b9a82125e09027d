/*
 * Handles the server reply to an add-favorite request for one channel. The reply is JSON with an
 * integer returncode and an optional errormsg, and the code chooses which toast to show. On
 * success the channel and every entry in the fragment's channel list with the same user id get
 * appVersion "1", and then the adapter is refreshed.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONObject;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;

class AddFavoriteCallback2 implements ReturnListener {
  final TvChannelsFragment fragment;
  final ProgramInfo channel;
  
  AddFavoriteCallback2(TvChannelsFragment f, ProgramInfo info)
  {
      fragment = f;
      channel = info;
  }
  
  
      /**
       * A transport-level failure shows only the generic request-failed toast. The code and
       * message are logged.
       */
      public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("TvChannelsFragment", "sdkAddFavotite onFailReturn,arg0= " + errorMsg + " ,arg1="
            + errorCode);

        ToastNotifier.getInstance().showMessage(R.string.message_add_favorite_request_fail);
      }

      public void onDataReturn(String data) {
        Logger.debug("TvChannelsFragment", "sdkAddFavotite:  onDataReturn,arg0= " + data);
        try {
          JSONObject jobj = new JSONObject(data);
          // getInt throws when returncode is missing or not numeric, which sends control to the
          // catch below.
          int errorcode = jobj.getInt("returncode");
          // optString yields an empty string when errormsg is absent, so the default branch never
          // sees null.
          String errorMsg = jobj.optString("errormsg");
          switch (errorcode) {
          // Three codes count as success: 0 and the two listed below it.
          case 0:
          case 70116905:
          case 80118910:
            Logger.debug("TvChannelsFragment", "add favourite success");
            channel.setAppVersion("1");
            ToastNotifier.getInstance().showMessage(R.string.message_add_favorite_success);
            if ((fragment.allChannels != null) && (fragment.allChannels.size() > 0)) {
              for (int i = 0; i < fragment.allChannels.size(); i++) {
                // The match is by user id, not by object identity, so copies of the channel held
                // in allChannels are updated too.
                if (channel.getUserId().equals(fragment.allChannels.get(i).getUserId())) {
                  fragment.allChannels.get(i).setAppVersion("1");
                }
              }
            }
            fragment.adapter.notifyDataSetChanged();
            break;
          case 4:
            ToastNotifier.getInstance().showMessage(R.string.message_favorite_out_of_limit);
            break;
          case 80118905:
          case 80118906:
          case 80118909:
            ToastNotifier.getInstance().showMessage(R.string.message_add_favorite_duplicate);
            break;
          // Unlisted codes fall back to the errormsg text. If it contains the digits 70118910, the
          // out-of-count message is shown. Otherwise the generic failure text is shown with the
          // code appended, for example "... 12".
          default:
            if (!StringUtils.isEmpty(errorMsg)
                && errorMsg.contains(String.valueOf(70118910))) {
              ToastNotifier.getInstance().showMessage(R.string.message_favorite_out_of_count);
            } else {
              ToastNotifier.getInstance().showMessage(
                      fragment.getResources().getString(R.string.message_add_favorite_fail)
                          + " " + errorcode);
            }
            break;
          }
        } catch (Exception e) {
          // Unparseable responses are logged and reported as a failed request.
          Logger.debug("TvChannelsFragment", e.getMessage());
          ToastNotifier.getInstance().showMessage(R.string.message_add_favorite_request_fail);
        }
      }
    }
