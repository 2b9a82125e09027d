/*
 * Receives the strings chosen in the options picker and joins them with single spaces, so "A", "B"
 * and "C" become "A B C".
 */
package com.zenbevex.useetv.fragments;

import com.bigkoo.pickerview.OnOptionsSelectListener;

import java.util.ArrayList;

class PickerSelectListener implements OnOptionsSelectListener{
	final PickerOpenClickListener pickerHolder;
	
	PickerSelectListener(PickerOpenClickListener pickerHolder)
	{
		this.pickerHolder = pickerHolder;
	}
	
    @Override
    public void onOptionsSelect(ArrayList<String> index) {
        StringBuffer tempStr = new StringBuffer();
        for (String item : index) {
        	tempStr.append(item);
        	tempStr.append(" ");
        }
        
        // Drops the trailing space added after the last item; an empty selection would make this
        // deleteCharAt(-1), which throws.
        tempStr.deleteCharAt(tempStr.length()-1);
        
        // The same joined text is stored as the location and shown in the area row.
        pickerHolder.fragment.userConfig.setLocation(tempStr.toString());
        pickerHolder.fragment.infoText.setText(tempStr.toString());
    }
}
