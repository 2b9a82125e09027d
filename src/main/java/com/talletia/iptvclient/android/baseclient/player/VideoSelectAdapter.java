/*
 * Feeds the popup's list of video-quality codes into a list view. Each row shows a label chosen
 * from its code, plus a check icon when the code matches the popup's selectedItem. Rows are
 * recycled through a holder kept in the view tag. Binding a matching row also writes its position
 * into the popup's selectedIndex, so selectedIndex is set only once that row has been drawn.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

public class VideoSelectAdapter extends BaseAdapter
{
    final VideoSelectPopup vsp;
    
    LayoutInflater inflater;

    @Override
    public int getCount()
    {
        // A null list reports zero rows, so getView is never reached for it.
        return vsp.items == null ? 0 : vsp.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return vsp.items == null ? null : vsp.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SubtitleItemHolder holder = null;
        // New rows are inflated and their views found and sized once; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.player_videoselect_list_item, null);
            holder = new SubtitleItemHolder(vsp);
            holder.icon = (ImageView) convertView.findViewById(R.id.imgview_video_selected);
            holder.title = (TextView) convertView.findViewById(R.id.txtvew_full_screen_video);
            DisplayHelper.adaptView(holder.icon);
            DisplayHelper.adaptView(holder.title);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SubtitleItemHolder) convertView.getTag();
        }
        
        String value = vsp.items.get(position);
        
        // Codes "1", "2", "4" and "5" map to label strings. Any other code leaves the title as it
        // was, which on a recycled row is the previous row's label.
        if ("1".equals(value))
        {
            holder.title.setText(R.string.play_vedio_type_sd);
        }
        else if("2".equals(value))
        {
        	holder.title.setText(R.string.play_vedio_type_sd_h);
        }
        else if("4".equals(value))
        {
            holder.title.setText(R.string.play_vedio_type_hd);
        }
        else if("5".equals(value))
        {
            holder.title.setText(R.string.play_vedio_type_local);
        }
        
        // selectedItem must be non-null here. selectedIndex follows the last matching row drawn:
        // if row 2 holds the selected code, drawing it sets selectedIndex to 2.
        if (vsp.selectedItem.equals(value))
        {
            holder.icon.setVisibility(View.VISIBLE);
            vsp.selectedIndex = position;
        }
        else
        {
            holder.icon.setVisibility(View.GONE);
            
        }
        return convertView;
    }

    public VideoSelectAdapter(VideoSelectPopup videoselectpopup)
    {
        super();
        vsp = videoselectpopup;
        inflater = (LayoutInflater) vsp.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
