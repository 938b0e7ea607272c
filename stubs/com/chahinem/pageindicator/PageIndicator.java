/*
 * Draws one dot per adapter item of the attached RecyclerView, highlights the dot of the first
 * completely visible item of a LinearLayoutManager, and redraws after scrolls and data changes.
 */
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.chahinem:pageindicator's PageIndicator, which no registry here serves: a row of
 * dots, one per page (item) of the attached RecyclerView, the current page's dot highlighted.
 *
 * <p>The current page is the first completely visible item of a LinearLayoutManager; the dots
 * follow the adapter's item count and the list's scrolling.
 */
public class PageIndicator extends View {
    private static final int DEFAULT_COLOR = 0xFFBDBDBD;
    private static final int SELECTED_COLOR = 0xFF616161;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float spacing;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    private int count;
    private int current;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            update();
        }
    };

    /**
     * Dot size, spacing and both colors are fixed here, and any XML attributes are ignored, unlike
     * the library, which reads them from its own styleable attributes.
     */
    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        spacing = 6 * density;
    }

    /** Follows recyclerView from now on, replacing any list attached before. */
    public void attachTo(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.recyclerView = recyclerView;
        adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        recyclerView.addOnScrollListener(scrollListener);
        update();
    }

    private void update() {
        int newCount = adapter == null ? 0 : adapter.getItemCount();
        int newCurrent = current;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            if (first != RecyclerView.NO_POSITION) {
                newCurrent = first;
            }
        }
        newCurrent = Math.max(0, Math.min(newCurrent, newCount - 1));
        if (newCount != count) {
            count = newCount;
            current = newCurrent;
            requestLayout();
            invalidate();
        } else if (newCurrent != current) {
            current = newCurrent;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(count * dotSize + Math.max(0, count - 1) * spacing);
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(dotSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = dotSize / 2;
        float total = count * dotSize + Math.max(0, count - 1) * spacing;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? SELECTED_COLOR : DEFAULT_COLOR);
            canvas.drawCircle(left + radius + i * (dotSize + spacing), cy, radius, paint);
        }
    }
}
