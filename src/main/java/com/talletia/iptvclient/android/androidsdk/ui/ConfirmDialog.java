/*
 * Builds and shows a confirmation dialog from a caller-supplied layout, with either a confirm and
 * a cancel button or a single confirm button. Each constructor creates an AlertDialog, shows it,
 * swaps in the inflated layout, and keeps the title, message and button views found by id in
 * fields. Button clicks call the DialogListener and then dismiss the dialog. The setters and
 * updateTexts later change those stored views, so they only work after a constructor has found
 * them.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * Confirmation dialog that is used to show confirmation messages.
 */
public class ConfirmDialog
{
    /**
     * Shared by every instance and applied to the buttons in both constructors.
     */
    private static Typeface typeface = null;

    private TextView titleText = null;
    private TextView messageText = null;
    private TextView extraText = null;

    private Button positiveButton = null;
    private Button negativeButton = null;

    /**
     * Assigned only when the buttons are found; the click and cancel handlers use the constructor
     * parameter instead.
     */
    DialogListener listener = null;

    private VideoEventListener dialogHelper = null;

    /**
     * Stays null unless the constructor found its buttons, and then dismiss and updateTexts do
     * nothing.
     */
    Dialog dialog = null;
    private TextView subtitleText = null;

    private TextView footerText = null;
    boolean cancelable = true;

    /**
     * Leaves every view and the dialog null.
     */
    public ConfirmDialog()
    {

    }

    /**
     * Construction function for ConfirmDialog with a positive and a negative button
     */
    public ConfirmDialog(Context context, int theme, int layoutId, int containerId, int titleTextViewID, int messageTextViewID,
            int positiveButtonID, int negativeButtonID, DialogListener listener)
    {
        // With no context nothing is built, and all fields stay null.
        if (null == context)
        {
            Logger.error("ConfirmDialog",
                    "create ConfirmDialog failed, context is null");
            return;
        }
        AlertDialog alertDialog = (new AlertDialog.Builder(context, theme)).create();
        // Touching outside does not cancel, but the back key still cancels while the dialog is
        // cancelable, which reaches onCancel below.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                if (null != listener)
                {
                    listener.onCancel();
                }
            }
        });
        // Showing first lets the AlertDialog build its own content, so the custom view set on the
        // window afterwards replaces it instead of being overwritten.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        LayoutInflater inflatar = window.getLayoutInflater();
        View bv = inflatar.inflate(layoutId, null);
        // The root view is adjusted even when containerId is not positive.
        DisplayHelper.adjustView(bv);
        window.setContentView(bv);

        titleText = (TextView) window.findViewById(titleTextViewID);
        messageText = (TextView) window.findViewById(messageTextViewID);

        positiveButton = (Button) window.findViewById(positiveButtonID);
        negativeButton = (Button) window.findViewById(negativeButtonID);

        // An id of 0 or below skips the container and child adjustments. For example, containerId
        // 0 leaves the title, message and buttons at their inflated sizes.
        if (containerId > 0)
        {
            // The listener's layout params go only to a LinearLayout or RelativeLayout container.
            // A container of another type gets no params, but its children below are still
            // adjusted.
            if (window.findViewById(containerId) instanceof LinearLayout)
            {
                LinearLayout containerLayout = (LinearLayout) window.findViewById(containerId);
                if ((null != listener) && null != listener.getLayoutParams())
                {
                    containerLayout.setLayoutParams(listener.getLayoutParams());
                }
                DisplayHelper.adjustView(containerLayout);
            }
            else if (window.findViewById(containerId) instanceof RelativeLayout)
            {
                RelativeLayout containerLayout = (RelativeLayout) window.findViewById(containerId);
                if ((null != listener) && null != listener.getLayoutParams())
                {
                    containerLayout.setLayoutParams(listener.getLayoutParams());
                }
                DisplayHelper.adjustView(containerLayout);
            }
            DisplayHelper.adjustView(titleText);
            DisplayHelper.adjustView(messageText);
            DisplayHelper.adjustView(positiveButton);
            DisplayHelper.adjustView(negativeButton);
        }

        // Lets a message longer than the view's height scroll.
        messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Both buttons must be found. Otherwise the dialog is still shown, but no click handlers
        // are set and the listener and dialog fields stay null.
        if (null != positiveButton && null != negativeButton)
        {
            positiveButton.setTypeface(typeface);
            negativeButton.setTypeface(typeface);
            this.listener = listener;
            this.dialog = alertDialog;

            positiveButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // The listener runs before the dialog closes.
                    listener.onConfirm();
                    dismiss();
                }
            });
            negativeButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // dismiss does not fire the OnCancelListener, so one click calls onCancel only
                    // once.
                    listener.onCancel();
                    dismiss();
                }
            });
        }
    }

    /**
     * Construction function for ConfirmDialog with a single button
     */
    public ConfirmDialog(Context context, int theme, int layoutId, int containerId, int titleTextViewID, int messageTextViewID,
            int buttonTextViewID, DialogListener listener)
    {
        // Works like the two-button constructor, but the single button takes the positive role.
        if (null == context)
        {
            Logger.error("ConfirmDialog",
                    "create ConfirmDialog failed, context is null");
            return;
        }
        AlertDialog alertDialog = (new AlertDialog.Builder(context, theme)).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                if (null != listener)
                {
                    listener.onCancel();
                }
            }
        });
        alertDialog.show();
        Window window = alertDialog.getWindow();
        LayoutInflater inflatar = window.getLayoutInflater();
        View bv = inflatar.inflate(layoutId, null);
        DisplayHelper.adjustView(bv);
        window.setContentView(bv);

        titleText = (TextView) window.findViewById(titleTextViewID);
        messageText = (TextView) window.findViewById(messageTextViewID);

        // The negative button stays null here, so the negative setters do not apply to this form.
        positiveButton = (Button) window.findViewById(buttonTextViewID);

        if (containerId > 0)
        {
            if (window.findViewById(containerId) instanceof LinearLayout)
            {
                LinearLayout containerLayout = (LinearLayout) window.findViewById(containerId);
                if ((null != listener) && null != listener.getLayoutParams())
                {
                    containerLayout.setLayoutParams(listener.getLayoutParams());
                }
                DisplayHelper.adjustView(containerLayout);
            }
            else if (window.findViewById(containerId) instanceof RelativeLayout)
            {
                RelativeLayout containerLayout = (RelativeLayout) window.findViewById(containerId);
                if ((null != listener) && null != listener.getLayoutParams())
                {
                    containerLayout.setLayoutParams(listener.getLayoutParams());
                }
                DisplayHelper.adjustView(containerLayout);
            }
            DisplayHelper.adjustView(titleText);
            DisplayHelper.adjustView(messageText);
            DisplayHelper.adjustView(positiveButton);
        }

        messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Without the button, the listener and dialog fields stay null.
        if (null != positiveButton)
        {
            positiveButton.setTypeface(typeface);
            this.listener = listener;
            this.dialog = alertDialog;

            positiveButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    listener.onConfirm();
                    dismiss();
                }
            });
        }
    }

    /**
     * Confirmation dialog disappear
     */
    public void dismiss()
    {
        // The showing check makes a repeated call, or a call when no dialog was kept, do nothing.
        if (null != this.dialog && this.dialog.isShowing())
        {
            this.dialog.dismiss();
        }
    }

    /**
     * Set title text
     */
    public void setTitleText(String title)
    {
        // Null hides the title, and any other value shows it. The title view must have been found.
        if (null == title)
        {
            this.titleText.setVisibility(View.GONE);
        }
        else
        {
            this.titleText.setText(title);
            this.titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies all four texts in one call, skipping any view that was not found, and hides each
     * view whose text is null.
     */
    public void updateTexts(String title, String message, String positiveText, String negativeText)
    {
        if (null != titleText)
        {
            if (null == title)
            {
                this.titleText.setVisibility(View.GONE);
            }
            else
            {
                this.titleText.setText(title);
                this.titleText.setVisibility(View.VISIBLE);
            }
        }
        if (null != messageText)
        {
            if (null == message)
            {
                this.messageText.setVisibility(View.GONE);
            }
            else
            {
                this.messageText.setText(message);
                this.messageText.setVisibility(View.VISIBLE);
            }
        }
        if (null != positiveButton)
        {
            if (null == positiveText)
            {
                this.positiveButton.setVisibility(View.GONE);
            }
            else
            {
                this.positiveButton.setText(positiveText);
                this.positiveButton.setVisibility(View.VISIBLE);
            }
        }
        if (null != negativeButton)
        {
            if (null == negativeText)
            {
                this.negativeButton.setVisibility(View.GONE);
            }
            else
            {
                this.negativeButton.setText(negativeText);
                this.negativeButton.setVisibility(View.VISIBLE);
            }
        }

        // Shows the dialog again, so a dismissed dialog reappears with the new texts.
        if (null != this.dialog)
        {
            this.dialog.show();
        }
    }

    /**
     * Set confirmation dialog main message text
     */
    public void setMessageText(String message)
    {
        // Null hides the message. The message view must have been found.
        if (null == message)
        {
            this.messageText.setVisibility(View.GONE);
        }
        else
        {
            this.messageText.setText(message);
            this.messageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set positive text
     */
    public void setPositiveText(String positiveText)
    {
        // Null hides the button. The positive button must have been found.
        if (null == positiveText)
        {
            this.positiveButton.setVisibility(View.GONE);
        }
        else
        {
            this.positiveButton.setText(positiveText);
            this.positiveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set negative text
     */
    public void setNegativeText(String negativeText)
    {
        // Null hides the button. Only the two-button constructor sets the negative button.
        if (null == negativeText)
        {
            this.negativeButton.setVisibility(View.GONE);
        }
        else
        {
            this.negativeButton.setText(negativeText);
            this.negativeButton.setVisibility(View.VISIBLE);
        }
    }
}
