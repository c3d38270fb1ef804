/*
 * Turns taps on RecyclerView items into calls to a listener with the item's adapter position. A
 * GestureDetector watches each event passed to onInterceptTouchEvent. When it reports a completed
 * single tap over a child view, the listener gets that child's position.
 */
package com;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 	This class is used for click events with recycler view
 *
 */
public final class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemTapListener{
        void onItemTap(int position);
    }

    OnItemTapListener listener;
    GestureDetector gestureDetector;


    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, OnItemTapListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true on the finger-up
                // of a tap, which is the signal onInterceptTouchEvent waits for.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerItemTouchListener.this.listener != null) {
                    recyclerView.getChildPosition(child);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if(childView != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            listener.onItemTap(recyclerView.getChildAdapterPosition(childView));
        }
        // Always false, so the RecyclerView and its children keep receiving every event and
        // onTouchEvent below is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
