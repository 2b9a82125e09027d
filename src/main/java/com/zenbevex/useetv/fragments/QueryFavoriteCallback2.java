/*
 * Marks channels as favourites from the server's favourite list. Each entry in the program array
 * whose contentcode equals a channel's user id sets that channel's appVersion to "1". The fragment
 * then refilters and redraws.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class QueryFavoriteCallback2 implements ReturnListener {
  final TvChannelsFragment fragment;
  
  QueryFavoriteCallback2(TvChannelsFragment f)
  {
      fragment = f;
  }
  
   

      public void onDataReturn(String data) {
        Logger.debug("TvChannelsFragment", "query channel favorite:  onDataReturn,arg0= " + data);
        try {
          JSONObject object = new JSONObject(data);
          // A missing program array throws, and no channel is marked.
          JSONArray programlistJson = object.getJSONArray("program");
          for (int i = 0; i < programlistJson.length(); i++) {
            JSONObject programJson = programlistJson.getJSONObject(i);
            if (fragment.allChannels != null) {
              // Each favourite is checked against every channel, so the work grows with both list
              // sizes.
              for (int j = 0; j < fragment.allChannels.size(); j++) {
                if (fragment.allChannels.get(j).getUserId()
                    .equals(programJson.getString("contentcode"))) {
                  // This only sets "1" and never clears, so channels marked earlier stay marked.
                  fragment.allChannels.get(j).setAppVersion("1");
                }
              }
            }
          }
  
        } catch (Exception e) {
          Logger.debug("TvChannelsFragment", "query channel favorite: " + e.getMessage());
        }
        // Refiltering runs even after a parse failure, so the list is still redrawn.
        fragment.filterChannels(fragment.currentPosition);
        fragment.adapter.notifyDataSetChanged();
      }

      public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("TvChannelsFragment", "query channel favorite: onFailReturn,arg0= " + errorMsg
            + " ,arg1=" + errorCode);
      }

    }
