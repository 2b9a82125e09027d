/*
 * Stand-in for the HListView library's horizontal list (it.sephiroth.android.library.widget), an
 * outside widget library that no registry serves. A plain horizontal adapter view: it lays out the
 * visible items from the selected position, scrolls by dragging, and reports taps as item clicks.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class HListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private int firstPosition;
    private int scrollOffset;
    private int dividerWidth;
    private float downX;
    private float lastX;
    private boolean dragging;
    private boolean inLayout;
    private boolean dataChanged = true;
    private int activeFirst;
    private final ArrayList<View> recycled = new ArrayList<View>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        removeAllViewsInLayout();
        recycled.clear();
        dataChanged = true;
        firstPosition = 0;
        scrollOffset = 0;
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
        firstPosition = Math.max(0, position);
        scrollOffset = 0;
        requestLayout();
    }

    /**
     * Only widens the gap between items; no divider is drawn, unlike HListView, which draws its
     * divider drawable in that gap.
     */
    public void setDividerWidth(int width) {
        dividerWidth = width;
        requestLayout();
    }

    public int getFirstVisiblePosition() {
        return firstPosition;
    }

    private View obtainView(int position) {
        View convert = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
        View child = adapter.getView(position, convert, this);
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, -1, params, true);
        return child;
    }

    private void measureItem(View child, int heightSpec) {
        LayoutParams params = child.getLayoutParams();
        int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), params.height));
    }

    /**
     * The width is always the given spec's size, unlike HListView, which measures its items when
     * the width is not exact; a height that is not exact comes from one item here.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            int position = Math.min(firstPosition, adapter.getCount() - 1);
            View child = adapter.getView(position, null, this);
            if (child.getLayoutParams() == null) {
                child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            measureItem(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int wanted = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    /** As in a list, the items' own layout requests while it lays them out don't start another pass. */
    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        inLayout = true;
        try {
            layoutItems(l, t, r, b);
        } finally {
            inLayout = false;
        }
    }

    /**
     * Lays out the items from the first position until the view's edge. As in a list, an item that was shown at the
     * same position before keeps its view unless the data changed; only new positions ask the adapter for a view.
     */
    private void layoutItems(int l, int t, int r, int b) {
        ArrayList<View> active = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            (dataChanged ? recycled : active).add(getChildAt(i));
        }
        dataChanged = false;
        removeAllViewsInLayout();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int count = adapter.getCount();
        firstPosition = Math.min(firstPosition, count - 1);
        int heightSpec = MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY);
        int x = getPaddingLeft() - scrollOffset;
        for (int position = firstPosition; position < count && x < r - l; position++) {
            int index = position - activeFirst;
            View child;
            if (index >= 0 && index < active.size() && active.get(index) != null) {
                child = active.set(index, null);
                addViewInLayout(child, -1, child.getLayoutParams(), true);
            } else {
                child = obtainView(position);
            }
            measureItem(child, heightSpec);
            int top = getPaddingTop();
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // An item that measures no width still takes a pixel, so the row ends at the view's edge.
            x += Math.max(1, child.getMeasuredWidth() + dividerWidth);
        }
        activeFirst = firstPosition;
        recycled.clear();
    }

    /** Moves the content by dx pixels (positive shows later items), a whole item at a time past its edge. */
    private void scrollContent(int dx) {
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        scrollOffset += dx;
        int firstWidth = getChildAt(0).getWidth() + dividerWidth;
        while (scrollOffset >= firstWidth && firstPosition < adapter.getCount() - 1 && firstWidth > 0) {
            scrollOffset -= firstWidth;
            firstPosition++;
        }
        while (scrollOffset < 0 && firstPosition > 0) {
            firstPosition--;
            scrollOffset += firstWidth;
        }
        if (firstPosition == 0 && scrollOffset < 0) {
            scrollOffset = 0;
        }
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = lastX = ev.getX();
            dragging = false;
            return true;
        case MotionEvent.ACTION_MOVE:
            if (dragging || Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                dragging = true;
                scrollContent((int) (lastX - ev.getX()));
                lastX = ev.getX();
            }
            return true;
        // Scrolling stops when the finger lifts, with no fling as HListView has, and a tap is
        // reported on release with no pressed state or long click.
        case MotionEvent.ACTION_UP:
            if (!dragging) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (ev.getX() >= child.getLeft() && ev.getX() < child.getRight()) {
                        int position = firstPosition + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        break;
                    }
                }
            }
            dragging = false;
            return true;
        default:
            return super.onTouchEvent(ev);
        }
    }
}
