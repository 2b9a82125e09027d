/*
 * A picker screen, started by MainActivity.showServiceList, that receives the discovered service
 * addresses in the "list" extra. It shows them in a ListView whose item clicks go to
 * ServiceItemClickListener, and the back key closes it. The adapter and the click listener receive
 * the activity itself, which gives them serviceNames and selectedItem.
 */
package com.zenbevex.useetv.remote.remoteclient;

import com.zenbevex.useetv.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ListView;

import java.util.ArrayList;

public class ToastPopwindow extends Activity
{
    ListView listView;

    String selectedItem = "";
    
    ArrayList<String> serviceNames = new ArrayList<String>();

    void initListView()
    {
        this.listView = (ListView) findViewById(R.id.list_view);
        
        // The adapter gets the activity, not the list, and is built before serviceNames is
        // replaced from the intent.
        ServiceListAdapter adapter = new ServiceListAdapter(this);
        this.listView.setAdapter(adapter);
        
        this.listView.setOnItemClickListener(new ServiceItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.toast_popwindow_layout);
        
        this.setTitle("");

        this.initListView();
        
        final Intent intent = getIntent();
        // Replaces the empty default list; the array-list extra is null if the caller did not set
        // it.
        this.serviceNames = intent.getStringArrayListExtra("list");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        Log.d("ToastPopwindow", "onKeyDown");
        
        // Back finishes the picker with no result set; false is returned for every key.
        if (KeyEvent.KEYCODE_BACK == keyCode)
        {
            finish();
        }
        return false;
    }
}
