/*
 * Feeds a list view from a fixed array of strings by inflating a new half_message_view row for
 * each position and putting that position's string in its text view. Each row slides in from below
 * when its position is higher than the last one drawn, and from above otherwise; lastPosition
 * carries that state from one getView call to the next. A failure while building a row is written
 * to ApplicationGlobal's log file, and the row comes back as null.
 */
package com.dalvemex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvemex.R;
import com.dalvemex.common.ApplicationGlobal;

public class MessageAdapterFunnyFacts extends BaseAdapter {
    LayoutInflater infalInflater;
    Activity activity;
    String[] collection;
    ApplicationGlobal applicationGlobal;
    /**
     * Starts at -1, so the first row drawn, position 0, counts as moving down the list.
     */
    private int lastPosition = -1;

    public MessageAdapterFunnyFacts(Activity context, String[] objects) {
        activity = context;
        this.collection=objects;
        infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast requires the app's Application class to be ApplicationGlobal; any other class
        // throws ClassCastException here.
        applicationGlobal = (ApplicationGlobal) context.getApplicationContext();
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int arg0) {
        return super.isEnabled(arg0);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return collection.length;
    }

    @Override
    public Object getItem(int position) {
        return collection[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = null;
        try {
            // convertView is never reused, so each call inflates a fresh row.
            vi = infalInflater.inflate(R.layout.half_message_view, parent, false);

            // Example: drawing 5 right after 4 uses up_from_bottom; drawing 3 after 5, or
            // redrawing 5, uses down_from_top.
            Animation animation = AnimationUtils.loadAnimation(activity, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            vi.startAnimation(animation);
            lastPosition = position;


            TextView txt = vi.findViewById(R.id.textView2);
            txt.setText(collection[position]);
            // Stores the shown string on the row under the textView2 key, so code holding the row
            // can read it back.
            vi.setTag(R.id.textView2, collection[position]);
        } catch (Exception error) {
            // The anonymous class's enclosing method supplies the name getView for the log entry.
            applicationGlobal.writeLog(this, new Object() {
            }.getClass().getEnclosingMethod().getName(), true, error.toString());
            vi = null;
        }
        return vi;
    }
}
