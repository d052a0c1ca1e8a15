package com.weiwangcn.betterspinner.library;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

/**
 * Stand-in for the BetterSpinner library, which no registry here serves: a dropdown picker that
 * cannot be typed into. A tap shows the whole list; picking an item puts that item's text in the
 * field, as AutoCompleteTextView does.
 */
public class BetterSpinner extends AutoCompleteTextView {

    public BetterSpinner(Context context) {
        super(context);
        setKeyListener(null);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getAdapter() != null) {
            // An empty filter keeps every item, whatever was picked before.
            performFiltering("", 0);
            showDropDown();
        }
        return super.onTouchEvent(event);
    }
}
